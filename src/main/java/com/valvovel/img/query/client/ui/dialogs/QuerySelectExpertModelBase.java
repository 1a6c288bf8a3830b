/*
 * Adapts a query document's data definitions to the select-expert model. A FieldItem wraps one
 * IField and creates QueryFieldRangeItem entries, and each of those gets a fresh IFieldRange from
 * the DataDefController. The user's ranges and their AND/OR/bracket modifiers sit in a
 * QuerySelectExpression, whose accept() rebuilds the owner's IFilter from that sequence. All range
 * items share the one edit model, m_frEditModel, and the owner's settings, controller and rowset
 * manager. setFilter needs a filter that has no range items yet.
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
import com.valvovel.img.query.client.ui.fieldPanel.IToolTipText;
import com.valvovel.img.query.client.ui.fieldrange.QueryFREditModelBase;
import com.valvovel.img.query.client.ui.fieldrange.QueryFieldValueBrowseListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.ListModel;

public class QuerySelectExpertModelBase
    implements SelectExpertModel
{
    /**
     * One range entry in the expression; it owns the IFieldRange created for its field when it is
     * constructed, and accept() later turns that range into a data item of the filter.
     */
    public class QueryFieldRangeItem
    implements FieldRangeItemInterface
    ,IToolTipText
    {
        public QueryFieldRangeItem(FieldItem fieldItem)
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
         * With forState true the shared edit model is rebound to this item's range, plus a browse
         * list of the range field's values; with false it is returned still bound to whatever
         * range was set last. The browse list stays null when there is no range or no rowset
         * manager.
         */
        public SelectFieldRangeEditModel useFieldRangeEditModel(boolean forState)
        {
            if(forState)
            {
                ListModel listModel = null;
                if( m_fieldRange != null )
                {
                    listModel = createBrowseListModel( m_fieldRange.getRangeField() );
                }
                m_frEditModel.setFieldRange(m_fieldRange, listModel);
            }
            return m_frEditModel;
        }

        public String toString()
        {
            // The list label follows the document's long/short name setting, read on each call,
            // while the tooltip below always uses the long form.
            boolean showLongFieldName = m_documentSettings.getShowLongFieldName();
            return m_fieldRange.toString(showLongFieldName);
        }

        // implementation of IToolTipText:
        public String getToolTipText()
        {
            boolean showLongFieldName = true;
            return m_fieldRange.toString(showLongFieldName);
        }

        protected FieldItem m_fieldItem;
        protected IFieldRange m_fieldRange;
    }

    /**
     * Wraps one IField for the field list; its name and type come straight from the field.
     */
    public class FieldItem
    implements FieldItemInterface
    {
        public FieldItem(IField field)
        {
            m_field = field;
        }

        public String getName()
        {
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
            boolean showLongName = m_documentSettings.getShowLongFieldName();
            // The setting is read on every call, so labels change as soon as the document setting
            // changes, with no need to rebuild the list.
            String name = showLongName ? m_field.getLongName() : m_field.getShortName();
            return name;
        }

        /**
         * Equality is identity of the wrapped IField, so two FieldItem objects built for the same
         * field instance compare equal.
         */
        public boolean equals(Object other)
        {
            if( other == this )
            {
                return true;
            }
            if( other instanceof FieldItem )
            {
                IField otherField = ((FieldItem)other).m_field;
                if( otherField != m_field )
                {
                    return false;
                }
                return true;
            }
            return false;
        }

        public IField m_field;
    }

    /**
     * Lists one FieldItem per field of a table. Being static, it needs the explicit owner to
     * create the inner FieldItem instances, so the owner is stored before setTable runs.
     */
    public static class TableListModel
    extends DefaultListModel
    {
        public TableListModel(QuerySelectExpertModelBase owner, ITable table)
        {
            this.owner = owner;
            setTable(table);
        }

        public void setTable(ITable table)
        {
            // setTable only appends, so it asserts the list is still empty; calling it a second
            // time without clearing the list fails this check.
            Config.Assert( getSize() == 0 );
            m_table = table;
            int count = m_table.getFieldCount();
            for(int i=0; i<count; i++)
            {
                IField field = m_table.getFields(i);
                FieldItem fieldItem = owner.new FieldItem(field);
                addElement(fieldItem);
            }
        }

        public String toString()
        {
            return m_table.getAlias();
        }

        protected ITable m_table;
        private QuerySelectExpertModelBase owner;
    }

    public static class QuerySelectFREditModel
    extends QueryFREditModelBase
    implements SelectFieldRangeEditModel
    {
    }

    public static class QuerySelectExpression
    extends FieldRangeItemsExpression
    {
        /**
         * Clears the filter, creating it first if none was set, and refills it in list order:
         * modifiers become operator items and everything else must be a QueryFieldRangeItem and
         * becomes a data item. For example, [range A, And, range B] becomes data A, operator
         * "AND", data B.
         */
        public void accept()
        {
            if( owner.m_filter == null )
            {
                owner.m_filter = owner.m_dataDefController.createFilter();
            }
            owner.m_filter.removeAllFieldRangeItem();
            int size = getSize();
            for(int i=0; i<size; i++)
            {
                IFieldRangeItem fieldRangeItem = null;
                Object item = getElementAt(i);
                if( item instanceof FieldRangeModifierItemInterface )
                {
                    FieldRangeModifierItemInterface modifierItem = (FieldRangeModifierItemInterface)item;
                    Object itemType = modifierItem.getType();
                    String operator = ModifierItemTypeToOperator(itemType);
                    fieldRangeItem = owner.m_dataDefController.createFieldRangeOperatorItem(operator);
                }
                else
                {
                    Config.Assert( item instanceof QueryFieldRangeItem );
                    IFieldRange fieldRange = ((QueryFieldRangeItem)item).m_fieldRange;
                    fieldRangeItem = owner.m_dataDefController.createFieldRangeDataItem(fieldRange);
                }
                owner.m_filter.addFieldRangeItem(fieldRangeItem);
            }
            Config.Trace("*** accepted search filter: "+toString());
        }

        protected boolean isValidFieldItem(FieldItemInterface fii)
        {
            return FieldRangeItemsExpression.FieldItemExists(owner.m_fieldListModel, fii);
        }

        /**
         * Returns an array as long as the expression, holding each invalid range item at its own
         * index and null elsewhere, or null if every item is valid. For example, with three
         * elements where only index 1 names a field missing from the field list, the result is
         * [null, item, null]. Modifiers are never flagged.
         */
        public Object[] getInvalidFieldItems()
        {
            boolean invalidFieldsFound = false;
            Object[] flds = new Object[ getSize() ];
            for(int i=0; i<flds.length; i++)
            {
                Object elem = getElementAt(i);
                if( elem instanceof QueryFieldRangeItem )
                {
                    QueryFieldRangeItem qfri = (QueryFieldRangeItem)elem;
                    FieldItemInterface fii = qfri.getFieldItem();
                    boolean valid = isValidFieldItem(fii);
                    if( !valid )
                    {
                        invalidFieldsFound = true;
                        flds[i] = elem;
                    }
                }
            }
            if( invalidFieldsFound )
            {
                return flds;
            }
            return null;
        }

        public QuerySelectExpression(QuerySelectExpertModelBase owner)
        {
            this.owner = owner;
        }

        private QuerySelectExpertModelBase owner;
    }

    /**
     * Any value other than And, Or or OpenBracket falls through to the CloseBracket assertion and
     * yields ")".
     */
    public static String ModifierItemTypeToOperator(Object modifierType)
    {
        if( modifierType == FieldRangeModifierItemInterface.And )
        {
            return "AND";
        }
        else if( modifierType == FieldRangeModifierItemInterface.Or )
        {
            return "OR";
        }
        else if( modifierType == FieldRangeModifierItemInterface.OpenBracket )
        {
            return "(";
        }
        Config.Assert( modifierType == FieldRangeModifierItemInterface.CloseBracket );
        return ")";
    }

    /**
     * The inverse of the mapping above: brackets must match exactly, AND and OR match in any case,
     * and anything else trips the assertion and yields Or. A null operator throws
     * NullPointerException at the first equals.
     */
    public static Object OperatorToModifierItemType(String operator)
    {
        if( operator.equals("(") )
        {
            return FieldRangeModifierItemInterface.OpenBracket;
        }
        else if( operator.equals(")") )
        {
            return FieldRangeModifierItemInterface.CloseBracket;
        }
        else if( operator.equalsIgnoreCase("AND") )
        {
            return FieldRangeModifierItemInterface.And;
        }
        Config.Assert( operator.equalsIgnoreCase("OR") );
            return FieldRangeModifierItemInterface.Or;
    }

    /**
     * The settings, controller and rowset manager are stored before the factory methods run, so an
     * override of either factory can already use them.
     */
    public QuerySelectExpertModelBase(QueryDocument queryDocument)
    {
        m_documentSettings = queryDocument.getDocumentSettings();
        m_dataDefController = queryDocument.getDataDefController();
        m_rowsetManager = queryDocument.getRowsetManager();
        m_frEditModel = createSelectFREditModel();
        m_expression = createSelectExpression();
    }

    /**
     * Empties the expression so it starts in step with the new filter. A null filter throws at the
     * assertion.
     */
    public void setFilter(IFilter filter)
    {
        m_filter = filter;
        m_expression.removeAllElements();
        Config.Assert( m_filter.getFieldRangeItemCount() == 0 );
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

    public void setChooseFieldsExpert(JComponent expert)
    {
    }

    public String toString()
    {
        // With no filter set, the text is the empty string.
        String expressionText = "";
        if( m_filter != null )
        {
            expressionText = m_filter.computeText();
        }
        return expressionText;
    }

    /**
     * Returns null when the document has no rowset manager, so the edit model gets no value browse
     * list.
     */
    protected ListModel createBrowseListModel(IField field)
    {
        QueryFieldValueBrowseListModel queryBrowseListModel = null;
        if( m_rowsetManager != null )
        {
            queryBrowseListModel = new QueryFieldValueBrowseListModel(m_rowsetManager, field);
        }
        return queryBrowseListModel;
    }

    /**
     * Factory hooks that subclasses can override to supply their own expression or edit model
     * types.
     */
    protected QuerySelectExpression createSelectExpression()
    {
        return new QuerySelectExpression(this);
    }

    protected QuerySelectFREditModel createSelectFREditModel()
    {
        return new QuerySelectFREditModel();
    }

    protected IDocumentSettings m_documentSettings;
    protected DataDefController m_dataDefController;
    protected RowsetManager m_rowsetManager;
    protected IFilter m_filter;
    /**
     * Field list that isValidFieldItem checks range items against; it starts empty.
     */
    protected DefaultListModel m_fieldListModel = new DefaultListModel();
    protected QuerySelectFREditModel m_frEditModel;
    protected QuerySelectExpression m_expression;
}
