/*
 * Field value that names a report parameter by a string and flags whether it carries several
 * values. The string is both the value text and the parameter name. equals, hashCode and compare
 * use only that name. equals and hashCode ignore case; compare does not. computeText wraps the
 * name in braces unless it already starts with one.
 */
package com.valvovel.img.query.datadefinition;

public class CParameterFieldValue extends CFieldValue implements IParameterFieldValue
{
  protected String m_Value;
  /**
   * Helper for parameter field name detection
   */
  public static boolean isParameterFieldName(String valueText)
  {
    // True for text of at least two characters that starts with "{?" or with "?". So "?x" and
    // "{?x" pass, but "?" alone does not.
    if (
      valueText != null &&
      valueText.length() > 1 &&
      ((valueText.charAt(0) == '{' && valueText.charAt(1) == '?')
      || (valueText.charAt(0) == '?')))
    {
      return true;
    }
    return false;
  }
  // Multi-valued
  protected boolean m_MultiValue = false;

  // Construction
  public CParameterFieldValue()
  {
  }
  public CParameterFieldValue(String value)
  {
    m_Value = value;
  }
  public CParameterFieldValue(String value, boolean multiValue)
  {
    m_Value = value;
    m_MultiValue = multiValue;
  }

  // Computed Text
  public String computeText()
  {
    // ?Region becomes {?Region}. An empty name throws StringIndexOutOfBoundsException from
    // charAt(0).
    if (m_Value == null)
      return "";
    else
      if (m_Value.charAt(0) == '{') // Account for braces
        return m_Value;
      else
        return "{" + m_Value + "}";
  }
  public String toString()
  {
    if (m_Value != null)
      return m_Value;
    else
      return "";
  }

  // Equality -- name only, ignoring case
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj instanceof IFieldValue)
    {
      IFieldValue fieldValue = (IFieldValue)obj;
      String s = fieldValue.getParameterName();
      // Names are compared ignoring case, and hashCode ignores case in the same way.
      if (s != null && s.equalsIgnoreCase(getParameterName()))
        return true;
    }
    return false;
  }

  // Comparison -- name only
  public int compare(IFieldValue o)
  {
    String s1 = this.getParameterName();
    String s2 = o.getParameterName();
    // When the other name is null, this value sorts after it. When this name is null and the other
    // is not, NullPointerException is thrown. Case counts here, so "a" and "A" do not compare as
    // 0, although equals calls them equal.
    if (s2 == null)
      return 1;
    else
      return s1.compareTo(s2);
  }

  // Hashcode -- based on name
  public int hashCode()
  {
    if (m_Value == null)
      return 0;
    int h = 0;
    // Each char is folded through upper case and then lower case, the same per-character test that
    // equalsIgnoreCase applies. So ?Region and ?REGION get the same hash.
    for (int i = 0; i < m_Value.length(); i++)
      h = 31 * h + Character.toLowerCase(Character.toUpperCase(m_Value.charAt(i)));
    return h;
  }

  // Parameter field name
  public String getParameterName()
  {
    return m_Value;
  }
  public void setParameterName(String value)
  {
    m_Value = value;
  }

  // Multi-value
  public boolean isMultiValue()
  {
    return m_MultiValue;
  }
  public void setMultiValue(boolean multiValue)
  {
    m_MultiValue = multiValue;
  }
}
