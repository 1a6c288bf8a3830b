/*
 * Builds the prompt entries for a query's parameter fields and writes the user's edits back
 * through the data-definition controller. The constructor creates one PromptingItem for each of
 * the data definition's parameter fields, then one for each parameter of every procedure table in
 * the database. Each item pairs a field with a single- or multi-valued value holder, a text
 * conversion model and a browse list built on first use. accept then sends the value of each
 * changed item to the controller between one beginTransaction and endTransaction pair.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.fieldrange.FieldValueListModel;
import com.valvovel.img.query.client.ui.fieldrange.QueryFieldValueBrowseListModel;
import com.valvovel.img.query.client.ui.fieldrange.QueryFieldValueConversionModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.SimpleListDataAdapter;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.IProcedure;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;

public class ParameterFieldPromptingQueryModel
	implements ParameterFieldPromptingModel {

	protected DataDefController m_controller;
	protected RowsetManager				m_rowsetManager;
	protected PromptingItem[]			m_promptingItems;

	//-------------------------------------------------------------------------
	public ParameterFieldPromptingQueryModel(
		DataDefController controller,
		RowsetManager rowsetManager) {

		// Assigned before any item is built, because each PromptingItem's constructor and browse
		// list read these outer fields.
		m_controller = controller;
		m_rowsetManager = rowsetManager;

		IDataDefinition datadef = m_controller.getDataDefinition();
		IDatabase database = m_controller.getDatabase();
		int nFields = datadef.getParameterFieldCount();
		int nParams = database.getParameterCount();

		// Slots 0 to nFields-1 hold the data definition's fields, and procedure parameters follow
		// from index nFields. With 2 fields and procedures of 1 and 3 parameters, the items sit at
		// 0-1, 2 and 3-5.
		m_promptingItems = new PromptingItem[nFields + nParams];
		//
		for (int i = 0; i < nFields; i ++) {
			IParameterField field = datadef.getParameterFields(i);
			m_promptingItems[i] = new PromptingItem(field);
		}
		//
		int nTables = database.getTableCount();
		int offset = nFields;
		for (int i = 0; i < nTables; i ++) {
			ITable table = database.getTables(i);
			// Only tables that are procedures contribute parameters; their parameters are placed
			// in the order the database returns the tables.
			if (table instanceof IProcedure) {
				IProcedure proc = (IProcedure)table;
				// nParams is reused here for this procedure's own count, and each procedure
				// writes from the running offset, after the slots of the earlier ones.
				nParams = proc.getParameterCount();
				for (int j = 0; j < nParams; j ++) {
					IParameterField procParam = proc.getParameters(j);
					m_promptingItems[offset++] = new PromptingItem(procParam);
				}
			}
		}
	}

	//-------------------------------------------------------------------------
	public ParameterFieldPromptingModel.PromptingItem[] getPromptingItems() {
		return m_promptingItems;
	}

	//-------------------------------------------------------------------------
	public boolean accept() {
		int i;
		// check if anything needs to be done
		boolean isDirty = false;
		// The first pass only looks for a changed item; when there is none, no transaction is
		// opened and accept reports success.
		for (i = 0; i < m_promptingItems.length; i ++) {
			if (m_promptingItems[i].isChanged()) {
				isDirty = true;
				break;
			}
		}
		if (!isDirty)
			return true;

		boolean result = true;
		// All writes happen between beginTransaction and endTransaction, and the finally block
		// ends the transaction even when a write throws.
		m_controller.beginTransaction();
		// Because the try encloses the loop, the first DataDefException stops the remaining items
		// from being written and makes accept return false.
		try {
			for (i = 0; i < m_promptingItems.length; i ++) {
				PromptingItem item = m_promptingItems[i];
				if (item.isChanged()) {
					// Multi-valued fields receive the whole list as an array, which is null when
					// the list is empty (see getMultiValues).
					if (item.m_parameterField.isMultiValue()) {
						IFieldValue[] values = item.getMultiValues();
						m_controller.setParameterFieldCurrentValue(item.m_parameterField, values);
					} else {
						IFieldValue value = item.getSingleValue();
						Config.Trace("** Modifying Param Field " + item.m_parameterField.getLongName()
												 + " Value: " + value);
						m_controller.setParameterFieldCurrentValue(item.m_parameterField, value);
					}
				}
			}
		} catch (DataDefException e) {
			Config.Trace("accept parameter field value exception: " + e.getMessage());
			result = false;
		} finally {
			m_controller.endTransaction();
		}
		return result;
	}

	//=========================================================================
	//	PromptingItem
	//=========================================================================
	public class PromptingItem
		implements ParameterFieldPromptingModel.PromptingItem {

		protected IParameterField				m_parameterField;
		/**
		 * Converts between IFieldValue and text for this field's type; the value holders and the
		 * default-value list share it.
		 */
		protected QueryFieldValueConversionModel	m_conversionModel;
		/**
		 * Built on the first call to getBrowseListModel and reused afterwards.
		 */
		protected ListModel										m_browseListModel;
		protected PromptValue 				m_value;

	  //-----------------------------------------------------------------------
		public PromptingItem(IParameterField field) {
			m_parameterField = field;
			m_conversionModel = new QueryFieldValueConversionModel(
				m_controller, m_parameterField.getType().value());
			m_conversionModel.setAllowEmptyString(true);
			//
			if (m_parameterField.isMultiValue())
				m_value = new MultiValuedPromptValue(field);
			else
				m_value = new SingleValuedPromptValue(field);
		}

	  //-----------------------------------------------------------------------
		public String getFieldName() {
			return m_parameterField.getLongName();
		}

	  //-----------------------------------------------------------------------
		public String getPrompt() {
			String prompt = m_parameterField.getDescription();
			// A missing description yields an empty prompt rather than null.
			return (prompt != null) ? prompt : "";
		}

	  //-----------------------------------------------------------------------
		public PromptValue getPromptValue() {
			return m_value;
		}

	  //-----------------------------------------------------------------------
	  public FromTextInterface getTextToValueInterface(){
	    return m_conversionModel;
	  }

	  //-----------------------------------------------------------------------
		public ListModel getBrowseListModel() {
			// Chosen once per item: a list of the field's default values when it offers them,
			// otherwise values browsed from the field's browse field through the rowset manager.
			if (m_browseListModel == null) {
				int nDefaultValues = m_parameterField.getDefaultValueCount();
				// A single default on a single-valued field is not offered as a choice list, since
				// it can already serve as the initial value in SingleValuedPromptValue. With 1
				// default and isMultiValue false, nDefaultValues becomes 0 and the browse list is
				// used; with 3 defaults, or 1 on a multi-valued field, the default list is used.
				if (nDefaultValues == 1 && !m_parameterField.isMultiValue())
					nDefaultValues = 0;
				if (nDefaultValues > 0) {
					m_browseListModel
						= new DefaultValueListModel(
								m_parameterField, m_conversionModel);
				} else {
					IField browseField = m_parameterField.getBrowseField();
					m_browseListModel
						= new QueryFieldValueBrowseListModel(
								m_rowsetManager, browseField);
				}
			}
			return m_browseListModel;
		}

		// Whether the prompted value differs from the field's current value
	  //-----------------------------------------------------------------------
		public boolean isChanged() {
			if (m_value instanceof ParameterFieldPromptingModel.SingleValuedPromptValue) {
				// Compared with the field's current value at the time of the call, not with the
				// value captured when the item was built.
				IFieldValue origValue = m_parameterField.getCurrentValue();
				return ((SingleValuedPromptValue)m_value).isChanged(origValue);
			} else {
				return ((MultiValuedPromptValue)m_value).isChanged();
			}
		}

	  //-----------------------------------------------------------------------
		public IFieldValue getSingleValue() {
			// Returns null for multi-valued items; accept calls this only for single-valued
			// fields.
			if (m_value instanceof ParameterFieldPromptingModel.SingleValuedPromptValue)
				return ((SingleValuedPromptValue)m_value).getCurrentValue();
			else
				return null;
		}

	  //-----------------------------------------------------------------------
		public IFieldValue[] getMultiValues() {
			// Stays null both for single-valued items and for an empty list, so the result alone
			// does not tell these apart.
			IFieldValue[] values = null;
			if (m_value instanceof ParameterFieldPromptingModel.MultiValuedPromptValue) {
				ListModel listModel = ((MultiValuedPromptValue)m_value).getValueListModel();
				int nValues = listModel.getSize();
				if (nValues > 0) {
					values = new IFieldValue[nValues];
					for (int i = 0; i < nValues; i ++)
						values[i] = (IFieldValue)listModel.getElementAt(i);
				}
			}
			return values;
		}

		//=======================================================================
		//	SingleValuedPromptValue
		//=======================================================================
		public class SingleValuedPromptValue implements ParameterFieldPromptingModel.SingleValuedPromptValue {

			protected IFieldValue m_currentValue;

		  //---------------------------------------------------------------------
			public SingleValuedPromptValue(IParameterField field) {
				// Starts from the field's current value and falls back to the default when that is
				// null, so such an item counts as changed against a null current value as soon as
				// a default exists.
				m_currentValue = field.getCurrentValue();
				// Fall back to the default value
				if (m_currentValue == null)
					m_currentValue = field.getDefaultValue();
			}

		  //---------------------------------------------------------------------
			public String getValue() {
				// A null value shows as an empty string; otherwise the conversion model formats
				// it.
				if (m_currentValue != null)
					return m_conversionModel.convert(m_currentValue);
				else
					return "";
			}

		  //---------------------------------------------------------------------
			public void setValue(Object value) {
				// The argument must be an IFieldValue or null, or the cast throws
				// ClassCastException.
				m_currentValue = (IFieldValue)value;
			}

		  //---------------------------------------------------------------------
			public boolean isChanged(IFieldValue origValue){
				// Two nulls count as unchanged, two values are compared with equals, and exactly
				// one null counts as changed.
				if(origValue == null && m_currentValue == null)
					return false;
	  		if(origValue != null && m_currentValue != null){
	    		if(origValue.equals(m_currentValue))
	      		return false;
	    		else
	      		return true;
	  		}else{
	    		return true;
				}
			}

		  //---------------------------------------------------------------------
			public IFieldValue getCurrentValue() {
				return m_currentValue;
			}
		}

		//=======================================================================
		//	MultiValuedPromptValue
		//=======================================================================
		public class MultiValuedPromptValue implements ParameterFieldPromptingModel.MultiValuedPromptValue {

			protected FieldValueListModel m_valueListModel;
			protected boolean m_changed;

	  	//---------------------------------------------------------------------
			public MultiValuedPromptValue(IParameterField field) {
				m_valueListModel = new FieldValueListModel(
					1,
					m_conversionModel, true);
				//
				int nValueR = field.getCurrentValueCount();

				// Values are loaded before the listener below is installed, so filling the list
				// with the current values does not mark the item as changed.
				if (nValueR > 0) {
					IFieldValue value = null;
					for (int i = 0; i < nValueR; i++) {
						value = field.getCurrentValues(i);
						m_valueListModel.addElement(value);
					}
				}

				//set a flag when the list model changes - when the listmodel event is fired
				//INSTALL listener - set Changed flag to true
				//when list is changed - user performed an event on the list model
				m_valueListModel.addListDataListener(
					new SimpleListDataAdapter() {
						public void changed(ListDataEvent e) {
							// Any data event sets the flag and nothing clears it, so an edit that
							// is later undone still counts as a change.
							m_changed = true;
						}
					}
				);
			}

		  //---------------------------------------------------------------------
			public EditableListModel getValueListModel() {
				return m_valueListModel;
			}

		  //---------------------------------------------------------------------
			public boolean isChanged() {
				return m_changed;
			}
		}
	}


	//=========================================================================
	//	DefaultValueListModel
	//=========================================================================
	public static class DefaultValueListModel extends AbstractListModel {

		protected IParameterField m_parameterField;
		protected QueryFieldValueConversionModel m_conversionModel;

	  //-----------------------------------------------------------------------
		public DefaultValueListModel(
			IParameterField parameterField,
			QueryFieldValueConversionModel conversionModel){

			m_parameterField = parameterField;
			m_conversionModel = conversionModel;
		}

	  //-----------------------------------------------------------------------
		public int getSize() {
			// A null field gives an empty list.
			return (m_parameterField != null)
				? m_parameterField.getDefaultValueCount()
				: 0;
		}

	  //-----------------------------------------------------------------------
		public Object getElementAt(int index) {
			// Elements are the text form of each default value rather than IFieldValue objects;
			// this assumes a non-null field and an index below getSize.
			return m_conversionModel.convert(
				m_parameterField.getDefaultValues(index));
		}
	}
}
