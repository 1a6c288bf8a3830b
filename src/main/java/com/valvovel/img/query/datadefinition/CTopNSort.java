/*
 * Extends a sort with top-N settings: how many groups to keep individually, the name given to the
 * rest, and whether to drop the rest.
 */
package com.valvovel.img.query.datadefinition;

public class CTopNSort extends CSort implements ITopNSort {
	// Members
	protected String m_NotInTopBottomName = "Others";
	protected int m_NIndividualGroups = 5;
	protected boolean m_bDiscardOthers = false;

	// Constructors
	public CTopNSort() {
	}

	public CTopNSort( IField field, SortDirection direction ) {
		super( field, direction );
	}

	public String getNotInTopBottomName() {
		return m_NotInTopBottomName;
	}

	public void setNotInTopBottomName( String name ) {
		m_NotInTopBottomName = name;
	}

	public int getNIndividualGroups() {
		return m_NIndividualGroups;
	}

	public void setNIndividualGroups( int nGroups ) {
		m_NIndividualGroups = nGroups;
	}

	public boolean getDiscardOthers() {
		return m_bDiscardOthers;
	}

	public void setDiscardOthers( boolean discardOthers ) {
		m_bDiscardOthers = discardOthers;
	}

	/**
	 * Only these three fields are set after super.clone. The name string is immutable, so both
	 * copies can share it.
	 */
	public Object clone() {
		// Clone the object itself
		CTopNSort result = (CTopNSort) super.clone();

		// Clone the members
		result.m_NotInTopBottomName = m_NotInTopBottomName;
		result.m_NIndividualGroups = m_NIndividualGroups;
		result.m_bDiscardOthers = m_bDiscardOthers;
		return result;
	}
}
