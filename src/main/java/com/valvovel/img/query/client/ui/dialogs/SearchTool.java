package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.experts.search.SearchExpert;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.JTableEx;
import com.valvovel.img.query.datadefinition.IFilter;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;

/**
 * The search expert of a query document: above the expert it shows the search expression and the
 * group it searches in. Its result table is watched by a SearchResultSelectionListener: Enter on a
 * found record tells the search result listeners its group path and record number, a double-click
 * shows the record's field contents.
 */
public class SearchTool extends SearchExpert
{
	public static final String LABEL_EXPRESSION = "SearchTool.Expression";
	public static final String LABEL_GROUP_CONTEXT = "SearchTool.GroupContext";

	protected QueryDocument m_queryDocument;
	protected JLabel m_expressionLabel = new JLabel();
	protected JLabel m_groupContextLabel = new JLabel();
	protected SearchResultSelectionListener m_selectionListener;

	public SearchTool(QueryDocument queryDocument)
	{
		m_queryDocument = queryDocument;
		JPanel info = new JPanel(new GridLayout(2, 1));
		info.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
		info.add(m_expressionLabel);
		info.add(m_groupContextLabel);
		add(info, BorderLayout.NORTH);
		setExpressionText("");
		setGroupContextText("");
		JTableEx resultTable = new JTableEx();
		m_resultTable = resultTable;
		((JScrollPane)m_resultTablePage).setViewportView(resultTable);
		m_selectionListener = new SearchResultSelectionListener(resultTable, queryDocument);
		resultTable.addMouseListener(m_selectionListener);
		resultTable.addKeyListener(m_selectionListener);
		resultTable.addFocusListener(m_selectionListener);
	}

	public QueryDocument getQueryDocument()
	{
		return m_queryDocument;
	}

	/** The search expression; an empty filter gives none (null). */
	public void setExpressionText(String text)
	{
		m_expressionLabel.setText(Config.GetResourceString(LABEL_EXPRESSION) + " " + (text != null ? text : ""));
	}

	public void setGroupContextText(String text)
	{
		m_groupContextLabel.setText(Config.GetResourceString(LABEL_GROUP_CONTEXT) + " " + (text != null ? text : ""));
	}

	/** The filter the search expert edits. */
	public IFilter getSearchFilter()
	{
		return getModel() instanceof QuerySearchExpertModel ? ((QuerySearchExpertModel)getModel()).getFilter() : null;
	}

	/** The search condition as formula text, or null without a model. */
	public String getSearchFormula()
	{
		IFilter filter = getSearchFilter();
		return filter != null ? filter.computeText() : null;
	}

	/** The query's fields changed: the expert offers the new ones. */
	public void update()
	{
		if (getModel() instanceof QuerySearchExpertModel)
			((QuerySearchSelectExpertModel)((QuerySearchExpertModel)getModel()).getSelectExpertModel()).updateFieldList();
	}

	/** Runs the search and shows the records found. */
	public boolean search()
	{
		if (!verify(true))
			return false;
		m_expertHolder.gotoDialogPage(m_resultTablePage);
		return true;
	}

	public void addSearchResultSelectedListener(SearchResultSelectedListener l)
	{
		m_selectionListener.addSearchResultSelectedListener(l);
	}

	public void removeSearchResultSelectedListener(SearchResultSelectedListener l)
	{
		m_selectionListener.removeSearchResultSelectedListener(l);
	}

	public void dispose()
	{
		m_resultTable.removeMouseListener(m_selectionListener);
		m_resultTable.removeKeyListener(m_selectionListener);
		m_resultTable.removeFocusListener(m_selectionListener);
		if (getModel() instanceof QuerySearchExpertModel)
		{
			QuerySearchSelectExpertModel selectModel = ((QuerySearchExpertModel)getModel()).m_selectExpertModel;
			selectModel.m_dataDefController.removeDataDefChangeListener(selectModel.m_dataDefChangeListener);
		}
	}
}
