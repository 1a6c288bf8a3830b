package com.valvovel.img.query.datadefinition;

/**
 * SummaryField definition object.
 *
 * @explicit
 */
public class CSummaryField extends CField implements ISummaryField
{
	/**
	 * Internal - summary operation
	 * @serial 
	 */
	protected SummaryOperation m_Operation = SummaryOperation.sum ;
	/**
	 * Internal - summarized field
	 * @serial 
	 */
	protected IField m_SummarizedField ;
	/**
	 * Internal - The group if running groups. Will be null for summaries
	 * without groups.
	 * @serial 
	 */
	protected IGroup m_Group ;

	public CSummaryField()
	{
	}
	public CSummaryField(SummaryOperation summaryOper, IField summarizedField, IGroup grp)
	{
		// The base field copies qualifier, separator, name, type and length from the summarized
		// field, so summarizedField must not be null.
		super (summarizedField.getQualifier(), summarizedField.getSeparator(),
			summarizedField.getName(), summarizedField.getType(), summarizedField.getLength()) ;

		m_SummarizedField = summarizedField ;
		m_Group = grp ;
		m_Operation = summaryOper;

		// Must run after m_Operation is set, since it may replace the copied type with
		// numberField.
		adjustType();
	}

	/**
	 * Get the short name for the field object
	 * @return the field's short name
	 * @explicit
 	 */
 	public String getShortName()
 	{
		// Both name forms share makeName and differ only in using short or long names inside the
		// braces.
		return makeName(false) ;
  	}
	/**
	 * get the long name for the field object
	 * @return the field's long name
	 * @explicit
 	 */
	public String getLongName()
	{
		return makeName(true) ;
	}

	/**
	 * Produces text like Sum ({Orders.Amount}, {Orders.Date}, "monthly"); the group part appears
	 * only with a group, and the quoted condition only with date group options.
	 */
	protected String makeName(boolean bUseLong)
	{
		String summaryOpen ;
		String summarizedTxt ;
		String conditionTxt = "" ;
		String conditionOpen = ", " ;
		String conditionClose = "\"" ;
		String conditionToken = "" ;
		String summaryClose = ")" ;

		// get leading text
		if (m_Operation.value() == SummaryOperation.sum.value())
			summaryOpen = "Sum (" ;
		else if (m_Operation.value() == SummaryOperation.average.value())
			summaryOpen = "Average (" ;
		else if (m_Operation.value() == SummaryOperation.variance.value())
			summaryOpen = "Variance (" ;
		else if (m_Operation.value() == SummaryOperation.standardDeviation.value())
			summaryOpen = "StandardDeviation (" ;
		else if (m_Operation.value() == SummaryOperation.maximum.value())
			summaryOpen = "Maximum (" ;
		else if (m_Operation.value() == SummaryOperation.minimum.value())
			summaryOpen = "Minimum (" ;
		else if (m_Operation.value() == SummaryOperation.count.value())
			summaryOpen = "Count (" ;
		else if (m_Operation.value() == SummaryOperation.popVariance.value())
			summaryOpen = "PopVariance (" ;
		else if (m_Operation.value() == SummaryOperation.popStandardDeviation.value())
			summaryOpen = "PopStandardDeviation (" ;
		else if (m_Operation.value() == SummaryOperation.distinctCount.value())
			summaryOpen = "DistinctCount (" ;
		else
			summaryOpen = "" ;

		// get summarized text
		if (bUseLong)
			summarizedTxt = "{" + m_SummarizedField.getLongName() + "}" ;
		else
			summarizedTxt = "{" + m_SummarizedField.getShortName() + "}" ;

		// get condition token
		if (m_Group != null)
		{
			IField fld = m_Group.getConditionField() ;

			// get condition field text
			if (bUseLong)
				conditionTxt = "{" + fld.getLongName() + "}" ;
			else
				conditionTxt = "{" + fld.getShortName() + "}" ;

			IGroupOptions opts = m_Group.getOptions() ;
			if (opts instanceof IDateGroupOptions)
			{
				int cond = ((IDateGroupOptions)opts).getDateCondition().value();
				// The date condition indexes the English tables, so it must fall within the range
				// for the field type.
				conditionToken = GetEnglishConditionString(fld.getType(),cond);
			}
		}

		// build the string
		StringBuffer buf = new StringBuffer(summaryOpen);

		buf.append(summarizedTxt);
		// An empty condition text means no group, so only the summarized field sits inside the
		// parentheses.
		if (conditionTxt.length() != 0)
		{
			buf.append(conditionOpen);
			buf.append(conditionTxt);
			if (conditionToken.length() != 0)
			{
				buf.append(conditionOpen);
				buf.append(conditionClose);
				buf.append(conditionToken);
				buf.append(conditionClose);
			}
		}

		buf.append(summaryClose);

		return buf.toString();

	}

	/**
	 * Get the formula form for the summary field
	 * @return the field's formula form
	 * @explicit
 	 */
	public String getFormulaForm()
	{
		// The formula form is identical to the long name.
		return getLongName() ;
 	}

	/**
	 * Get the summary operation
	 * @return the summary operation
	 * @explicit
 	 */
	public SummaryOperation getOperation()
	{
		return m_Operation ;
 	}

	/**
	 * Set the summary operation
	 * @param value The summary operation
	 * @explicit
 	 */
	public void setOperation(SummaryOperation value)
	{
		m_Operation = value ;
		// the type is the summarized field's, then the operation's
		if (m_SummarizedField != null)
			super.setType(m_SummarizedField.getType());
		adjustType();
	}

	/**
	 * Get the summarized field
	 * @return The summarized field
	 * @explicit
 	 */
	public IField getSummarizedField()
	{
		return m_SummarizedField;
	}

	/**
	 * Set the summarized field
	 * @param summarizedField The summarized field
	 * @explicit
 	 */
	public void setSummarizedField(IField summarizedField)
	{
		this.m_SummarizedField = summarizedField ;

		// Base class properties should always be the same as
		// the summarized field
		super.setQualifier(this.m_SummarizedField.getQualifier());
		super.setSeparator(this.m_SummarizedField.getSeparator());
		// Keeps base properties in step with the new summarized field; a null argument is not
		// accepted.
		super.setName(this.m_SummarizedField.getName());
		super.setType(this.m_SummarizedField.getType());
		super.setLength(this.m_SummarizedField.getLength());

		// Re-run so numeric operations again force numberField over the copied type.
		adjustType();
	}

	/**
	 * Get the summary group object
	 * @return the group used to summarize the field
  	 * @explicit
 	 */
	public IGroup getGroup()
	{
		return m_Group ;
 	}
	/**
	 * Set the summary group object
	 * @param grp the grouping object to use to create summary
 	 * @explicit
 	 */
	public void setGroup(IGroup grp)
	{
		m_Group = grp ;
	}

	/**
	 * Returns the English text for a date or time group condition,
	 * or an empty string for other field types.
	 */
	public static String GetEnglishConditionString(FieldValueType fvt,int condition)
	{
		//static array... for up to 8 dateconditions.
		final String[] StringMap = new String[] {
			"daily",
			"weekly",
			"biweekly",
			"semimonthly",
			"monthly",
			"quarterly",
			"semiannually",
			"annually" };
		// Date-time fields use the eight date entries followed by these four, so conditions 8 to
		// 11 map to "by second" through "by AMPM".
		final String[] TimeMap = new String[] { "by second", "by minute", "by hour", "by AMPM" };

		// A condition outside the table for the field type throws ArrayIndexOutOfBoundsException;
		// boolean and other types ignore it.
		if(fvt.value() == FieldValueType.booleanField.value())
			//boolean:
			return "";
		else if(fvt.value() == FieldValueType.dateField.value())
			// date: "daily" or other fixed set.
			return (StringMap[condition]);
		else if(fvt.value() == FieldValueType.timeField.value())
			// time: by second, by minute, by hour, by AM/PM
			return (TimeMap[condition]);
		else if(fvt.value() == FieldValueType.dateTimeField.value())
		{ // mixed date and time: concatenate the two arrays
			// For condition 9 the date table is skipped and TimeMap[1], "by minute", is returned.
			if (condition < StringMap.length)
				// date
				return (StringMap[condition]);
			else
				// time
				return (TimeMap[condition-StringMap.length]);
		}

		// number, currency, string
		return ("");
	}

	/**
	 * Compares this <code>ISummaryField</code> object to another.
	 * @param obj The <code>object</code> to be checked against.
	 * @return <code>true</code> if obj is equivalent to this one.
	 */
	public boolean equals (Object obj)
	{
		// The base field comparison comes first, so names, types and the rest must match before
		// the summary parts are checked.
		if (!super.equals (obj) || !(obj instanceof ISummaryField))
			return false ;

		ISummaryField ref = (ISummaryField)obj ;

		if (ref.getOperation().value() != this.getOperation().value())
			return false ;

		// If field is no well defined, not equal
		if (this.getSummarizedField() == null)
			return false ;

		// A null summarized field on this side never equals anything, even an identical copy.
		if (!this.getSummarizedField().equals(ref.getSummarizedField()))
			return false ;

		// Both fields have no group to compare
		IGroup oGroup1 = ref.getGroup() ;
		IGroup oGroup2 = this.getGroup() ;
		// Two summaries without groups are equal; one grouped and one ungrouped are not.
		if (oGroup2==null && oGroup1==null)
			return true ;

		// If group not equal, fields are not equal
		if (oGroup2==null || oGroup1==null)
			return false ;

		if (!oGroup2.equals(oGroup1))
			return false ;

		return true ;
	}

	/**
	 * Certain members change types - update those as necessary for a running
	 * total
	 */
	protected void adjustType()
	{
		// Every listed operation yields a number, so the type becomes numberField; maximum and
		// minimum keep the summarized field's type.
		if (m_Operation.value() == SummaryOperation.count.value() ||
			m_Operation.value() == SummaryOperation.sum.value() ||
			m_Operation.value() == SummaryOperation.average.value() ||
			m_Operation.value() == SummaryOperation.variance.value() ||
			m_Operation.value() == SummaryOperation.standardDeviation.value() ||
			m_Operation.value() == SummaryOperation.popVariance.value() ||
			m_Operation.value() == SummaryOperation.popStandardDeviation.value() ||
			m_Operation.value() == SummaryOperation.distinctCount.value())
		{
			setType(FieldValueType.numberField);
		}
	}

	/**
	 * Calls CField's clone() and copies the fields; the summarized field
	 * and the group are shared, not cloned.
	 */
	public Object clone()
	{
		// The clone shares the summarized field and group with this object.
		CSummaryField field = (CSummaryField) super.clone();
		field.m_Operation = m_Operation;
		field.m_SummarizedField = m_SummarizedField;
		field.m_Group = m_Group;
		return field;
	}
}
