package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.event.GroupChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.command.InsertGroupCommandAction;
import com.valvovel.img.query.client.ui.command.MoveGroupCommandAction;
import com.valvovel.img.query.client.ui.command.RemoveGroupCommandAction;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelPopupMenuPlugIn;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;

import java.awt.datatransfer.Transferable;

/**
 * Panel model for the groups of the query, one clause per group in group order.
 */
public class QPanelGroupModel extends QPanelAbstractModel
{
	public QPanelGroupModel(QueryResource resource, QueryDocument doc)
	{
		super(resource, doc);
		getDataDefController().addDataDefChangeListener(new QFieldPanelModelDataDefChangeListener(this)
			{
				public void onGroupChanged(GroupChangeEvent e)
				{
					setDirty(true);
				}
			});
	}
	public String getID()
	{
		return "FieldPanelGroup";
	}
	public QFieldPanelPopupMenuPlugIn createDefaultPopupMenuPlugIn(QueryDocument doc, QueryResource resource, SelectionExpertPane pane)
	{
		return new QGroupFieldPanelPopupMenuPlugIn(doc, resource, pane);
	}
	protected void getFreshData()
	{
		m_vtrClauses.removeAllElements();
		IDataDefinition dataDef = m_dataDefController.getDataDefinition();
		for (int i = 0; i < dataDef.getGroupCount(); i++)
			m_vtrClauses.addElement(new QGroupClause(dataDef.getGroups(i), i, this));
	}
	protected boolean canAcceptField(IField field)
	{
		return m_dataDefController.canGroupOnField(field);
	}
	public int getFieldIndex(Object obClause)
	{
		Debug.ASSERT(obClause instanceof QGroupClause);
		return ((QGroupClause)obClause).getGroupIndex();
	}
	public boolean isEquivalent(Object obClause1, Object obClause2)
	{
		if (obClause1 instanceof QGroupClause && obClause2 instanceof QGroupClause)
			return ((QGroupClause)obClause1).getGroup() == ((QGroupClause)obClause2).getGroup();
		return false;
	}
	public int compareField(Object obClause1, Object obClause2)
	{
		return getFieldIndex(obClause1) - getFieldIndex(obClause2);
	}
	public boolean removeFields(Object[] aryobClause)
	{
		IGroup[] aryGroup = new IGroup[aryobClause.length];
		for (int i = 0; i < aryobClause.length; ++i)
		{
			Debug.ASSERT(aryobClause[i] instanceof QGroupClause);
			aryGroup[i] = ((QGroupClause)aryobClause[i]).getGroup();
		}
		CommandUndoManager.Perform(new RemoveGroupCommandAction(getDataDefController(), aryGroup));
		return true;
	}
	public Transferable getTransferable(Object[] aryobClause)
	{
		if (aryobClause.length > 0)
			return new QGroupClauseTransferable(aryobClause);
		return null;
	}
	public boolean canAcceptTransferable(Transferable transferable)
	{
		return canAcceptIFieldArrayFromTransferable(transferable);
	}
	/**
	 * Groups dragged within the panel are moved to the drop position; dropped fields become groups
	 * there (fields already grouped are moved).
	 */
	public boolean acceptTransferable(Object obBefore, boolean bInsertBefore, Transferable transferable)
	{
		Debug.ASSERT(obBefore == null || obBefore instanceof QGroupClause);
		int index = m_dataDefController.getDataDefinition().getGroupCount();
		if (obBefore != null)
			index = ((QGroupClause)obBefore).getGroupIndex() + (bInsertBefore ? 0 : 1);
		try
		{
			if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IGroupArrayDataFlavor))
			{
				IGroup[] aryGroup = (IGroup[])transferable.getTransferData(IDataDefDataFlavor.IGroupArrayDataFlavor);
				CommandUndoManager.Perform(new MoveGroupCommandAction(getDataDefController(), index, aryGroup));
				return true;
			}
		}
		catch (java.awt.datatransfer.UnsupportedFlavorException e)
		{
		}
		catch (java.io.IOException e)
		{
		}
		IField[] aryField = getIFieldArrayFromTransferable(transferable);
		if (aryField == null)
			return false;
		CommandUndoManager.Perform(new InsertGroupCommandAction(getDataDefController(), index, aryField));
		return true;
	}
}
