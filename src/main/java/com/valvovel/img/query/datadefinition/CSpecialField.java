package com.valvovel.img.query.datadefinition;

/**
 * This class provides constructors for creating specific special fields.
 *
 */
public class CSpecialField extends CField implements ISpecialField
{


	/**
	 * The type of special field.  The options are:<br>
	 * recordNumber<br>
	 * recordGroupPath<br>
	 */
	protected SpecialFieldType m_SpecialFieldType;
	/**
	 * Creates a record number special field.
	 */
	public CSpecialField()
	{
		super();

		// Only the type is set here. Unlike the one-argument constructor, the name and value type
		// stay unset.
		m_SpecialFieldType = SpecialFieldType.recordNumber;
	}
	/**
	 * Creates a special field of the given type.
	 * @param specialFieldType The special field type.
	 */
	public CSpecialField(SpecialFieldType specialFieldType)
	{
		super();
		// Going through the setter keeps the name, value type and length consistent with the
		// special field type.
		setSpecialFieldType(specialFieldType);	// Set properties based on specialField
	}

	/**
	 * Get the special field type
	 * @return The enumerated type.
	 */
	public SpecialFieldType getSpecialFieldType() {
		return m_SpecialFieldType;
	}
	/**
	 * Set the special field type.  The properties associated
	 * with the field will be changed based on this value.
	 * @param specialFieldType The special field type to set.
	 */
	public void setSpecialFieldType(SpecialFieldType specialFieldType) {
		m_SpecialFieldType = specialFieldType;
		// A null type throws NullPointerException. Any other type changes only the stored type.
		// Switching from recordGroupPath to recordNumber leaves the earlier length of 255 in
		// place.
		if (specialFieldType.value() == SpecialFieldType.recordNumber.value())
		{
			setName("RecordNumber");
			setType(FieldValueType.numberField);
		}
		else if (specialFieldType.value() == SpecialFieldType.recordGroupPath.value())
		{
			setName("RecordGroupPath");
			setType(FieldValueType.stringField);
			setLength(255);
		}
	}

}
