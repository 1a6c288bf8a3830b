package com.valvovel.img.query.datadefinition;

/**
 * A field standing for a group's name, built from that group's condition field.
 */
public class CGroupNameField extends CField implements IGroupNameField
{
  // Group
  protected IGroup m_Group;

  // Construction
  public CGroupNameField()
  {
  }

  // Construction -- takes its name and type from the group's condition field
  public CGroupNameField(IGroup group)
  {
    // The group and its condition field must both be non-null here.
    super(
      group.getConditionField().getQualifier(),
      group.getConditionField().getSeparator(),
      group.getConditionField().getName(),
      group.getConditionField().getType(),
      group.getConditionField().getLength());
    m_Group = group;
  }

  // Names -- wrap the names of the condition field
  public String getShortName()
  {
    // Built on each call from the group's current condition field. For example, a short name
    // "Region" gives "GroupName (Region)".
    return new StringBuffer("GroupName (").
      append(m_Group.getConditionField().getShortName()).append(")").toString();
  }
  public String getLongName()
  {
    return new StringBuffer("GroupName (").
      append(m_Group.getConditionField().getLongName()).append(")").toString();
  }

  public IGroup getGroup()
  {
    return m_Group;
  }
  public void setGroup(IGroup group)
  {
    m_Group = group;
  }
}
