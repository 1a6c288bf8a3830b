/*
 * Field value backed by a Java Number. Its text is the number's toString, or empty when the number
 * is null, and its hashCode follows the number. equals and compare read only getNumberValue of the
 * other IFieldValue, so any field value type that exposes a matching Number can match.
 */
package com.valvovel.img.query.datadefinition;

public class CNumberFieldValue extends CFieldValue implements IFieldValue
{
  // Internal implementation is based on Java Number
  protected Number m_Value;

  // Construction
  public CNumberFieldValue()
  {
  }
  public CNumberFieldValue(Number value)
  {
    m_Value = value;
  }

  // Number
  public Number getNumberValue()
  {
    return m_Value;
  }
  public void setNumberValue(Number value)
  {
    m_Value = value;
  }

  // Computed Text
  public String toString()
  {
    if (m_Value == null)
      return "";
    else
      return m_Value.toString();
  }

  // Equality -- number only
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj instanceof IFieldValue)
    {
      IFieldValue fieldValue = (IFieldValue)obj;
      Number n = fieldValue.getNumberValue();
      // Number.equals also checks the class, so Integer 5 and Long 5 are unequal here, even though
      // compare returns 0 for them.
      if (n != null && n.equals(getNumberValue()))
        return true;
    }
    return false;
  }

  // Comparison -- number only
  public int compare(IFieldValue obj)
  {
    Number n1 = getNumberValue();
    Number n2 = obj.getNumberValue();
    // A null number on either side throws NullPointerException. Long values above 2^53 can round
    // to the same double and compare as 0.
    double d1 = n1.doubleValue();
    double d2 = n2.doubleValue();
    if (d1 < d2)
      return -1;
    if (d1 > d2)
      return 1;
    return 0;
  }

  // Hashcode -- based on number
  public int hashCode()
  {
    if (m_Value == null)
      return 0;
    else
      return m_Value.hashCode();
  }
}
