/*
 * Lets an edit pane change one top-N or bottom-N sort of the controller's data definition. The
 * constructor copies the sort's settings into fields, the pane reads and changes them through the
 * getters and setters, and accept writes them back inside one controller transaction. The sort at
 * the given index is expected to be an ITopNSort; Config.Assert checks this before the cast.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.ITopNSort;
import com.valvovel.img.query.datadefinition.SortDirection;

public class TopNSortEditQueryModel implements TopNSortEditPane.TopNSortEditModel
{
	protected DataDefController	m_controller;
	protected int				m_sortIdx;
	protected String			m_fieldName;

	// Parameters collected from the UI
	protected int				m_sortKind;
	protected int				m_n;
	protected boolean			m_includeOthers;
	protected String			m_othersName;
	protected boolean			m_sortAllAscending;

	public TopNSortEditQueryModel(DataDefController controller, int sortIdx)
	{
		m_controller = controller;
		m_sortIdx = sortIdx;
		// Load initial values from the current definition for the specified sort
		Config.Assert(m_controller.getDataDefinition().getSorts(sortIdx) instanceof ITopNSort);
		ITopNSort topNSort =
			(ITopNSort)m_controller.getDataDefinition().getSorts(sortIdx);
		m_fieldName = topNSort.getSortField().getLongName();
		m_n = topNSort.getNIndividualGroups();
		// Include-others is the negation of the definition's discard-others flag, and accept
		// negates it again when writing.
		m_includeOthers = !topNSort.getDiscardOthers();
		m_othersName = topNSort.getNotInTopBottomName();
		SortDirection sortDirection = topNSort.getDirection();
		// True for every direction except descending, so a top N or bottom N sort loads as
		// ascending.
		m_sortAllAscending = sortDirection != SortDirection.inDescendingOrder;
		// Sort kinds: 0 = top N, 1 = bottom N, 2 = sort all
		m_sortKind = 2;
		// Any direction other than top N or bottom N order keeps kind 2, sort all.
		if (sortDirection.value() == SortDirection._inTopNOrder)
			m_sortKind = 0;
		else if (sortDirection.value() == SortDirection._inBottomNOrder)
			m_sortKind = 1;
	}

	public int getSortKind()
		{return m_sortKind;}
	public void setSortKind(int sortKind)
		{m_sortKind = sortKind;}
	public int getN()
		{return m_n;}
	public void setN(int n)
		{m_n = n;}
	public boolean getIncludeOthers()
		{return m_includeOthers;}
	public void setIncludeOthers(boolean includeOthers)
		{m_includeOthers = includeOthers;}
	public String getOthersName()
		{return m_othersName;}
	public void setOthersName(String othersName)
		{m_othersName = othersName;}
	public boolean getSortAllAscending()
		{return m_sortAllAscending;}
	public void setSortAllAscending(boolean sortAllAscending)
		{m_sortAllAscending = sortAllAscending;}
	public String getSortFieldName()
		{return m_fieldName;}

	public boolean accept()
	{
		boolean retValue;
		m_controller.beginTransaction();
		try
			{
			try
				{
				// Kind 2 writes ascending or descending from the flag; kinds 0 and 1 override it,
				// so kind 1 writes inBottomNOrder whatever the flag holds.
				SortDirection sortDirection = m_sortAllAscending ?
					SortDirection.inAscendingOrder : SortDirection.inDescendingOrder;
				if (m_sortKind == 0)
					sortDirection = SortDirection.inTopNOrder;
				else if (m_sortKind == 1)
					sortDirection = SortDirection.inBottomNOrder;
				m_controller.setTopNSortProperties(m_sortIdx, sortDirection, m_othersName,
					m_n, !m_includeOthers);
				retValue = true;
				}
			catch (DataDefException e)
				{
				// A DataDefException is traced and reported as a false result instead of being
				// thrown.
				Config.Trace(
					"accept TopN/BottomN sort changes: " +
					e.getMessage()
					);
				retValue = false;
				}
			}
		finally
			{
			// Runs on every path, so the transaction also ends when another exception propagates.
			m_controller.endTransaction();
			}
		return retValue;
	}
}
