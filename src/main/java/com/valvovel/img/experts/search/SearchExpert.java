package com.valvovel.img.experts.search;

import com.valvovel.img.experts.search.model.SearchExpertModel;
import com.valvovel.img.experts.select.SelectExpert;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.MultiDialogPaneComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * The search expert: a tabbed pane of three pages, the select expert for the search condition,
 * the choice of result fields, and the table of found records. Verifying with commit hands the
 * condition and fields to the model, whose accept runs the search and fills the result table.
 */
public class SearchExpert extends DialogPaneComponent
{
	protected SearchExpertModel m_searchExpertModel;

	protected MultiDialogPaneComponent m_expertHolder = new MultiDialogPaneComponent();
	protected SelectExpert m_selectExpert = new SelectExpert();
	protected ChooseListItemsExpert m_chooseFieldsExpert = new ChooseListItemsExpert();
	protected JTable m_resultTable = new JTable();

	protected Component m_selectExpertPage = m_selectExpert;
	protected Component m_chooseFieldsPage = m_chooseFieldsExpert;
	protected Component m_resultTablePage = new JScrollPane(m_resultTable);

	public SearchExpert()
	{
		m_expertHolder.addDialogPage(m_selectExpertPage, Config.GetResourceString("SearchExpert.SelectPage"));
		m_expertHolder.addDialogPage(m_chooseFieldsPage, Config.GetResourceString("SearchExpert.FieldsPage"));
		m_expertHolder.addDialogPage(m_resultTablePage, Config.GetResourceString("SearchExpert.ResultPage"));
		// The holder's changes are this expert's changes.
		m_expertHolder.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) { setModified(m_expertHolder.isModified()); }
		});

		setLayout(new BorderLayout());
		add(m_expertHolder, BorderLayout.CENTER);
	}

	public SearchExpertModel getModel()
	{
		return m_searchExpertModel;
	}

	/**
	 * The select expert edits the model's select expert model; the result fields are chosen from
	 * its field list into the model's result field list.
	 */
	public void setModel(SearchExpertModel searchExpertModel, boolean acceptFieldRangeAsFlush)
	{
		m_searchExpertModel = searchExpertModel;
		m_selectExpert.setModel(searchExpertModel.getSelectExpertModel(), acceptFieldRangeAsFlush);
		m_chooseFieldsExpert.setModels(searchExpertModel.getSelectExpertModel().getFieldListModel(),
									   searchExpertModel.getResultFieldListModel());
		searchExpertModel.getSelectExpertModel().setChooseFieldsExpert(m_chooseFieldsExpert);
		setModified(false);
	}

	public JTable getResultTable()
	{
		return m_resultTable;
	}

	public boolean verify(boolean finishNow)
	{
		if (!m_expertHolder.verify(finishNow))
			return false;
		if (finishNow)
			m_searchExpertModel.accept();
		return true;
	}
}
