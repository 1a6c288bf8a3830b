package com.valvovel.img.query.datadefinition;

import java.util.Vector;

/**
 * Group options for grouping by specified value ranges.
 *
 */
public class CSpecifiedGroupOptions extends CGroupOptions implements ISpecifiedGroupOptions
{

	/**
	 * The prefix for all specified group value range names.
	 */
    protected String m_NotSpecifiedName;
	/**
	 * The type of action to perform when values are not
	 * included in the range.  Options are:<br>
	 * mergeValues<br>
	 * splitValues<br>
	 */
	protected UnspecifiedValueType m_UnspecifiedValueType;
	/**
	 * A set of filters containing the value ranges over which
	 * to group.
	 */
	protected Vector m_ValueRanges;



	/**
	 * Creates options that merge unspecified values under "Others".
	 */
	public CSpecifiedGroupOptions()
	{
		super();

		// The default fallback name is "Others", and values outside every range are merged under
		// it.
		m_NotSpecifiedName = "Others";
		m_UnspecifiedValueType = UnspecifiedValueType.mergeValues;
		m_ValueRanges = new Vector();
	}

	/**
	 * Get the prefix for all specified group value range names.
	 * @return The prefix for all specified group value range names.
	 */
	public String getNotSpecifiedName() {
		return m_NotSpecifiedName;
	}
	/**
	 * Set the prefix for all specified group value range names.
	 * @param notSpecifiedName The prefix for all specified group value
	 * range names.
	 */
	public void setNotSpecifiedName(String notSpecifiedName) {
		m_NotSpecifiedName = notSpecifiedName;
	}
	/**
	 * Get the type of action to perform when values are not
	 * included in the range.
	 * @return The unspecified value type.
	 */
	public UnspecifiedValueType getUnspecifiedValues() {
		return m_UnspecifiedValueType;
	}
	/**
	 * Set the type of action to perform when values are not
	 * included in the range.
	 * @param unspecifiedValues The unspecified values type.
	 */
	public void setUnspecifiedValues(UnspecifiedValueType unspecifiedValues) {
		m_UnspecifiedValueType = unspecifiedValues;
	}
	/**
	 * Get the number of filters containing the value ranges over which
	 * to group.
	 * @return The number of filters containing value ranges over
	 * which to group.
	 */
	public int getValueRangeCount() {
		return m_ValueRanges.size();
	}
	/**
	 * Get the filters at the given index in the set of filters
	 * containing the value ranges over which to group.
	 * @param index The index of the value range.
	 * @return The value range filter.
	 */
	public IFilter getValueRanges(int index) {
		return (IFilter)m_ValueRanges.elementAt(index);
	}
	/**
	 * Set the value range filter object at the given index in the
	 * set of filters containing the value ranges over which to group.
	 * @param index The index of the value range.
	 * @param valueRanges The value range filter object.
	 */
	public void setValueRanges(int index, IFilter valueRanges) {
		m_ValueRanges.setElementAt(valueRanges, index);
	}
	/**
	 * Add the given value range filter object to the set of value ranges.
	 * @param valueRanges The value range filter object to add to the set.
	 */
	public void addValueRange(IFilter valueRanges) {
		m_ValueRanges.addElement(valueRanges);
	}
	/**
	 * Insert the given value range filter object in the object set of filters
	 * containing the value ranges over which to group at the given index.
	 * @param index The index of the value range.
	 * @param valueRanges The value range filter object to add to the set.
	 */
	public void addValueRange(int index, IFilter valueRanges) {
		// A negative or out-of-range index appends instead of throwing. An index equal to the size
		// also appends, which gives the same result as inserting there.
		if (index < 0 || index >= m_ValueRanges.size())
			addValueRange(valueRanges);
		else
			m_ValueRanges.insertElementAt(valueRanges, index);
	}
	/**
	 * Remove the value range filter object at the given index in the
	 * object set of value ranges over which to group.
	 * @param index The index of the value range.
	 */
	public void removeValueRange(int index) {
		// Unlike the insert above, an invalid index here throws ArrayIndexOutOfBoundsException.
		m_ValueRanges.removeElementAt(index);
	}
	/**
	 * Remove all value range filter objects from the set.
	 */
	public void removeAllValueRanges() {
		m_ValueRanges.removeAllElements();
	}
	/**
	 * Remove the given value range filter object from the set of
	 * value ranges over which to group.
	 * @param valueRanges The value range filter object to remove.
	 */
	public boolean removeValueRange(IFilter valueRanges) {
		return m_ValueRanges.removeElement(valueRanges);
	}

	/**
	 * Compares this object to another object.
	 * @param object The other object
	 * @return <CODE>true</CODE> if objects are the same.
	 */
	public boolean equals(Object object)
	{
		boolean equal;

		// Verify that the two objects are the same type.
		equal = super.equals(object);
		// The instanceof check guards the cast below. It runs only after super.equals has already
		// passed.
		equal = equal && object instanceof ISpecifiedGroupOptions;
		if (equal)
		{
			ISpecifiedGroupOptions specifiedGroupOptions;

			specifiedGroupOptions = (ISpecifiedGroupOptions)object;

			// Strings and numbers are easy.
			String notSpecifiedName = getNotSpecifiedName();
			UnspecifiedValueType unspecifiedValueType = getUnspecifiedValues();
			UnspecifiedValueType otherUnspecifiedValueType = specifiedGroupOptions.getUnspecifiedValues();
			int valueRangeCount = getValueRangeCount();
			// The name is compared without regard to case, for example "Others" equals "OTHERS". A
			// null name on this side, or a null unspecified type on either side, makes the result
			// false.
			equal = notSpecifiedName != null && notSpecifiedName.equalsIgnoreCase(specifiedGroupOptions.getNotSpecifiedName())
					&& unspecifiedValueType != null && otherUnspecifiedValueType != null
					&& unspecifiedValueType.value() == otherUnspecifiedValueType.value()
					&& valueRangeCount == specifiedGroupOptions.getValueRangeCount();
			if (equal)
			{
				// Ranges are compared position by position, so the same filters in a different
				// order are not equal.
				for (int i=0; i < valueRangeCount; i++)
				{
					if (!getValueRanges(i).equals(specifiedGroupOptions.getValueRanges(i)))
					{
						equal = false;
						break;
					}
				}
			}
		}

		return equal;
	}


	/**
	 * Creates a clone of this object.
	 * @return A clone of this object.
	 */
	public Object clone()
	{
		CSpecifiedGroupOptions newObject;

		newObject = (CSpecifiedGroupOptions)super.clone();
		newObject.m_NotSpecifiedName = m_NotSpecifiedName;
		newObject.m_UnspecifiedValueType = m_UnspecifiedValueType;
		// The clone gets its own list, but it shares the filter objects. Adding or removing ranges
		// in one does not affect the other, but changing a shared filter does.
		newObject.m_ValueRanges = (Vector)m_ValueRanges.clone();

		return newObject;
	}


}
