/*
 * Presents the data definition's result fields as QSelectClause objects, one per field with its
 * position, and turns panel edits into undoable commands. Dropped fields are inserted at a
 * position taken from the target clause. Removal passes the selected clauses' field objects. A
 * listener registered in the constructor marks the model dirty on every field change event.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.client.ui.command.RemoveResultFieldsCommandAction;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelPopupMenuPlugIn;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;

import java.awt.datatransfer.Transferable;

public class QPanelSelectModel extends QPanelAbstractModel
{
	public QPanelSelectModel(QueryResource resource, QueryDocument doc)
	{
		super(resource, doc);
		getDataDefController().addDataDefChangeListener(new QFieldPanelModelDataDefChangeListener(this)
			{
				public void onFieldChanged(FieldChangeEvent e)
				{
					setDirty(true);
				}
			});
	}
	public String getID()
	{
		return "FieldPanelSelect";
	}
	/**
	 * Unlike the filter model, this builds a new plug-in on each call.
	 */
	public QFieldPanelPopupMenuPlugIn createDefaultPopupMenuPlugIn(QueryDocument doc, QueryResource resource, SelectionExpertPane pane)
	{
		return new QSelectFieldPanelPopupMenuPlugIn(doc, resource, pane);
	}
	public int getFieldIndex(Object obClause)
	{
		Debug.ASSERT(obClause instanceof QSelectClause);
		return ((QSelectClause)obClause).getResultFieldIndex();
	}
	/**
	 * Each clause keeps its index i, which ordering and drop positions rely on.
	 */
	protected void getFreshData()
	{
		m_vtrClauses.removeAllElements();
		IDataDefinition dataDef = m_dataDefController.getDataDefinition();
		for (int i = 0; i < dataDef.getResultFieldCount(); i++)
		{
			IField field = dataDef.getResultFields(i);
			QSelectClause element = new QSelectClause(field, i, this);
			m_vtrClauses.addElement(element);
		}
	}
	/**
	 * Compares fields with equals, so clauses at different positions can match.
	 */
	public boolean isEquivalent(Object obClause1, Object obClause2)
	{
		if (obClause1 instanceof QSelectClause &&
			obClause2 instanceof QSelectClause)
		{
			return ((QSelectClause)obClause1).getField().equals(((QSelectClause)obClause2).getField());
		}
		return false;
	}
	public int compareField(Object obClause1, Object obClause2)
	{
		Debug.ASSERT(obClause1 instanceof QSelectClause);
		Debug.ASSERT(obClause2 instanceof QSelectClause);
		return (((QSelectClause)obClause1).getResultFieldIndex() - ((QSelectClause)obClause2).getResultFieldIndex());
	}
	/**
	 * Removes by field object rather than by index, and always returns true.
	 */
	public boolean removeFields(Object[] aryobClause)
	{
		IField[] aryField = new IField[aryobClause.length];
		for (int i = 0; i < aryobClause.length; ++i)
		{
			Debug.ASSERT(aryobClause[i] instanceof QSelectClause);
			aryField[i] = ((QSelectClause)aryobClause[i]).getField();
		}
		CommandUndoManager.Perform(
			new RemoveResultFieldsCommandAction(getDataDefController(), aryField));
		return true;
	}
	public Transferable getTransferable(Object[] aryobClause)
	{
		if (aryobClause.length > 0)
			return new QFieldPanelModelTransferable(aryobClause);
		return null;
	}
	/**
	 * Accepts any field array or single field flavor without checking the fields themselves.
	 */
	public boolean canAcceptTransferable(Transferable transferable)
	{
		if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldArrayDataFlavor))
		{
			return true;
		}
		else if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldDataFlavor))
		{
			return true;
		}
		return false;
	}
	/**
	 * A null array means nothing usable was found. The position is the target's index, one more
	 * for an after drop, or -1 with no target; dropping after index 0 gives 1.
	 */
	public boolean acceptTransferable(Object obBefore, boolean bInsertBefore, Transferable transferable)
	{
		Debug.ASSERT(obBefore == null || obBefore instanceof QSelectClause);
		IField[] aryField = getIFieldArrayFromTransferable(transferable);
		if (aryField != null)
		{
			int index = -1;
			if (obBefore != null)
			{
				QSelectClause clause = (QSelectClause)obBefore;
				if (bInsertBefore)
					index = clause.getResultFieldIndex();
				else
					index = clause.getResultFieldIndex() + 1;
			}
			CommandUndoManager.Perform(
				new InsertResultFieldsCommandAction(getDataDefController(), index, aryField));
			return true;
		}
		return false;
	}
}
