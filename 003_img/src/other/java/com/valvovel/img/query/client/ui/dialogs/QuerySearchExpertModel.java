/*
 * Adapts a search dialog's model onto a select-expert model: group context, field list and filter
 * calls are forwarded to a QuerySearchSelectExpertModel created in the constructor and given the
 * current filter. That model's setModified calls are routed back to this class's abstract
 * setModified, so a subclass receives modification notices from both. A separate editable list
 * holds the result fields.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.experts.search.model.SearchExpertModel;
import com.valvovel.img.experts.select.model.SelectExpertModel;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.ui.GroupContentViewContext;
import com.valvovel.img.query.client.ui.helpers.DefaultEditableListModel;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.rowset.IGroupPath;
import javax.swing.ListModel;

public abstract class QuerySearchExpertModel implements SearchExpertModel {

	public QuerySearchExpertModel(
		QueryDocument queryDocument,
		IFilter currentFilter) {
		super();

		// createSelectExpertModel is called from the constructor, so an override runs before a
		// subclass's own field initializers.
		m_selectExpertModel = createSelectExpertModel(queryDocument);
		m_selectExpertModel.setFilter(currentFilter);
	}
//=================================
//	Group Path etc...
//=================================
	public GroupContentViewContext getGroupContentViewContext() {
		return m_selectExpertModel.getGroupContentViewContext();
	}
  //---------------------------------------------------------------------------
	public void setGroupContentViewContext(GroupContentViewContext context) {
		m_selectExpertModel.setGroupContentViewContext(context);
	}
  //---------------------------------------------------------------------------
	public IGroupPath getSearchGroupPath() {
		// Needs a group content view context to have been set; with none, the chained call throws
		// NullPointerException.
		return m_selectExpertModel.getGroupContentViewContext().getCurrentGroupPath();
	}
  //---------------------------------------------------------------------------
	public String getSearchGroupPathText() {
		return m_selectExpertModel.getGroupContentViewContext().getCurrentGroupPathText();
	}
//=================================
// Field List
//=================================
  //---------------------------------------------------------------------------
	public ListModel getFieldListModelEx(boolean useMeaningfulName) {
		return m_selectExpertModel.getFieldListModelEx(useMeaningfulName);
	}
//=================================
// Filter
//=================================
	public IFilter getFilter() {
		return m_selectExpertModel.getFilter();
	}
//=================================
//	Select Expert Model to use
//=================================
	public SelectExpertModel getSelectExpertModel() {
		return m_selectExpertModel;
	}
//=================================
// Field List for ResultFields
//=================================
	public EditableListModel getResultFieldListModel() {
		return m_resultFieldListModel;
	}
//=================================
//  Accept
//=================================
  public void accept() {
  	//nothing
  }
//=================================
//  Protected Members
//=================================
  protected QuerySearchSelectExpertModel m_selectExpertModel;
 	/**
 	 * Initialized after super() returns and before the constructor body, so this list exists
 	 * before m_selectExpertModel is created.
 	 */
 	protected EditableListModel m_resultFieldListModel = createResultFieldListModel();
  protected abstract void setModified(boolean status);

	protected QuerySearchSelectExpertModel createSelectExpertModel(QueryDocument queryDocument) {
		// The anonymous subclass forwards each modification flag to the enclosing model.
		return new QuerySearchSelectExpertModel(queryDocument) {
			public void setModified(boolean status) {
				QuerySearchExpertModel.this.setModified(status);
			}
		};
	}

	protected EditableListModel createResultFieldListModel() {
		return new DefaultEditableListModel();
	}
}
