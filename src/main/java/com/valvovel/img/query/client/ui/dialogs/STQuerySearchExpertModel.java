/*
 * Connects the query search expert model to a SearchTool panel. The constructor and accept push
 * the filter text and the search group text into the tool, and accept also fetches a new result
 * table model through the rowset manager and installs it in the tool's result table. The model
 * also serves as that table's value type provider, mapping a view column to the field at the same
 * position in the result field list.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import com.valvovel.img.query.client.ui.resultpanel.FieldValueRenderer;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFilter;
import javax.swing.JList;
import javax.swing.JTable;

import java.util.Vector;

public class STQuerySearchExpertModel extends QuerySearchExpertModel implements FieldValueRenderer.ValueTypeProvider
{
	protected SearchTool m_searchTool;
	protected RecordSearchTableModel m_resultTableModel;
	
	public STQuerySearchExpertModel(SearchTool searchTool, IFilter filter)
	{
		super(searchTool.m_queryDocument, filter);
		
		m_searchTool = searchTool;
		m_searchTool.setExpressionText(
				filter != null ? filter.computeText() : "");
		// Without a filter the group context shows "[]", while the expression text above is left
		// empty.
		m_searchTool.setGroupContextText(
				filter != null ? filter.computeText() : "[]");
	}
	
	public void finalize() {Debug.TRACE_FINALIZE(this);}
	
	public void accept()
	{
		super.accept();
		
		IFilter filter = m_selectExpertModel.getFilter();
		int size = m_resultFieldListModel.getSize();
		Vector resultFieldList = new Vector(size);
		// Entries that getIField cannot resolve are skipped, so the fetched columns can be fewer
		// than the list entries.
		for (int i = 0; i < size; i++) {
			Object listNode = m_resultFieldListModel.getElementAt(i);
			IField field = m_selectExpertModel.getIField(listNode, false);
			if (field != null)
				resultFieldList.addElement(field);
		}
		
		String searchText = m_searchTool.getSearchFormula();
		m_searchTool.setExpressionText(
				searchText != null ? searchText : "");
		searchText = getSearchGroupPathText();
		m_searchTool.setGroupContextText(
				searchText != null ? searchText : "");
		
		RecordSearchTableModel resultTableModel =
			m_searchTool.m_queryDocument.getRowsetManager().fetchSearchResult(
					getSearchGroupPath(), filter, resultFieldList);
		JTable resultTable = m_searchTool.getResultTable();
		resultTable.setModel(resultTableModel);
		resultTable.setDefaultRenderer(IFieldValue.class, new FieldValueRenderer(this));
		
		// The old model is disposed only after the table has switched to the new one, so the table
		// never displays a disposed model.
		if (m_resultTableModel != null)
			m_resultTableModel.dispose();
		
		m_resultTableModel = resultTableModel;
	}
	
	public int getMode() {return MODE_SEARCH_TOOL;}
	
	public void setModified(boolean isModified)
	{
		m_searchTool.setModified(isModified);
	}
	
	/**
	 * The view column index is used directly as a position in the result field list; tables other
	 * than the tool's result table always get null.
	 */
	public FieldValueType getValueType(JTable table, Object listNode, int modelRowIndex, int viewColumnIndex)
	{
		if (table == m_searchTool.getResultTable()) {
			Object resultFieldListNode =
				m_resultFieldListModel.getElementAt(viewColumnIndex);
			IField iField = m_selectExpertModel.getIField(
					resultFieldListNode, false);
			if (iField != null)
				return iField.getType();
		}
		return null; // default cell renderer
	}
	
	public FieldValueType getValueType(JList list, Object listNode, int modelRowIndex)
	{
		// no list value expected at all
		return null;
	}
	
	public RecordSearchTableModel getResultTableModel() {return m_resultTableModel;}
}
