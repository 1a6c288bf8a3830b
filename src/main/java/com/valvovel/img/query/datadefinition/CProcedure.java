/*
 * Table entry for a stored procedure that also keeps an ordered list of parameter fields. Its long
 * name is just its name. Equality is the CTable equality unchanged, so two procedures with
 * different parameter lists can still be equal.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CProcedure extends CTable implements IProcedure
{
  protected Vector m_Parameters;

  // Construction
  public CProcedure()
  {
    m_Parameters = new Vector();
  }

  public CProcedure(String qualifier, String name)
  {
    super(qualifier, name);
    m_Parameters = new Vector();
  }

  // Long Name
  public String getLongName()
  {
    return getName();
  }

  // Parameters
  public int getParameterCount()
  {
    return m_Parameters.size();
  }
  public IParameterField getParameters(int index)
  {
    // Parameters keep insertion order, and indexes run from 0 to getParameterCount minus one.
    return (IParameterField)m_Parameters.elementAt(index);
  }
  public void setParameters(int index, IParameterField param)
  {
    m_Parameters.setElementAt(param, index);
  }
  public void addParameter(IParameterField param)
  {
    m_Parameters.addElement(param);
  }
  public boolean removeParameter(IParameterField param)
  {
    return m_Parameters.removeElement(param);
  }

  // Equality
  public boolean equals(Object obj)
  {
    if (super.equals(obj))
      return true;
    return false;
  }
}
