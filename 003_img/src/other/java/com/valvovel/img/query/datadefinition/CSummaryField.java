package com.valvovel.img.query.datadefinition;

/**
 * This class represents an aggregate of values within a field.
 * It duplicates a field's properties and adds properties that represent
 * different aggregation operations.
 *
 */
public class CSummaryField extends CField implements ISummaryField
{

	/**
	 * The operation to perform on the summarized field.  In addition to
	 * all the standard operations there may be database specific ones.
	 */
	protected SummaryOperation m_Operation;
	/**
	 * The field being summarized.
	 */
	protected IField m_SummarizedField;
	/**
	 * The group for which this summary field is defined.
	 * When this property is null, the summary is over the whole dataset.
	 */
	protected IGroup m_Group;



	/**
	 * Creates a sum summary field.
	 */
	public CSummaryField()
	{
		super();

		m_Operation = SummaryOperation.sum;
	}

	/**
	 * Creates a summary field over the given field and group.
	 * @param operation The operation to perform on the summarized field.
	 * @param summarizedField The field to summarize.
	 * @param group The group over which the summary should be preformed.
	 */
	public CSummaryField(SummaryOperation operation, IField summarizedField, IGroup group)
	{
		super(summarizedField.getQualifier(), summarizedField.getSeparator(), summarizedField.getName(), summarizedField.getType(), summarizedField.getLength());

		m_SummarizedField = summarizedField;
		m_Group = group;
		m_Operation = operation;
		adjustType();
	}

	/**
	 * Return the more compact name of this object, as might appear in a field collection.
	 * @return The short name.
	 */
	public String getShortName()
	{
		return makeName(false);
	}

	/**
	 * Return the longer descriptive name of this object, as might appear in a grid column header.
	 * @return The long name.
	 */
	public String getLongName()
	{
		return makeName(true);
	}

	/**
	 * Return the name of the object based on the long name property.
	 */
	protected String makeName(boolean longName)
	{
		String name;
		String operation;
		String field;
		String separator;
		String groupField;
		String groupConditionString;
		String closeBracket;
		String quote;

		operation = "";
		field = "";
		separator = ", ";
		groupField = "";
		groupConditionString = "";
		closeBracket = ")";
		quote = "\"";

		if (m_Operation.value() == SummaryOperation.sum.value())
		{
			operation = "Sum (";
		}
		else if (m_Operation.value() == SummaryOperation.average.value())
		{
			operation = "Average (";
		}
		else if (m_Operation.value() == SummaryOperation.variance.value())
		{
			operation = "Variance (";
		}
		else if (m_Operation.value() == SummaryOperation.standardDeviation.value())
		{
			operation = "StandardDeviation (";
		}
		else if (m_Operation.value() == SummaryOperation.maximum.value())
		{
			operation = "Maximum (";
		}
		else if (m_Operation.value() == SummaryOperation.minimum.value())
		{
			operation = "Minimum (";
		}
		else if (m_Operation.value() == SummaryOperation.count.value())
		{
			operation = "Count (";
		}
		else if (m_Operation.value() == SummaryOperation.popVariance.value())
		{
			operation = "PopVariance (";
		}
		else if (m_Operation.value() == SummaryOperation.popStandardDeviation.value())
		{
			operation = "PopStandardDeviation (";
		}
		else if (m_Operation.value() == SummaryOperation.distinctCount.value())
		{
			operation = "DistinctCount (";
		}

		if (longName)
		{
			field = new StringBuffer("{").append(m_SummarizedField.getLongName()).append("}").toString();
		}
		else
		{
			field = new StringBuffer("{").append(m_SummarizedField.getShortName()).append("}").toString();
		}

		if (m_Group != null)
		{
			IField mappedField;
			IGroupOptions options;

			mappedField = m_Group.getConditionField();
			if (longName)
			{
				groupField = new StringBuffer("{").append(mappedField.getLongName()).append("}").toString();
			}
			else
			{
				groupField = new StringBuffer("{").append(mappedField.getShortName()).append("}").toString();
			}

			options = m_Group.getOptions();
			if (options instanceof IDateGroupOptions)
			{
				IDateGroupOptions dateGroupOptions;
				FieldValueType fieldValueType;
				int condition;

				dateGroupOptions = (IDateGroupOptions)options;
				condition = dateGroupOptions.getDateCondition().value();
				// Get the correct group condition string based on the mapped field type
				fieldValueType = mappedField.getType();
				groupConditionString = GetEnglishConditionString(fieldValueType, condition);
			}
		}

		// Assemble the name
		name = new StringBuffer(operation).append(field).toString();
		if (groupField.length() != 0)
		{
			name = new StringBuffer(name).append(separator).append(groupField).toString();

			if (groupConditionString.length() != 0)
			{
				name = new StringBuffer(name).append(separator).append(quote).append(groupConditionString).append(quote).toString();
			}
		}
		name = new StringBuffer(name).append(closeBracket).toString();

		return name;
	}

	/**
	 * Return the fully qualified, exact name of this object, as it would appear in a formula.
	 * @return The data definition form.
	 */
	public String getFormulaForm()
	{
		String name;

		name = getLongName();

		return name;
	}

	/**
	 * Get the operation to perform on the summarized field.
	 * @return The summary operation.
	 */
	public SummaryOperation getOperation() {
		return m_Operation;
	}
	/**
	 * Set the operation to perform on the summarized field.
	 * @param operation The summary operation.
	 */
	public void setOperation(SummaryOperation operation) {
		m_Operation = operation;
		// the type is the summarized field's, then the operation's
		if (m_SummarizedField != null)
			super.setType(m_SummarizedField.getType());
		adjustType();
	}

	/**
	 * Get the field being summarized.
	 * @return The field being summarized.
	 */
	public IField getSummarizedField() {
		return m_SummarizedField;
	}
	/**
	 * Set the field being summarized.
	 * @param summarizedField The field being summarized.
	 */
	public void setSummarizedField(IField summarizedField) {

		m_SummarizedField = summarizedField;

		// copy the summarized field's properties:
		super.setQualifier(m_SummarizedField.getQualifier());
		super.setSeparator(m_SummarizedField.getSeparator());
		super.setName(m_SummarizedField.getName());
		super.setType(m_SummarizedField.getType());
		super.setLength(m_SummarizedField.getLength());

		adjustType();

	}
	/**
	 * Get the group for which this summary field is defined.
	 * @return The group for which this summary field is defined.
	 */
	public IGroup getGroup()
	{
		return m_Group;
	}
	/**
	 * Set the group for which this summary field is defined.
	 * A null group defines the summary across the entire dataset.
	 * @param group The group for which this summary field is defined.
	 */
	public void setGroup(IGroup group)
	{
		m_Group = group;
	}

	/**
	 * Return an English name of a condition for dates.
	 */
	public static String GetEnglishConditionString(FieldValueType fieldValueType, int condition)
	{
		String text;
		String[] dateStrings = {		// ENGLISH text
									"daily", "weekly", "biweekly", "semimonthly",
									"monthly", "quarterly", "semiannually", "annually"};
		String[] timeStrings = {		// ENGLISH text
									"by second", "by minute", "by hour", "by AMPM"};

		text = "";
		// Get the correct group condition string based on the mapped field type
		if (fieldValueType.value() != FieldValueType.booleanField.value())
		{
			if (fieldValueType.value() == FieldValueType.dateField.value())
			{
				text = dateStrings[condition];
			}
			else if (fieldValueType.value() == FieldValueType.timeField.value())
			{
				text = timeStrings[condition];
			}
			else if (fieldValueType.value() == FieldValueType.dateTimeField.value())
			{
				if (condition < dateStrings.length)
				{
					text = dateStrings[condition];
				}
				else
				{
					text = timeStrings[condition - dateStrings.length];
				}
			}
		}

		return text;
	}

	/**
	 * Compares this object to another object.
	 * @param object The other object
	 * @return <CODE>true</CODE> if objects are the same.
	 */
	public boolean equals(Object object)
	{
		boolean equal;

		equal = super.equals(object) && object instanceof ISummaryField;
		if (equal)
		{
			ISummaryField sumField;
			IField summarizedField;
			IGroup otherGroup;
			IGroup group;

			sumField = (ISummaryField)object;
			equal = sumField.getOperation().value() == getOperation().value();
			if (equal)
			{
				summarizedField = getSummarizedField();
				equal = summarizedField != null && summarizedField.equals(sumField.getSummarizedField());
			}
			if (equal)
			{
				otherGroup = sumField.getGroup();
				group = getGroup();
				equal = (group == null && otherGroup == null) || (group != null && otherGroup != null && group.equals(otherGroup));
			}
		}

		return equal;
	}

	/**
	 * Adjust the field type to suit the summary operation.
	 */
	protected void adjustType()
	{
		// These operations always produce a number:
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
	 * Creates a clone of this object.
	 * @return A clone of this object.
	 */
	public Object clone()
	{
		CSummaryField newObject;
		newObject = (CSummaryField)super.clone();
		newObject.m_Operation = m_Operation;
		newObject.m_SummarizedField = m_SummarizedField;
		newObject.m_Group = m_Group;
		return newObject;
	}
}
