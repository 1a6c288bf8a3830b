/*
 * Keeps two lists of FieldItem entries for a search dialog and rebuilds both whenever the
 * controller reports a field change. The list returned for useMeaningfulName true follows the
 * column configuration of the current group level, or the result fields when that level is
 * negative; the other list always holds the result fields. _setupFieldList rebuilds a list in
 * place and reuses existing FieldItem objects for fields that stay configured. updateFieldList
 * reads the level from the group context and rebuilds the first list only when the level changes.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeAdapter;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.ui.GroupContentViewContext;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.DefaultListModel;

import java.util.Vector;

public abstract class QuerySearchSelectExpertModel extends QuerySelectExpertModelBase{

	public QuerySearchSelectExpertModel(
		QueryDocument queryDocument) {
		// The field initializers below, including the listener, run after this call and before the
		// next statements, so they are ready when the listener is added.
		super(queryDocument);

		// The listener rebuilds both field lists whenever a field changes; SearchTool.dispose
		// removes it when the tool is dropped, so the controller does not keep this model alive.
		m_dataDefController.addDataDefChangeListener(m_dataDefChangeListener);
		// With the level still at its initial -1, both lists start out holding the result fields.
		setupFieldList();
	}

	protected void finalize(){
		m_dataDefController.removeDataDefChangeListener(m_dataDefChangeListener);
	}

	//=============================================================
	// Modification Flags
	//=============================================================
	protected abstract void setModified(boolean bModified);

	//=============================================================
	//	FieldList Content and format
	//=============================================================
  public DefaultListModel getFieldListModelEx(boolean useMeaningfulName) {
    return useMeaningfulName ? m_fieldListModel : m_resultFromFieldListModel;
  }
	public void setupFieldList(){
		_setupFieldList(m_fieldListModel, m_nFieldListGroupLevel);
		_setupFieldList(m_resultFromFieldListModel, -1);
	}
  //---------------------------------------------------------------------------
  public int indexOfField(Object fieldEntry, boolean useMeaningfulName) {
    return getFieldListModelEx(useMeaningfulName).indexOf(fieldEntry);
  }
  //---------------------------------------------------------------------------
  public IField getIField(Object fieldEntry, boolean useMeaningfulName){
    int i = indexOfField(fieldEntry, useMeaningfulName);
    // Returns null when the entry is not in the chosen list; otherwise the found index is passed
    // to getIField(int, boolean).
    return i == -1 ? null : getIField(i, useMeaningfulName);
  }
  //---------------------------------------------------------------------------
  public IField getIField(int fieldIndex, boolean useMeaningfulName) {
    return ((FieldItem)getFieldListModelEx(useMeaningfulName).getElementAt(fieldIndex)).m_field;
  }

	protected void _setupFieldList(DefaultListModel fieldListModel, int groupLevel){
		Vector configuredFields = null;
		//
		int nConfigured, i;
		// A negative level selects the result fields, with duplicates dropped through indexOf so
		// each field appears once, relying on IField equality.
		if (groupLevel < 0) {
			IDataDefinition datadef = m_dataDefController.getDataDefinition();
			nConfigured = datadef.getResultFieldCount();
			configuredFields = new Vector(nConfigured);
			IField configuredField = null;
			for (i = 0; i < nConfigured; i ++) {
				configuredField
					= datadef.getResultFields(i);
				if (configuredFields.indexOf(configuredField) == -1)
					configuredFields.addElement(configuredField);
			}
			nConfigured = configuredFields.size();
		} else {
			// A non-negative level takes the column configuration's default fields for that level
			// as given, duplicates included.
			IField[] configuredArray = m_rowsetManager.getColumnConfig().getDefaultConfig(groupLevel);
			nConfigured = configuredArray.length;
			configuredFields = new Vector(nConfigured);
			for (i = 0; i < nConfigured; i ++)
				configuredFields.addElement(configuredArray[i]);
		}

		// Mark the configured fields
		int nFieldItems = fieldListModel.getSize();
		// Existing entries whose field is still configured replace the bare IField in the
		// configured list, so the same FieldItem objects survive the rebuild.
		for (i = 0; i < nFieldItems; i ++) {
			FieldItem fieldItem = (FieldItem)fieldListModel.getElementAt(i);
			// If field appears in the Configured list,
			// replace it with this Field Item item
			int nIndex = configuredFields.indexOf(fieldItem.m_field);
			if (nIndex != -1)
				configuredFields.setElementAt(fieldItem, nIndex);
		}

		// Create field items for IFields
		for (i = 0; i < nConfigured; i ++) {
			Object fieldItem = configuredFields.elementAt(i);
			if (fieldItem instanceof IField) {
				fieldItem = new FieldItem((IField)fieldItem);
				configuredFields.setElementAt(fieldItem, i);
			}
			Config.Assert(fieldItem instanceof FieldItem);
			// New entries are appended after the old ones and the old range is removed afterwards.
			// Old [A,B] with configured [B,C] gives [A,B,B,C], the second B being the same item,
			// and removing 0 to 1 leaves [B,C].
			fieldListModel.addElement(fieldItem);
		}
		// Remove all old field items
		if (nFieldItems > 0)
			fieldListModel.removeRange(0, nFieldItems - 1);
	}
	//=============================================================
	//	Group Context
	//=============================================================
  public void setGroupContentViewContext(GroupContentViewContext context) {
    // Only stores the context; the field list is not rebuilt until updateFieldList is called.
    if (m_groupContext != context) {
      m_groupContext = context;
    }
  }
  //-------------------------------------------------------------------------
  public GroupContentViewContext getGroupContentViewContext() {
    return m_groupContext;
  }
  //-------------------------------------------------------------------------
  // Current Field List Group Level
  public void setFieldListGroupLevel(int groupLevel) {
    // Rebuilds only the group-level list and marks the model modified, leaving the result-field
    // list as it is; passing the current level does nothing.
    if (m_nFieldListGroupLevel != groupLevel) {
      m_nFieldListGroupLevel = groupLevel;
      _setupFieldList(m_fieldListModel, groupLevel);
      setModified(true);
    }
  }
  //-------------------------------------------------------------------------
  public int getFieldListGroupLevel() {
    return m_nFieldListGroupLevel;
  }
  //-------------------------------------------------------------------------
	public void updateFieldList() {
	    // Without a context the level is -1, so the list shows the result fields.
	    int groupLevel = -1;
	    if (m_groupContext != null)
	      groupLevel = m_groupContext.getCurrentGroupLevel();
	    setFieldListGroupLevel(groupLevel);
	}
	//=============================================================
	//	Protected Variables
	//=============================================================
	protected GroupContentViewContext m_groupContext;
	protected int m_nFieldListGroupLevel = -1;

	protected DefaultListModel m_resultFromFieldListModel = new DefaultListModel();

	/**
	 * Each field change rebuilds both lists, the first one at the current group level.
	 */
	protected DataDefChangeListener m_dataDefChangeListener = new DataDefChangeAdapter() {
    public void onFieldChanged(FieldChangeEvent evt) {
      setupFieldList();
    }
	};
}
