/*
 * Wraps a Date as a field value and renders it as text, compares it and hashes it. computeText
 * builds a Date(...) form when the time is exactly midnight and a DateTime(...) form otherwise,
 * using the Date getters that count months from 0 and years from 1900. equals and compare read the
 * date through getDateValue, so they work against any field value that returns a date.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Date;

public class CDateFieldValue extends CFieldValue implements IFieldValue
{
  protected Date m_Value;

  public CDateFieldValue()
  {
  }
  public CDateFieldValue(Date value)
  {
    m_Value = value;
  }

  public Date getDateValue()
  {
    return m_Value;
  }
  public void setDateValue(Date value)
  {
    m_Value = value;
  }
  public String computeText()
  {
    // A null date gives empty text rather than a formatted value.
    if(m_Value==null) return "";
    int year, month, date, hours, minutes, seconds;
    year = m_Value.getYear();
    // getYear counts from 1900, so a result below 1900 gets 1900 added to give the full year.
    if(year<1900) year += 1900;
    // getMonth counts from 0, so January becomes 1 here.
    month = m_Value.getMonth() + 1;
    date = m_Value.getDate();
    hours = m_Value.getHours();
    minutes = m_Value.getMinutes();
    seconds = m_Value.getSeconds();
    // Only a time of exactly zero hours, minutes and seconds uses the short Date form; one second
    // past midnight already gives DateTime with all six parts.
    if((hours==0)&&(minutes==0)&&(seconds==0))
      return new StringBuffer("Date (").append(String.valueOf(year)).append(", ").append(String.valueOf(month)).append(",").append(String.valueOf(date)).append(")").toString();
    else
      return new StringBuffer("DateTime (").append(String.valueOf(year)).append(", ").append(String.valueOf(month)).append(",").append(String.valueOf(date)).append(",").append(String.valueOf(hours)).append(",").append(String.valueOf(minutes)).append(",").append(String.valueOf(seconds)).append(")").toString();
  }
  public String toString()
  {
    return (m_Value==null)? "" : m_Value.toString();
  }
  public boolean equals(Object other)
  {
    if (this == other) return true;
    if (other instanceof IFieldValue)
    {
      // Any field value is accepted, and its date is compared with this one; if the other date is
      // null the result is false.
      Date o = ((IFieldValue)other).getDateValue();
      if (o != null)
        return o.equals(getDateValue());
    }
    return false;
  }
  public int compare(IFieldValue other)
  {
    Date thisDate = getDateValue();
    Date otherDate= other.getDateValue();
    // Both dates must be non-null; equal instants fall through to 0.
    if (thisDate.before(otherDate))
      return -1;
    else if (thisDate.after(otherDate))
      return 1;
    else // dates are equal
      return 0;
  }
  public int hashCode()
  {
    return (m_Value==null)? 0 : m_Value.hashCode();
  }

}
