/*
 * Adapts a query document's data-definition objects to the select-expert model used to build a
 * filter from field ranges and AND, OR and bracket modifiers. FieldItem wraps one field,
 * TableListModel lists a FieldItem for each field of a table, and QueryFieldRangeItem creates its
 * own field range through the shared DataDefController. All range items share the owner's single
 * edit model. When accept is called, QuerySelectExpression turns its ordered list of items into
 * the owner's filter. The constructor reads settings, controller and rowset manager from the
 * document, then calls the overridable factory methods to create the edit model and the
 * expression.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.experts.select.model.FieldItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.experts.select.model.SelectExpertModel;
import com.valvovel.img.experts.select.model.SelectExpression;
import com.valvovel.img.experts.select.model.SelectFieldRangeEditModel;
import com.valvovel.img.experts.select.modelimpl.FieldRangeItemsExpression;
import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.fieldrange.QueryFREditModelBase;
import com.valvovel.img.query.client.ui.fieldrange.QueryFieldValueBrowseListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public
class QuerySelectExpertModelBase implements SelectExpertModel
{
	/////////////////////////////////////////////////////////////////////////
	// QuerySelectFREditModel class ...

	public 
	static
	class QuerySelectFREditModel
		extends QueryFREditModelBase
		implements SelectFieldRangeEditModel
	{
	}

	/////////////////////////////////////////////////////////////////////////
	// QueryFieldRangeItem class ...

	public
	class QueryFieldRangeItem implements FieldRangeItemInterface
	{
		/**
		 * Each range item gets a new range for the wrapped field, built by the owner's
		 * data-definition controller, so two items on the same field never share a range.
		 */
		public
		QueryFieldRangeItem(FieldItem fieldItem)
		{
			m_fieldItem = fieldItem;
			IField field = m_fieldItem.m_field;
			m_fieldRange = m_dataDefController.createFieldRange(field);
		}

		public FieldItemInterface getFieldItem()
		{
			return m_fieldItem;
		}

		/**
		 * Every range item returns the same owner-wide edit model. Only a read-only request points
		 * that model at this item's range, along with a browse list of field values. Otherwise the
		 * model keeps whatever range it was last given. The browse list is null when the range is
		 * null or no rowset manager exists.
		 */
		public SelectFieldRangeEditModel useFieldRangeEditModel(boolean readOnly)
		{
			if (readOnly) {
				ListModel browseListModel = ((m_fieldRange != null) ? 
					createBrowseListModel(m_fieldRange.getRangeField()) : null);
				m_frEditModel.setFieldRange(m_fieldRange, browseListModel);
			}

			return m_frEditModel;
		}

		public String toString()
		{
			// The text follows the document's current long-name setting, so it can change between
			// calls.
			return m_fieldRange.toString(m_documentSettings.getShowLongFieldName());
		}

		protected FieldItem m_fieldItem;
		protected IFieldRange m_fieldRange;
	}

	/////////////////////////////////////////////////////////////////////////
	// FieldItem class ...

	public
	class FieldItem implements FieldItemInterface
	{
		/**
		 * The wrapper is an inner class so that toString can read the owner's document settings.
		 */
		public
		FieldItem(IField field)
		{
			m_field = field;
		}

		public String getName()
		{
			// This always gives the long name, whatever the display setting, unlike toString.
			return m_field.getLongName();
		}

		public Object getType()
		{
			return m_field.getType();
		}

		public FieldRangeItemInterface createFieldRangeItem()
		{
			return new QueryFieldRangeItem(this);
		}

		public String toString()
		{
			return (m_documentSettings.getShowLongFieldName() ?
				m_field.getLongName() : m_field.getShortName());
		}

		/**
		 * Two items are equal when they wrap the very same IField reference, so separate wrappers
		 * created for one field compare equal.
		 */
		public boolean equals(Object obj)
		{
			// do identity comparison ...
			if (obj == this)
				return true;

			else if (! (obj instanceof FieldItem))
				return false;

			else if ((((FieldItem) obj).m_field != m_field))
				return false;

			else
				return true;
		}

		protected IField m_field;
	}

	/////////////////////////////////////////////////////////////////////////
	// TableListModel class ...

	public
	static
	class TableListModel extends DefaultListModel
	{
		/**
		 * The class is static, so the owner is passed in explicitly; it is needed to construct the
		 * inner FieldItem instances.
		 */
		public
		TableListModel(QuerySelectExpertModelBase owner, ITable table)
		{
			this.owner = owner;
			this.owner = owner;
			setTable(table);
		}

		public void setTable(ITable table)
		{
			// The list must be empty on entry. One FieldItem is then appended for each field, in
			// the table's field order, so calling this again without clearing the list fails the
			// assertion.
			Config.Assert(getSize() == 0);
			m_table = table;
			for (int nField = 0, nFieldCount = m_table.getFieldCount(); nField < nFieldCount; nField++) {
				IField field = m_table.getFields(nField);
				addElement(owner.new FieldItem(field));
			}
		}

		public String toString()
		{
			return m_table.getAlias();
		}

		protected ITable m_table;
		private QuerySelectExpertModelBase owner;
	}

	/////////////////////////////////////////////////////////////////////////
	// QuerySelectExpression class ...

	public
	static
	class QuerySelectExpression extends FieldRangeItemsExpression
	{
		/**
		 * The class is static, so the owner is held explicitly; accept writes into the owner's
		 * filter, and validation reads the owner's field list.
		 */
		public
		QuerySelectExpression(QuerySelectExpertModelBase owner)
		{
			this.owner = owner;
			this.owner = owner;
		}

		/**
		 * The filter is created lazily when none has been set. It is then rebuilt in list order:
		 * modifier items become operator items, and each other item must be a QueryFieldRangeItem
		 * whose range becomes a data item. For example, the list [range A, And, range B] yields
		 * data A, operator "AND", data B.
		 */
		public void accept()
		{
			if (owner.m_filter == null)
				owner.m_filter = owner.m_dataDefController.createFilter();
			IFilter filter = (owner.m_filter);
			// Clearing first means a repeated accept replaces the filter's items instead of
			// appending duplicates.
			filter.removeAllFieldRangeItem();
			for (int nItem = 0, nItemCount = getSize(); nItem < nItemCount; nItem++) {
				Object item = getElementAt(nItem);
				IFieldRangeItem fieldRangeItem;
				if (item instanceof FieldRangeModifierItemInterface) {
					FieldRangeModifierItemInterface modifierItem = (FieldRangeModifierItemInterface) item;
					Object type = modifierItem.getType();
					String operator = ModifierItemTypeToOperator(type);
					fieldRangeItem = owner.m_dataDefController.createFieldRangeOperatorItem(operator);

				} else {
					Config.Assert(item instanceof QueryFieldRangeItem);
					QueryFieldRangeItem fieldRangeNode = (QueryFieldRangeItem) item;
					IFieldRange fieldRange = fieldRangeNode.m_fieldRange;
					fieldRangeItem = owner.m_dataDefController.createFieldRangeDataItem(fieldRange);
				}
				owner.m_filter.addFieldRangeItem(fieldRangeItem);
			}

			Config.Trace(new StringBuffer().append("*** accepted search filter: ")
				.append(toString()).toString());
		}

		protected boolean isValidFieldItem(FieldItemInterface fii)
		{
			// A field counts as valid only while it is present in the owner's field list model.
			return FieldRangeItemsExpression.FieldItemExists(owner.m_fieldListModel, fii);
		}

		/**
		 * The result has the same length as the expression list. Invalid range items sit at their
		 * own positions and every other slot is null. With three items where only the second names
		 * a field missing from the field list, the result is [null, item, null]. Modifier items
		 * are never flagged, and null is returned when nothing is invalid.
		 */
		public Object[] getInvalidFieldItems()
		{
			int count = getSize();
			Object anynull[] = new Object[count];
			
			boolean foundinvalid = false;
			for (int nItem = 0; nItem < anynull.length; nItem++) {
				Object item = getElementAt(nItem);
				if (item instanceof QueryFieldRangeItem) {
					QueryFieldRangeItem fieldRangeItem = (QueryFieldRangeItem) item;
					if (!isValidFieldItem(fieldRangeItem.getFieldItem())) {
						anynull[nItem] = item;
						foundinvalid = true;
					}
				}
			}

			// if found invalid field item ...
			return (foundinvalid ? anynull : null);
		}

		private QuerySelectExpertModelBase owner;
	}

	/////////////////////////////////////////////////////////////////////////
	// static helper methods ...

	public static
	String ModifierItemTypeToOperator(Object modifierItemType)
	{
		// Matching is by identity against the four modifier constants. Any other value is asserted
		// to be CloseBracket and maps to ")".
		if (modifierItemType == FieldRangeModifierItemInterface.And)
			return "AND";

		else if (modifierItemType == FieldRangeModifierItemInterface.Or)
			return "OR";

		else if (modifierItemType == FieldRangeModifierItemInterface.OpenBracket)
			return "(";

		else {
			Config.Assert(modifierItemType == FieldRangeModifierItemInterface.CloseBracket);
			return ")";
		}
	}

	public static
	Object OperatorToModifierItemType(String operator)
	{
		// This is the inverse of ModifierItemTypeToOperator. Brackets must match exactly, while
		// AND and OR ignore case, so "and" maps to And. Any other text is asserted to be "OR".
		if (operator.equals("("))
			return FieldRangeModifierItemInterface.OpenBracket;
			
		else if (operator.equals(")"))
			return FieldRangeModifierItemInterface.CloseBracket;

		else if (operator.equalsIgnoreCase("AND"))
			return FieldRangeModifierItemInterface.And;

		else {
			Config.Assert(operator.equalsIgnoreCase("OR"));
			return FieldRangeModifierItemInterface.Or;
		}
	}

	public
	QuerySelectExpertModelBase(QueryDocument document)
	{
		m_documentSettings = document.getDocumentSettings();
		m_dataDefController = document.getDataDefController();
		m_rowsetManager = document.getRowsetManager();
		// Both factory methods run during construction, so an override executes before the
		// subclass's own field initializers.
		m_frEditModel = createSelectFREditModel();
		m_expression = createSelectExpression();
	}

	// public members ...

	public void setFilter(IFilter filter)
	{
		// Setting a filter empties the expression list, and the new filter must itself have no
		// range items, so list and filter start out in step.
		m_filter = filter;
		m_expression.removeAllElements();
		Config.Assert(m_filter.getFieldRangeItemCount() == 0);
	}

	public IFilter getFilter()
	{
		return m_filter;
	}

	public ListModel getFieldListModel()
	{
		return m_fieldListModel;
	}

	public SelectExpression getExpression()
	{
		return m_expression;
	}

	public String toString()
	{
		// An empty string is returned until a filter is set or one is created by accept.
		return (m_filter != null) ? m_filter.computeText() : "";
	}

	// protected members ...

	protected ListModel createBrowseListModel(IField field)
	{
		// Without a rowset manager there is no browse list, and the edit model receives null.
		return (m_rowsetManager != null ?
			new QueryFieldValueBrowseListModel(m_rowsetManager, field) : null);
	}

	protected QuerySelectExpression createSelectExpression()
	{
		return new QuerySelectExpression(this);
	}

	protected QuerySelectFREditModel createSelectFREditModel()
	{
		return new QuerySelectFREditModel();
	}

	protected IDocumentSettings				m_documentSettings;
	protected DataDefController				m_dataDefController;
	protected RowsetManager					m_rowsetManager;
	protected IFilter						m_filter;
	protected QuerySelectFREditModel		m_frEditModel;
	protected QuerySelectExpression			m_expression;
	/**
	 * This class only reads the list; validation of range items checks membership in it.
	 */
	protected DefaultListModel				m_fieldListModel
												= new DefaultListModel();
}
