/*
 * Presents a data definition filter as a list of clause objects for a field panel and turns panel
 * edits into undoable commands. Subclasses supply the filter, its type code and an ID.
 * getFreshData fills m_vtrClauses either with one clause for free editing text or with one
 * QFilterClause per range item, carrying its index. Remove, drop, operator and bracket actions
 * turn clauses into range item indexes and hand a command to CommandUndoManager.Perform. An added
 * data range item is held until onExternalModelChanged selects its clause and runs the popup
 * menu's default action on it.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandAction;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.command.InsertFilterOperatorCommandAction;
import com.valvovel.img.query.client.ui.command.InsertRecordFieldRangeItemCommandAction;
import com.valvovel.img.query.client.ui.command.ModifyFilterTextCommandAction;
import com.valvovel.img.query.client.ui.command.MoveRecordFieldRangeItemAction;
import com.valvovel.img.query.client.ui.command.RemoveFieldRangeItemCommandAction;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelPopupMenuPlugIn;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelSelectionModel;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFilter;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public abstract class QPanelFilterModel extends QPanelAbstractModel
{
	public QPanelFilterModel(QueryResource resource, QueryDocument doc)
	{
		super(resource, doc);
	}
	public abstract String getID();
	public abstract int getFilterType();
	public abstract IFilter getFilter();

	/**
	 * With free editing text, the whole filter becomes one clause with no range item at index 0,
	 * and range items are not listed. Otherwise each clause keeps its index i, which later methods
	 * use as the command position.
	 */
	protected void getFreshData()
	{
		m_vtrClauses.removeAllElements();
		IFilter filter = getFilter();
		if (isFreeEditingText())
		{
			m_vtrClauses.addElement(new QFilterClause(filter, null, getFilterType(), 0, this));			
		}
		else
		{
			for (int i = 0; i < filter.getFieldRangeItemCount(); i++)
			{
				IFieldRangeItem rangeItem = filter.getFieldRangeItems(i);
				QFilterClause element = new QFilterClause(filter, rangeItem, getFilterType(), i, this);
				m_vtrClauses.addElement(element);
			}
		}
	}
	/**
	 * Only non-null text of length one or more counts, so an empty string leaves the filter in
	 * structured mode.
	 */
	protected boolean isFreeEditingText()
	{
		String s = getFilter().getFreeEditingText();
		if (s != null && s.length() > 0)
			return true;
		else
			return false;
	}
	/**
	 * Created once and cached; onExternalModelChanged later selects into this same instance.
	 */
	public QFieldPanelSelectionModel createDefaultSelectionModel()
	{
		if (m_selectionModel == null)
			m_selectionModel = new QPanelFilterModelSelectionModel(this);
		return m_selectionModel;
	}
	/**
	 * After the first call the arguments are ignored and the cached plug-in is returned.
	 */
	public QFieldPanelPopupMenuPlugIn createDefaultPopupMenuPlugIn(QueryDocument doc, QueryResource resource, SelectionExpertPane pane)
	{
		if (m_popupMenuPlugIn == null)
			m_popupMenuPlugIn = new QFilterFieldPanelPopupMenuPlugIn(doc, resource, pane);
		return m_popupMenuPlugIn;
	}
	public int getFieldIndex(Object obClause)
	{
		Debug.ASSERT(obClause instanceof QFilterClause);
		return ((QFilterClause)obClause).getRangeItemIndex();
	}
	/**
	 * Compares range items by identity. Two free text clauses both hold a null range item, so they
	 * count as equivalent.
	 */
	public boolean isEquivalent(Object obClause1, Object obClause2)
	{
		if (obClause1 instanceof QFilterClause &&
		    obClause2 instanceof QFilterClause)
		{
			if (((QFilterClause)obClause1).getFieldRangeItem() != ((QFilterClause)obClause2).getFieldRangeItem())
				return false;
			return true;
		}
		return false;
	}
	/**
	 * Orders by range item index; for example, indexes 2 and 5 give -3.
	 */
	public int compareField(Object obClause1, Object obClause2)
	{
		Debug.ASSERT(obClause1 instanceof QFilterClause);
		Debug.ASSERT(obClause2 instanceof QFilterClause);
		return (((QFilterClause)obClause1).getRangeItemIndex() - ((QFilterClause)obClause2).getRangeItemIndex());
	}
	/**
	 * In structured mode, every clause's index goes into one remove command. In free text mode,
	 * the single clause is cleared to an empty string only if the first passed clause is that same
	 * object. Returns true even when no command ran.
	 */
	public boolean removeFields(Object[] aryobClause)
	{
		AbstractCommandAction comAction = null;
		if (!isFreeEditingText())
		{
			int[] nIndex = new int[aryobClause.length];
			for (int i = 0; i < aryobClause.length; i++)
			{
				Debug.ASSERT(aryobClause[i] instanceof QFilterClause);
				nIndex[i] = ((QFilterClause)aryobClause[i]).getRangeItemIndex();
			}
			comAction = new RemoveFieldRangeItemCommandAction(getDataDefController(), getFilterType(), nIndex);
		}
		else
		{
			if (aryobClause.length > 0 &&
				m_vtrClauses.size() > 0 &&
				aryobClause[0] == m_vtrClauses.elementAt(0))
			{
				comAction = new ModifyFilterTextCommandAction(m_dataDefController, getFilterType(), "");
			}
		}
		if (comAction != null)
			CommandUndoManager.Perform(comAction);
		return true;
	}
	public Transferable getTransferable(Object[] aryobClause)
	{
		if (isFreeEditingText())
			return null;
		if (aryobClause.length > 0)
		{
			return new QFilterClauseTransferable(aryobClause);
		}
		return null;		
	}
	/**
	 * Accepts range items when any data range item has a non-null, usable field, or when no data
	 * range item is present. It rejects only when every data range item fails. Other flavors fall
	 * back to the field array check, and flavor or I/O failures reject.
	 */
	public boolean canAcceptTransferable(Transferable transferable)
	{
		if (isFreeEditingText())
			return false;
		try
		{
			if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldRangeItemArrayDataFlavor))
			{
				IFieldRangeItem[] aryRngItem = (IFieldRangeItem[])transferable.getTransferData(IDataDefDataFlavor.IFieldRangeItemArrayDataFlavor);
				boolean bCanAccept = true;
				for (int i = 0; i < aryRngItem.length; i++)
				{
					IFieldRangeItem rngItem = aryRngItem[i];
					if (rngItem instanceof IFieldRangeDataItem)
					{
						IField rangeField = ((IFieldRangeDataItem)rngItem).getFieldRange().getRangeField();
						if (rangeField != null &&
							canAcceptField(rangeField))
						{
							bCanAccept = true;
							break;
						}
						bCanAccept = false;
					}
				}
				return bCanAccept;
			}
			else
			{
				return canAcceptIFieldArrayFromTransferable(transferable);		
			}
		}
		catch (UnsupportedFlavorException e)
		{
			return false;
		}
		catch (IOException e)
		{
			return false;
		}
	}
	/**
	 * Free text mode reports success without changing anything. The position is the target's
	 * index, plus one when dropping after it, or -1 with no target; dropping after index 3 gives
	 * 4. Range items get a move command and fields an insert command. False means no command ran.
	 */
	public boolean acceptTransferable(Object obBefore, boolean bInsertBefore, Transferable transferable)
	{
		Debug.ASSERT(obBefore == null || obBefore instanceof QFilterClause);

		if (isFreeEditingText())
			return true;
		try
		{
			int index = -1;
			if (obBefore != null)
			{
				if (bInsertBefore)
					index = ((QFilterClause)obBefore).getRangeItemIndex();
				else
					index = ((QFilterClause)obBefore).getRangeItemIndex() + 1;
			}
			CommandAction comAction = null;
			if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldRangeItemArrayDataFlavor))
			{
				comAction = createCommandAction(index, (IFieldRangeItem[])transferable.getTransferData(IDataDefDataFlavor.IFieldRangeItemArrayDataFlavor));
			}
			else
			{
				IField[] arField = getIFieldArrayFromTransferable(transferable);
				if (arField != null)
					comAction = createCommandAction(index, arField);
			}
			if (comAction != null)
			{
				CommandUndoManager.Perform(comAction);
				return true;
			}
		}
		catch (UnsupportedFlavorException e)
		{
		}
		catch (IOException e)
		{
		}
		return false;
	}
	/**
	 * The controller decides, per filter type, which fields may be used.
	 */
	protected boolean canAcceptField(IField field)
	{
		return m_dataDefController.canUseInFilter(getFilterType(), field);
	}
	protected CommandAction createCommandAction(int nIndex, IField[] arField)
	{
		Debug.ASSERT(!isFreeEditingText());
		return new InsertRecordFieldRangeItemCommandAction(getDataDefController(), getFilterType(), nIndex, arField);
	}
	protected CommandAction createCommandAction(int nIndex, IFieldRangeItem[] arRange)
	{
		Debug.ASSERT(!isFreeEditingText());
		return new MoveRecordFieldRangeItemAction(getDataDefController(), getFilterType(), nIndex, arRange);
	}
	public void insertOperator(Object obBefore, boolean bInsertBefore, String strOperator)
	{
		Debug.ASSERT(!isFreeEditingText());
		int index = getFieldIndex(obBefore);
		if (!bInsertBefore)
			index++;
		CommandUndoManager.Perform(
			new InsertFilterOperatorCommandAction(getDataDefController(), getFilterType(), index, strOperator));
	}
	/**
	 * Splits the clause indexes into runs. A run continues only while each index is one above the
	 * previous one in the given order. Each run gets a left operator at its start and a right
	 * operator before the index after its end. For indexes 1, 2, 3, 6 the pairs are (1, left), (4,
	 * right), (6, left), (7, right), all in one command. The arrays hold twice the clause count,
	 * the most that runs can need.
	 */
	public void addBrackets(Object[] aryobClause, String strBOpLeft, String strBOpRight)
	{
		Debug.ASSERT(!isFreeEditingText());
		int nCount = 0;
		int[] arIndex = new int[aryobClause.length * 2];
		String[] arOp = new String[arIndex.length];
		int nLastIndex = -1;
		for (int i = 0; i < aryobClause.length; i++)
		{
			int currIndex = getFieldIndex(aryobClause[i]);
			if (nLastIndex == -1)
			{
				nLastIndex = currIndex;
				arIndex[nCount] = currIndex;
				arOp[nCount++] = strBOpLeft;
			}
			else if (currIndex == nLastIndex + 1)
			{
				nLastIndex = currIndex;
			}
			else
			{
				arIndex[nCount] = nLastIndex + 1;//insert before
				arOp[nCount++] = strBOpRight;
				nLastIndex = currIndex;
				arIndex[nCount] = currIndex;
				arOp[nCount++] = strBOpLeft;
			}
		}
		// Closes the last run. With no clauses this is skipped and an empty command is performed.
		if (nLastIndex >= 0)
		{
			arIndex[nCount] = nLastIndex + 1; // insert before 
			arOp[nCount++] = strBOpRight;
		}
		int[] nIndexes = new int[nCount];
		String[] strOps = new String[nCount];
		System.arraycopy(arIndex, 0, nIndexes, 0, nCount);
		System.arraycopy(arOp, 0, strOps, 0, nCount);
		CommandUndoManager.Perform(
			new InsertFilterOperatorCommandAction(getDataDefController(), getFilterType(), nIndexes, strOps));
	}
	/**
	 * After the base refresh, finds the clause whose range item is the pending item, compared by
	 * identity. It selects that clause and runs the default action on it. The pending state is
	 * then cleared even if nothing matched, so this fires once.
	 */
	protected void onExternalModelChanged()
	{
		super.onExternalModelChanged();
		if (m_newRangeItem != null &&
			m_nNewRangeItemIndex >= 0)
		{
			QFilterClause clause = null;
			int i;
			int count = m_vtrClauses.size();
			for (i = 0; i < count; i++)
			{
				QFilterClause c1 = (QFilterClause)m_vtrClauses.elementAt(i);
				if (c1.getFieldRangeItem() == m_newRangeItem)
				{
					clause = c1;
					break;
				}
			}
			if (clause != null)
			{
				m_selectionModel.setSelection(clause);
				if (clause.getFieldRangeItem() instanceof IFieldRangeDataItem)
					m_popupMenuPlugIn.doDefaultAction(m_popupMenuPlugIn.getFieldPanel(), clause);
			}
			m_nNewRangeItemIndex = -1;
			m_newRangeItem = null;
		}
	}
	/**
	 * Only data range items are remembered. Among adds before the next refresh, the lowest index
	 * wins: adds at 4 then 2 keep 2, and a later add at 5 is ignored.
	 */
	protected void onDataDefFilterAdded(int newIndex, IFieldRangeItem rangeItem)
	{
		if (rangeItem instanceof IFieldRangeDataItem)
		{
			if (newIndex >= 0 && newIndex <= m_nNewRangeItemIndex
				|| m_nNewRangeItemIndex == -1)
			{
				m_nNewRangeItemIndex = newIndex;
				m_newRangeItem = (IFieldRangeDataItem)rangeItem;
			}
		}
	}
	/**
	 * Adds a range item array flavor, built from the dragged clauses.
	 */
	class QFilterClauseTransferable extends QFieldPanelModelTransferable
	{
		public QFilterClauseTransferable(Object[] aryobValue)
		{
			super(aryobValue);
		}
		public DataFlavor[] getTransferDataFlavors()
		{
			// The extended flavor list is built once and shared by all instances through a static
			// field.
			if (sm_FilterClauseTransferable_SupportedDataFlavors == null)
			{
				DataFlavor[] orgFlavors = super.getTransferDataFlavors();
				sm_FilterClauseTransferable_SupportedDataFlavors = new DataFlavor[orgFlavors.length + 1];
				System.arraycopy(orgFlavors, 0, sm_FilterClauseTransferable_SupportedDataFlavors, 0, orgFlavors.length);
				sm_FilterClauseTransferable_SupportedDataFlavors[orgFlavors.length] = 
					IDataDefDataFlavor.IFieldRangeItemArrayDataFlavor;
			}
			return sm_FilterClauseTransferable_SupportedDataFlavors;
		}
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
		{
			if (flavor.equals(IDataDefDataFlavor.IFieldRangeItemArrayDataFlavor))
			{
				// Built on first request, then reused.
				if (m_aryIFieldRangeItems == null)
				{
					m_aryIFieldRangeItems = new IFieldRangeItem[m_aryobValue.length];
					for (int i = 0; i < m_aryobValue.length; i++)
					{
						Debug.ASSERT(m_aryobValue[i] instanceof QFilterClause);
						m_aryIFieldRangeItems[i] = ((QFilterClause)m_aryobValue[i]).getFieldRangeItem();
					}
				}
				return m_aryIFieldRangeItems;
			}
			return super.getTransferData(flavor);
		}
		protected IFieldRangeItem[] m_aryIFieldRangeItems;
	}
	protected QFilterFieldPanelPopupMenuPlugIn m_popupMenuPlugIn;
	protected QPanelFilterModelSelectionModel m_selectionModel;
	/**
	 * -1 means no added item is pending.
	 */
	protected int m_nNewRangeItemIndex = -1;
	protected IFieldRangeDataItem m_newRangeItem = null;
	protected static DataFlavor[] sm_FilterClauseTransferable_SupportedDataFlavors = null;
}
