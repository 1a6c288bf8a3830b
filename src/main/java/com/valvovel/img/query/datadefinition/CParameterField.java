/*
 * Describes a report parameter: a field with separator "?" plus a description, a browse field, a
 * multi-value flag and two ordered value lists, one of defaults and one of current values. The
 * single-value accessors work on element 0 of each list. Their getters return null on an empty
 * list, and their setters replace element 0 or append when the list is empty. getValue prefers the
 * current value and falls back to the default. clone gives the copy its own lists, but the lists
 * hold the same value objects.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CParameterField extends CField implements IParameterField
{
  protected String m_Description;
  protected Vector m_DefaultValues;
  protected Vector m_CurrentValues;
  protected IField m_BrowseField;
  protected boolean m_MultiValue;

  // Construction
  public CParameterField()
  {
    m_DefaultValues = new Vector();
    m_CurrentValues = new Vector();
    m_MultiValue = false;
    // The no-argument constructor leaves the name to the setters but still sets the separator, so
    // getShortName starts with "?".
    setSeparator("?");
  }

  public CParameterField(
    String name,
    String description,
    FieldValueType type,
    int length)
  {
    super("", "?", name, type, length);
    m_DefaultValues = new Vector();
    m_CurrentValues = new Vector();
    m_MultiValue = false;
    m_Description = description;
  }

  // Short Name
  public String getShortName()
  {
    // The qualifier is left out. Name Region with separator ? gives ?Region.
    return m_Separator + m_Name;
  }

  // Description
  public String getDescription()
  {
    return m_Description;
  }
  public void setDescription(String value)
  {
    m_Description = value;
  }

  // Default Value
  public IFieldValue getDefaultValue()
  {
    IFieldValue ret = null;
    if (getDefaultValueCount() > 0)
      ret = getDefaultValues(0);
    return ret;
  }
  public void setDefaultValue(IFieldValue value)
  {
    // Replaces only the first default and leaves any further defaults in place.
    if (getDefaultValueCount() > 0)
      setDefaultValues(0, value);
    else
      addDefaultValue(value);
  }

  // Current Value
  public IFieldValue getCurrentValue()
  {
    IFieldValue ret = null;
    if (getCurrentValueCount() > 0)
      ret = getCurrentValues(0);
    return ret;
  }
  public void setCurrentValue(IFieldValue value)
  {
    // Passing null leaves the list unchanged, because setCurrentValues and addCurrentValue both
    // ignore null.
    if (getCurrentValueCount() > 0)
      setCurrentValues(0, value);
    else
      addCurrentValue(value);
  }

  // Convenience method value for UI
  public IFieldValue getValue()
  {
    // See if we have a current value
    IFieldValue ret = getCurrentValue();
    if (ret == null)
      // No current value, maybe there is a default value
      ret = getDefaultValue();
    return ret;
  }

  // Browse Field
  public IField getBrowseField()
  {
    return m_BrowseField;
  }
  public void setBrowseField(IField browseField)
  {
    m_BrowseField = browseField;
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

  // Multiple Default Values
  public int getDefaultValueCount()
  {
    return m_DefaultValues.size();
  }
  public IFieldValue getDefaultValues(int index)
  {
    // elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to count minus one.
    return (IFieldValue)m_DefaultValues.elementAt(index);
  }
  public void setDefaultValues(int index, IFieldValue value)
  {
    // Default values accept null, both here and in addDefaultValue, unlike the current-value
    // setters. So getDefaultValue can return null from a non-empty list.
    m_DefaultValues.setElementAt(value, index);
  }
  public void addDefaultValue(IFieldValue element)
  {
    m_DefaultValues.addElement(element);
  }
  public boolean removeDefaultValue(IFieldValue obj)
  {
    // Removes only the first element that equals obj. Returns false when no element does.
    return m_DefaultValues.removeElement(obj);
  }
  public void clearDefaultValues()
  {
    m_DefaultValues.removeAllElements();
  }

  // Current Values
  public int getCurrentValueCount()
  {
    return m_CurrentValues.size();
  }
  public IFieldValue getCurrentValues(int index)
  {
    return (IFieldValue)m_CurrentValues.elementAt(index);
  }
  public void setCurrentValues(int index, IFieldValue value)
  {
    if (value != null)
      m_CurrentValues.setElementAt(value, index);
  }
  public void addCurrentValue(IFieldValue element)
  {
    if (element != null)
      m_CurrentValues.addElement(element);
  }
  public boolean removeCurrentValue(IFieldValue obj)
  {
    return m_CurrentValues.removeElement(obj);
  }
  public void clearCurrentValues()
  {
    m_CurrentValues.removeAllElements();
  }

  // Clone
  public Object clone()
  {
    CParameterField obj = (CParameterField)super.clone();
    obj.m_Description = m_Description;
    // The copy gets its own value lists, so adding a value to one does not change
    // the other.
    obj.m_DefaultValues = (Vector)m_DefaultValues.clone();
    obj.m_CurrentValues = (Vector)m_CurrentValues.clone();
    // The browse field is shared with the copy, not cloned.
    obj.m_BrowseField = m_BrowseField;
    obj.m_MultiValue = m_MultiValue;
    return obj;
  }
}
