/*
 * Carries one selection change of a field panel to QFieldSelectionListener callbacks: the fields
 * newly selected and the fields unselected.
 */
package com.valvovel.img.query.client.ui.fieldPanel;

import java.util.EventObject;

/**
 * This records a selection/unselection event
 */
public class QFieldSelectionEvent extends EventObject
{
	//=========================================================================
	// member variables
	//=========================================================================
	protected Object[] m_aryobSelectedField = null;

	protected Object[] m_aryobUnselectedField = null;

	//=========================================================================
	// constructor
	public QFieldSelectionEvent(QFieldPanelModel source,
								Object[] aryobSelectedField,
								Object[] aryobUnselectedField) {
		// The source is typed as the panel model, so getSource() on this event yields that model.
		super(source);

		m_aryobSelectedField = aryobSelectedField;

		m_aryobUnselectedField = aryobUnselectedField;
	}

	//-------------------------------------------------------------------------
	public Object[] getSelectedFields() {
		// Returns the array held by the event, not a copy, so changes made through it are seen by
		// every later caller.
		return m_aryobSelectedField;
	}

	//-------------------------------------------------------------------------
	public Object[] getUnselectedFields() {
		return m_aryobUnselectedField;
	}
}
