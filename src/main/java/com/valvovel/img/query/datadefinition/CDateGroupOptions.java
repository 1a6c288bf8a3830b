/*
 * Group options for date fields, which add a date condition to the base options for equality and
 * cloning. The default condition is daily, and equals needs the base options to match and both
 * conditions to be non-null with the same value.
 */
package com.valvovel.img.query.datadefinition;

public class CDateGroupOptions extends CGroupOptions implements IDateGroupOptions
{
  protected DateCondition m_Condition;
  public CDateGroupOptions()
  {
    // A group made with no argument groups daily.
    m_Condition = DateCondition.daily;
  }
  public CDateGroupOptions(DateCondition condition)
  {
    m_Condition = condition;
  }

  //// IDateGroupOptions
  public DateCondition getDateCondition()
  {
    return m_Condition;
  }
  public void setDateCondition(DateCondition condition)
  {
    m_Condition = condition;
  }
  public boolean equals(Object other)
  {
    // The base options must match before the date condition is checked.
    if (super.equals(other))
    {
      if(other instanceof IDateGroupOptions)
      {
        DateCondition c1 = ((IDateGroupOptions)other).getDateCondition();
        DateCondition c2 = getDateCondition();
        // If either condition is null the result is false, even when both are null.
        if((c1!=null)&&(c2!=null))
          if(c2.value()==c1.value())
            return true;
      }
    }
    return false;
  }
  public Object clone()
  {
    CDateGroupOptions clone = (CDateGroupOptions)super.clone();
    // The condition reference is copied onto the object built by the base clone.
    clone.m_Condition = m_Condition;
    return clone;
  }
}
