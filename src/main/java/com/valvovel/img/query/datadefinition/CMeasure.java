/*
 * Holds a named measure tied to one summary field, and renders it as three text fragments: a
 * MEASURE clause with an aggregate function and optional format, a Measures.[name] reference, and
 * the quoted long name of the summarized field. getCreateStatement, getSelectStatement, equals and
 * clone all dereference m_summaryField, so it must be set before any of them is called.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Measure definition object.
 */
public class CMeasure extends CBase implements IMeasure
{
	/**
	 * Internal
	 *
	 * @serial
	 */
	protected String m_sName;

	/**
	 * Internal
	 *
	 * @serial
	 */
	protected ISummaryField m_summaryField;

	public String getName()
	{
		return m_sName;
	}

	public void setName(String name)
	{
		m_sName = name;
	}

	public ISummaryField getSummaryField()
	{
		return m_summaryField;
	}

	public void setSummaryField(ISummaryField summaryField)
	{
		m_summaryField = summaryField;
	}

	public String getCreateStatement()
	{
		IField field;
		String mdx = "MEASURE [" + m_sName + "]" + " Function ";
		// Operations not tested here, such as sum, popVariance or distinctCount, fall through to
		// SUM; for example, name "Sales" with average over a currency field yields "MEASURE
		// [Sales] Function  AVG Format 'Currency' ", with two spaces before AVG.
		if(m_summaryField.getOperation().value() == SummaryOperation.average.value())
			mdx = mdx + " AVG ";
		else if(m_summaryField.getOperation().value() == SummaryOperation.variance.value())
			mdx = mdx + " VAR ";
		else if(m_summaryField.getOperation().value() == SummaryOperation.standardDeviation.value())
			mdx = mdx + " STD ";
		else if(m_summaryField.getOperation().value() == SummaryOperation.maximum.value())
			mdx = mdx + " MAX ";
		else if(m_summaryField.getOperation().value() == SummaryOperation.minimum.value())
			mdx = mdx + " MIN ";
		else if(m_summaryField.getOperation().value() == SummaryOperation.count.value())
			mdx = mdx + " COUNT ";
		else
			mdx = mdx + " SUM ";
		field = m_summaryField.getSummarizedField();
		// The format depends on the summarized field's type, not the summary field's own type;
		// types other than number and currency add no Format clause.
		if(field.getType().value() == FieldValueType.numberField.value())
			mdx = mdx + "Format '#.#' ";
		else if(field.getType().value() == FieldValueType.currencyField.value())
			mdx = mdx + "Format 'Currency' ";
		return mdx;
	}

	public String getInsertIntoStatement()
	{
		return "Measures.[" + m_sName + "]";
	}

	public String getSelectStatement()
	{
		return "'" + m_summaryField.getSummarizedField().getLongName() + "'";
	}
	/**
	 * Compares this <code>IMeasure</code> object to another.
	 * @param obj The <code>object</code> to be checked against.
	 * @return <code>true</code> if obj is equivalent to this one.
	 */
	public boolean equals (Object obj)
	{
		if (obj==this)
			return true ;

		IMeasure ref ;
		if (obj instanceof IMeasure)
		{
			ref = (IMeasure)obj ;
		}
		else
			return false ;

		// Names compare without regard to case, so "Sales" and "SALES" can be equal measures;
		// m_sName must be non-null here.
		if (!m_sName.equalsIgnoreCase(ref.getName()))
			return false ;

		return m_summaryField.equals(ref.getSummaryField());
	}

	/**
	 * Calls CBase's clone() and copies the fields; the summary field is cloned.
	 */
	public Object clone()
	{
		CMeasure measure = (CMeasure) super.clone();
		measure.m_sName = m_sName;
		// The copy gets its own summary field object, but CSummaryField.clone still shares its
		// summarized field and group with the original.
		measure.m_summaryField = (ISummaryField) m_summaryField.clone();
		return measure;
	}
}
