package com.valvovel.img.query.datadefinition;

/**
 * Implements the IFieldValue interface.
 * This class implements a text field value.
 *
 */
public class CStringFieldValue extends CFieldValue implements IFieldValue
{

	/**
	 * The text of the field value.
	 */
	protected String m_Value;



	/**
	 * Creates an empty string field value.
	 */
	public CStringFieldValue()
	{
		super();
	}

	/**
	 * Creates a string field value with the given text.
	 * @param stringValue The value to set in this object.
	 */
	public CStringFieldValue(String stringValue)
	{
		super();
		m_Value = stringValue;
	}
	/**
	 * Get the value of this field value object.
	 * @return The text of the field value.
	 */
	public String getStringValue() {
		return m_Value;
	}
	/**
	 * Set the value of this field value object.
	 * @param value The text to set for the field value.
	 */
	public void setStringValue(String value) {
		m_Value = value;
	}

	/**
	 * Generate the text that represents this field value.
	 */
	public String computeText()
	{
		String text;

		if (m_Value == null)
		{
			text = "";
		}
		else
		{
			// Note: this is intended to be database independent.  The
			//	database driver will be responsible for patching up strings
			//	that need to have embedded quotes.
			text = "\"" + toString() + "\"";
		}

		return text;
	}
	/**
	 * Returns a string representation of this object.  Not database specific.
	 * @return A string representation of this object.
	 */
	public String toString()
	{
		String text;

		if (m_Value == null)
		{
			text = "";
		}
		else
		{
			text = m_Value;
		}

		return text;
	}

	/**
	 * Compares this object to another object.
	 */
	public boolean equals(Object object)
	{
		boolean equal;

		equal = false;

		if (this == object)
		{
			equal = true;
		}
		else if (object instanceof IFieldValue)
		{
			String value;

			value = ((IFieldValue)object).getStringValue();
			equal = value != null && value.equals(getStringValue());
		}

		return equal;
	}

	/**
	 * Compare this object to another object.
	 * @param object The object to compare to.
	 * @return Positive number if greater, 0 if equal, or negative number if less than.
	 */
	public int compare(IFieldValue object)
	{
		int order;

		String other = object.getStringValue();
		order = toString().compareTo(other == null ? "" : other);

		return order;
	}

	/**
	 * Get a hash code for this object.
	 * @return The hash code for this object.
	 */
	public int hashCode()
	{
		int hashCode;
		if (m_Value == null)
		{
			hashCode = 0;
		}
		else
		{
			hashCode = m_Value.hashCode();
		}

		return hashCode;
	}
}
