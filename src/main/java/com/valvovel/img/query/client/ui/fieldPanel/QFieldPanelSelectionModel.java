package com.valvovel.img.query.client.ui.fieldPanel;

import java.util.Enumeration;

/**
 * This is the selection model of a QFieldPanel.<br>
 */
public interface QFieldPanelSelectionModel
{
	//=========================================================================
	// 	methods
	//=========================================================================
	public int getSelectionCount();

	//-------------------------------------------------------------------------
	public Object getSelectionAt(int nIndex);

	//-------------------------------------------------------------------------
	public int indexOf(Object obSel);

	//-------------------------------------------------------------------------
	public Enumeration enumerateSelections();

	//-------------------------------------------------------------------------
	public Object[] getSelections();

	//-------------------------------------------------------------------------
	public Object getFirstSelection();

	//-------------------------------------------------------------------------
	public void addSelections(Object aryobSel[]);

	//-------------------------------------------------------------------------
	public void addSelection(Object obSel);

	//-------------------------------------------------------------------------
	public void setSelection(Object obSel);

	//-------------------------------------------------------------------------
	public void removeSelections(Object aryobSel[]);

	//-------------------------------------------------------------------------
	public void removeSelection(Object obSel);

	//-------------------------------------------------------------------------
	public void removeSelectionAt(int nIndex);

	//-------------------------------------------------------------------------
	public void clearSelection();

	//-------------------------------------------------------------------------
	public void addQFieldSelectionListener(QFieldSelectionListener theQFieldSelectionListener);

	//-------------------------------------------------------------------------
	public void removeQFieldSelectionListener(QFieldSelectionListener theQFieldSelectionListener);
}
