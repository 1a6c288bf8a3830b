package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.event.SortChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.command.InsertSortCommandAction;
import com.valvovel.img.query.client.ui.command.RemoveSortCommandAction;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ISort;

import java.awt.datatransfer.Transferable;

/**
 * Panel model for the sorts of the query, one clause per sort in sort order.
 */
public class QPanelSortModel extends QPanelAbstractModel
{
	public QPanelSortModel(QueryResource resource, QueryDocument doc)
	{
		super(resource, doc);
		getDataDefController().addDataDefChangeListener(new QFieldPanelModelDataDefChangeListener(this)
			{
				public void onSortChanged(SortChangeEvent e)
				{
					setDirty(true);
				}
			});
	}
	public String getID()
	{
		return "FieldPanelSort";
	}
	protected void getFreshData()
	{
		m_vtrClauses.removeAllElements();
		IDataDefinition dataDef = m_dataDefController.getDataDefinition();
		for (int i = 0; i < dataDef.getSortCount(); i++)
			m_vtrClauses.addElement(new QSortClause(dataDef.getSorts(i), i, this));
	}
	protected boolean canAcceptField(IField field)
	{
		return m_dataDefController.canSortOnField(field) || m_dataDefController.canTopNSortOnField(field);
	}
	public int getFieldIndex(Object obClause)
	{
		Debug.ASSERT(obClause instanceof QSortClause);
		return ((QSortClause)obClause).getSortIndex();
	}
	public boolean isEquivalent(Object obClause1, Object obClause2)
	{
		if (obClause1 instanceof QSortClause && obClause2 instanceof QSortClause)
			return ((QSortClause)obClause1).getSort() == ((QSortClause)obClause2).getSort();
		return false;
	}
	public int compareField(Object obClause1, Object obClause2)
	{
		return getFieldIndex(obClause1) - getFieldIndex(obClause2);
	}
	public boolean removeFields(Object[] aryobClause)
	{
		ISort[] arySort = new ISort[aryobClause.length];
		for (int i = 0; i < aryobClause.length; ++i)
		{
			Debug.ASSERT(aryobClause[i] instanceof QSortClause);
			arySort[i] = ((QSortClause)aryobClause[i]).getSort();
		}
		CommandUndoManager.Perform(new RemoveSortCommandAction(getDataDefController(), arySort));
		return true;
	}
	public Transferable getTransferable(Object[] aryobClause)
	{
		if (aryobClause.length > 0)
			return new QFieldPanelModelTransferable(aryobClause);
		return null;
	}
	public boolean canAcceptTransferable(Transferable transferable)
	{
		return canAcceptIFieldArrayFromTransferable(transferable);
	}
	/**
	 * Dropped fields become sorts at the drop position; fields already sorted are moved there.
	 */
	public boolean acceptTransferable(Object obBefore, boolean bInsertBefore, Transferable transferable)
	{
		Debug.ASSERT(obBefore == null || obBefore instanceof QSortClause);
		IField[] aryField = getIFieldArrayFromTransferable(transferable);
		if (aryField == null)
			return false;
		int index = m_dataDefController.getDataDefinition().getSortCount();
		if (obBefore != null)
			index = ((QSortClause)obBefore).getSortIndex() + (bInsertBefore ? 0 : 1);
		CommandUndoManager.Perform(new InsertSortCommandAction(getDataDefController(), index, aryField));
		return true;
	}
}
