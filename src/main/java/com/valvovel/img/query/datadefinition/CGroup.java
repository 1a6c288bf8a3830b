/*
 * Groups data by one condition field, holding that field by reference together with grouping
 * options chosen from its type. Setting a condition field creates default options only when none
 * exist yet. Date and date-time fields get CDateGroupOptions and all other fields get
 * CGroupOptions. Options set earlier are kept, even if the new field has another type. Equality
 * and clone both work on this pair of field and options.
 */
package com.valvovel.img.query.datadefinition;

public class CGroup extends CBaseWithDependencies implements IGroup
{
  // Conditional field
  protected IField m_ConditionField;
  // Group Options
  protected IGroupOptions m_Options;

  // Construction
  public CGroup()
  {
  }

  public CGroup(IField conditionField)
  {
    setConditionField(conditionField);
  }

  // Conditional Field
  public IField getConditionField()
  {
    return m_ConditionField;
  }
  public void setConditionField(IField conditionField)
  {
    m_ConditionField = conditionField;
    // Defaults appear only when a non-null field meets null options, so calling setOptions(null)
    // and then setting a field again creates fresh defaults.
    if (m_ConditionField != null && m_Options == null)
    {
      if (isDateField(m_ConditionField))
        m_Options = new CDateGroupOptions();
      else
        m_Options = new CGroupOptions();
    }
  }

  // Group Options
  public IGroupOptions getOptions()
  {
    return m_Options;
  }
  public void setOptions(IGroupOptions value)
  {
    m_Options = value;
  }

  // Equality
  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (obj instanceof IGroup)
    {
      IGroup group = (IGroup)obj;
      IField conditionField = this.getConditionField();
      IGroupOptions options1 = this.getOptions();
      IGroupOptions options2 = group.getOptions();
      // A group with no condition field equals nothing but itself. Options match when both are
      // null or when they are equal.
      return
        conditionField != null &&
        conditionField.equals(group.getConditionField()) &&
        (
          (
            options1 == null && options2 == null
          ) || (
            options1 != null  && options2 != null  && options1.equals(options2)
          )
        );
    }
    return false;
  }

  public Object clone()
  {
    CGroup obj = (CGroup)super.clone();
    // Copy the condition field (by reference)
    obj.m_ConditionField = m_ConditionField;
    // Clone the options
    obj.m_Options = m_Options != null ? (IGroupOptions)m_Options.clone() : null;
    return obj;
  }

  public static final boolean isDateField(IField field)
  {
    // A field counts as a date when the value() code of its type matches either the date code or
    // the date-time code. The field and its type must be non-null.
    return
      field.getType().value() == FieldValueType.dateField.value() ||
      field.getType().value() == FieldValueType.dateTimeField.value();
  }
}
