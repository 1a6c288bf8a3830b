/*
 * Connects a search-expert model to a SearchTool. The model shows filter text and group context in
 * the tool when it is built. On accept, it collects the fields for each result-list entry and
 * fetches a fresh result table for the group path and filter. That table is installed in the tool,
 * and the previous one is disposed.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.experts.search.SearchExpert;
import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFilter;

import java.util.Vector;

class STQuerySearchExpertModel extends QuerySearchExpertModel
{
	public
	STQuerySearchExpertModel(SearchTool searchTool, IFilter filter)
	{
		super(searchTool.m_queryDocument, filter);
		m_searchTool = searchTool;
		// Both texts come from the same filter text; with no filter, the expression is empty and
		// the group context is "[]".
		m_searchTool.setExpressionText((filter != null) ? filter.computeText() : "");
		m_searchTool.setGroupContextText((filter != null) ? filter.computeText() : "[]");
	}

	public void accept()
	{
		// accept filter ...
		super.accept();

		// update group and filter text ...
		IFilter filter = m_selectExpertModel.getFilter();
		// Result-list entries that map to no IField are skipped, so the fetched columns can be
		// fewer than the list entries.
		int fieldCount = m_resultFieldListModel.getSize();
		Vector fields = new Vector(fieldCount);
		for (int nField = 0; nField < fieldCount; nField++) {
			Object fieldItem = m_resultFieldListModel.getElementAt(nField);
			IField field = m_selectExpertModel.getIField(fieldItem, false);
			if (field != null)
				fields.addElement(field);
		}		
		
		m_searchTool.setExpressionText((filter != null) ? filter.computeText() : "");
		String groupPath = getSearchGroupPathText();
		if (groupPath == null)
			groupPath = "";
		if (groupPath != null)
			m_searchTool.setGroupContextText(groupPath);

		// fetch search result ...
		RecordSearchTableModel resultTableModel = 
			m_searchTool.m_queryDocument.getRowsetManager().fetchSearchResult(
				getSearchGroupPath(), filter, fields);
		((SearchExpert) m_searchTool).getResultTable().setModel(resultTableModel);
		// The old model is disposed only after the new one is already installed in the table.
		if (m_resultTableModel != null)
			m_resultTableModel.dispose();
		m_resultTableModel = resultTableModel;
	}
		
	/**
	 * The search tool must also be a DialogPaneComponent, just as accept requires it to be a
	 * SearchExpert.
	 */
	protected void setModified(boolean modified)
	{
		((DialogPaneComponent) m_searchTool).setModified(modified);
	}
	
	protected SearchTool m_searchTool;
	protected RecordSearchTableModel m_resultTableModel;
}
