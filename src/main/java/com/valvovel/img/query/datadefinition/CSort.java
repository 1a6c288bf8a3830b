package com.valvovel.img.query.datadefinition;

/**
 * Implements the ISort interface which sorts an output set based on a field.
 *
 */
public class CSort extends CBaseWithDependencies implements ISort
{


	/**
	 * The direction of sort.  The choices are:<br>
	 * ascending<br>
	 * descending<br>
	 */
	protected SortDirection m_SortDirection;
	/**
	 * The sort field.
	 */
	protected IField m_SortField;


	/**
	 * Creates a sort in ascending order.
	 */
	public CSort()
	{
		super();

		// The sort field stays null until setSortField is called.
		m_SortDirection = SortDirection.inAscendingOrder;
	}

	/**
	 * Creates a sort on the given field.
	 * @param field The sort field.
	 * @param direction The sort direction.
	 */
	public CSort(IField field, SortDirection direction)
	{
		super();

		m_SortField = field;
		// The direction is stored as given and is not defaulted to ascending, so it can be null
		// here.
		m_SortDirection = direction;
	}

	/**
	 * Get the sort direction.  The choices are:<br>
	 * ascending<br>
	 * descending<br>
	 * @return The enumerated type of sort direction.
	 */
	public SortDirection getDirection() {
		return m_SortDirection;
	}
	/**
	 * Set the sort direction. The choices are:<br>
	 * ascending<br>
	 * descending<br>
	 * @param sortDirection The sort direction to set.
	 */
	public void setDirection(SortDirection sortDirection) {
		m_SortDirection = sortDirection;
	}
	/**
	 * Get the field object that represents the sort.
	 * @return The sort field.
	 */
	public IField getSortField() {
		return m_SortField;
	}
	/**
	 * Set the field object that represents the sort.
	 * @param sortField The sort field object to set.
	 */
	public void setSortField(IField sortField) {
		m_SortField = sortField;
	}

	/**
	 * Creates a clone of this object.
	 * @return A clone of this object.
	 */
	public Object clone()
	{
		CSort newObject;
		// This is a shallow copy. The clone and the original share the same field object, so a
		// change made to that field through either one is seen by both.
		newObject = (CSort)super.clone();
		newObject.m_SortDirection = m_SortDirection;
		newObject.m_SortField = m_SortField;
		return newObject;
	}

}
