package com.valvovel.img.query.datadefinition;

/**
 * Group Name field
 */
public class CGroupNameField extends CField implements IGroupNameField
{

	/**
	 *  The group
	 */
	protected IGroup m_Group;

	public CGroupNameField()
	{

	}

	/**
	 * Constructor
	 * @param group
	 */
	public CGroupNameField(IGroup group)
	{
		// The group and its condition field must not be null here, or construction throws. The
		// name parts are taken from that field and the value is typed as a 255-long string.
		super(group.getConditionField().getQualifier(),
			group.getConditionField().getSeparator(),
			group.getConditionField().getName(), FieldValueType.stringField,
			255);
		m_Group= group;
	}

	/**
	 * @return short name of the field
	 */
	public String getShortName()
	{
		// Output has the form "GroupName (<short name>)". For a condition field whose short name
		// is Region, this gives "GroupName (Region)".
		return "GroupName (" + m_Group.getConditionField().getShortName() + ")";
	}

	/**
	 * @return long name of the field
	 */
	public String getLongName()
	{
		return "GroupName (" + m_Group.getConditionField().getFormulaForm() + ")";
	}

	/**
	 * @return Formula form of the field
	 */
	public String getFormulaForm()
	{
		// The formula form is the same as the long name, so both change together.
		return getLongName();
	}

	/**
	 * @return Group
	 */
	public IGroup getGroup()
	{
		return m_Group;
	}

	/**
	 * Sets Group
	 * @param group
	 */
	public void setGroup(IGroup group)
	{
		m_Group= group;
	}

	/**
	 * Compare m_Group
	 * @param obj
	 * @return true if equal or false otherwise.
	 */
	public boolean equals(Object obj)
	{
		// The group must be non-null, or this throws. Groups are compared first, then the base
		// field comparison must also pass.
		if( !(obj instanceof IGroupNameField) ||
			!m_Group.equals((((IGroupNameField) obj).getGroup())))
			return false;
		return super.equals(obj);
	}

}
