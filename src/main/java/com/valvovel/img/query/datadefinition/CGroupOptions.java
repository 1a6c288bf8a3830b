/*
 * Holds a single integer grouping option. Equality compares only that integer, and clone copies it
 * onto the base clone.
 */
package com.valvovel.img.query.datadefinition;

public class CGroupOptions extends CBase implements IGroupOptions
{
  // Integer Data
  protected int m_Option;

  // Construction
  public CGroupOptions()
  {
  }

  // Integer Data
  public int getOption()
  {
    return m_Option;
  }
  public void setOption(int option)
  {
    m_Option = option;
  }

  // Equality
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    // Any IGroupOptions implementation with the same integer counts as equal from this side.
    if (obj instanceof IGroupOptions && getOption() == ((IGroupOptions)obj).getOption())
      return true;
    return false;
  }

  /**
   * Clone
   */
  public Object clone()
  {
    CGroupOptions obj = (CGroupOptions)super.clone();
    obj.m_Option = m_Option;
    return obj;
  }
}
