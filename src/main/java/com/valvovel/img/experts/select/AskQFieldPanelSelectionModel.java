/*
 * Selection model that lets an optional callback veto selection changes. Each of the six
 * overridden add, remove and clear methods first asks canChangeSelection. On refusal it returns
 * without touching the selection and without telling the caller that nothing happened.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.query.client.ui.fieldPanel.DefaultQFieldPanelSelectionModel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;

public class AskQFieldPanelSelectionModel extends DefaultQFieldPanelSelectionModel {
	
	public AskQFieldPanelSelectionModel(QFieldPanelModel fieldPanelModel) {
		super(fieldPanelModel);
	}
	
	/**
	 * Callback consulted before each selection change; returning false blocks that change.
	 */
	public static interface AskInterface {
		public boolean canChangeSelection(AskQFieldPanelSelectionModel model);
		}

	protected AskInterface m_askInterface;

	public void setAskInterface(AskInterface ask) {
		m_askInterface = ask;
	}
	
	public void addSelections(Object[] fields) {
		if(canChangeSelection())
			super.addSelections(fields);
	}

	public void addSelection(Object field) {
		if(canChangeSelection())
			super.addSelection(field);
	}

	public void removeSelections(Object[] fields) {
		if(canChangeSelection())
			super.removeSelections(fields);
	}

	public void removeSelection(Object field) {
		if(canChangeSelection())
			super.removeSelection(field);
	}

	public void removeSelectionAt(int index) {
		if(canChangeSelection())
			super.removeSelectionAt(index);
	}

	public void clearSelection() {
		if(canChangeSelection())
			super.clearSelection();
	}

	/**
	 * With no callback set, every change is allowed.
	 */
	protected boolean canChangeSelection() {
		if(m_askInterface == null)
			return true;
		else
			return m_askInterface.canChangeSelection(this);
	}

}
