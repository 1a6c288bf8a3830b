package com.valvovel.img.query.client.ui.fieldPanel;

import java.util.EventObject;

/**
 * This is the event that will be fired when the model for a QFieldPanel is changed.
 */
public class PanelModelChangeEvent extends EventObject
{
	//=========================================================================
	// member variables
	//=========================================================================
	/** the number of clauses in the model before change */
	protected int m_nOldCnt = -1;

	/** the number of clauses in the model after change */
	protected int m_nNewCnt = -1;
	
	/**
	 * Special constructor: only need to provide the source object
	 */
	public PanelModelChangeEvent(Object source) {
		// Both counts stay -1, which means they were not supplied.
		super(source);
	}

	//=========================================================================
	// 	methods
	//=========================================================================
	/**
	 * Constructor.
	 */
	public PanelModelChangeEvent(Object source, int nOldCnt, int nNewCnt) {
		super(source);
		m_nOldCnt = nOldCnt;
		m_nNewCnt = nNewCnt;
	}

	//-------------------------------------------------------------------------
	public int getOldFieldCount() {
		return m_nOldCnt;
	}

	//-------------------------------------------------------------------------
	public int getNewFieldCount() {
		return m_nNewCnt;
	}
}
