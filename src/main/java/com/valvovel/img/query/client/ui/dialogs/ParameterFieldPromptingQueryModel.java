/*
 * Builds the model behind a dialog that prompts for parameter values, with one prompting item for
 * each parameter field of the data definition and each parameter of every stored procedure in the
 * database. Each item holds a conversion model for its field type, an editable single or
 * multi-valued prompt value, and a browse list it builds on demand. When the dialog is accepted,
 * accept() finds the items whose edited value differs from the field's current value and writes
 * them to the controller inside one transaction. The inner classes use the outer model's
 * controller and rowset manager, so items can only be created through an outer instance.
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

public class ParameterFieldPromptingQueryModel implements ParameterFieldPromptingModel
{

    /**
     * Read-only list of a parameter field's default values. Each element is the default value
     * converted to its display form by the shared conversion model.
     */
    public static class DefaultValueListModel extends AbstractListModel
    {
        public DefaultValueListModel(
            IParameterField parameterField,
            QueryFieldValueConversionModel conversionModel)
        {
            m_parameterField = parameterField;
            m_conversionModel = conversionModel;
        }

        @Override
        public int getSize()
        {
            // A null parameter field gives an empty list rather than a failure.
            return m_parameterField != null?
                m_parameterField.getDefaultValueCount(): 0;
        }

        @Override
        public Object getElementAt(int nItemIndex)
        {
            // Converts on every call and does not cache, so the list always reflects the field's
            // current defaults.
            return m_conversionModel.convert(
                m_parameterField.getDefaultValues(nItemIndex));
        }


        //////////////////////////////////////////////////////////////////
        // attributes
        //
        protected IParameterField m_parameterField;
        protected QueryFieldValueConversionModel m_conversionModel;
    }

    /**
     * One row of the prompting dialog. It is an inner class because its conversion model and
     * browse list need the outer model's controller and rowset manager.
     */
    public class PromptingItem implements ParameterFieldPromptingModel.PromptingItem
    {
        //////////////////////////////////////////////////////////////////
        //
        public class SingleValuedPromptValue
            implements ParameterFieldPromptingModel.SingleValuedPromptValue
        {
            /**
             * Starts from the field's current value and falls back to its default value. For a
             * field with no current value and default D, the prompt shows D, and isChanged(null)
             * later reports true, so accepting writes D as the current value.
             */
            public SingleValuedPromptValue(IParameterField parameterField)
            {
                m_currentValue = parameterField.getCurrentValue();
                if (m_currentValue == null)
                {
                    m_currentValue = parameterField.getDefaultValue();
                }
            }

            @Override
            public String getValue()
            {
                // A null value is shown as an empty string, which is why the conversion model is
                // set to allow empty strings.
                return m_currentValue != null?
                    m_conversionModel.convert(m_currentValue): "";
            }

            @Override
            public void setValue(Object value)
            {
                // The caller must pass an IFieldValue or null; any other type throws a
                // ClassCastException.
                m_currentValue = (IFieldValue)value;
            }

            /**
             * Compares the value held by the prompt with the field's value passed in, treating two
             * nulls as equal and exactly one null as a change.
             */
            public boolean isChanged(IFieldValue newFieldValue)
            {
                if (newFieldValue == null && m_currentValue == null)
                {
                    // null -> null, no change
                    return false;
                }
                if (newFieldValue == null || m_currentValue == null)
                {
                    // null -> non-null change
                    return true;
                }
                // Relies on IFieldValue.equals, so two distinct but equal value objects count as
                // unchanged.
                return newFieldValue.equals(m_currentValue)?
                    false: true;
            }

            public IFieldValue getCurrentValue()
            {
                return m_currentValue;
            }

            //////////////////////////////////////////////////////////////////
            // attributes
            //
            protected IFieldValue m_currentValue;
        }; // class SingleValuedPromptValue

        //////////////////////////////////////////////////////////////////
        //
        public class MultiValuedPromptValue
            implements ParameterFieldPromptingModel.MultiValuedPromptValue
        {
            /**
             * Copies the field's current values into an editable list that uses the item's
             * conversion model. If the field has no current values, the list starts empty.
             */
            public MultiValuedPromptValue(IParameterField parameterField)
            {
                m_valueListModel = new FieldValueListModel(FIELD_VALUE_LIST_LINE_COUNT, m_conversionModel, true);
                int nCount = parameterField.getCurrentValueCount();
                if (nCount > 0)
                {
                    for (int i = 0; i < nCount; i++)
                    {
                        IFieldValue value = parameterField.getCurrentValues(i);
                        m_valueListModel.addElement(value);
                    }
                }

                // The listener is added only after the initial values are copied in, so loading
                // does not set m_changed. Any later add, remove or edit sets it, and it is never
                // cleared, even if the user restores the original list.
                m_valueListModel.addListDataListener(new SimpleListDataAdapter()
                {
                    @Override
                    public void changed(ListDataEvent e)
                    {
                        m_changed = true;
                    }
                });
            }

            @Override
            public EditableListModel getValueListModel()
            {
                return m_valueListModel;
            }

            /**
             * The loop only writes each list element to the trace output; the result depends only
             * on the m_changed flag.
             */
            public boolean isChanged()
            {
                int nCount = m_valueListModel.getSize();
                for (int i = 0; i < nCount; i++)
                {
                    IFieldValue item = (IFieldValue)m_valueListModel.getElementAt(i);
                    Config.Trace("===== "+item);
                }
                return m_changed;
            }


            //////////////////////////////////////////////////////////////////
            // attributes
            //
            protected FieldValueListModel m_valueListModel;
            protected boolean m_changed;
        }; // class MultiValuedPromptValue

        //////////////////////////////////////////////////////////////////
        //
        public PromptingItem(IParameterField parameterField)
        {
            m_parameterField = parameterField;
            // Must run before the prompt value is built, because MultiValuedPromptValue passes
            // m_conversionModel into its list model and would otherwise receive null.
            m_conversionModel = new QueryFieldValueConversionModel(m_controller, m_parameterField.getType().value());
            m_conversionModel.setAllowEmptyString(true);
            // The field's multi-value flag fixes the prompt kind for the item's lifetime, and
            // isChanged, getSingleValue and getMultiValues branch on that kind.
            if (parameterField.isMultiValue())
            {
                m_value = new MultiValuedPromptValue(parameterField);
            }
            else
            {
                m_value = new SingleValuedPromptValue(parameterField);
            }
        }

        @Override
        public String getFieldName()
        {
            return m_parameterField.getLongName();
        }

        @Override
        public String getPrompt()
        {
            String strPrompt = m_parameterField.getDescription();
            return strPrompt != null? strPrompt: "";
        }

        @Override
        public ParameterFieldPromptingModel.PromptValue getPromptValue()
        {
            return m_value;
        }

        @Override
        public FromTextInterface getTextToValueInterface()
        {
            return m_conversionModel;
        }

        /**
         * Built on first call and then reused. Default values are offered when the field has more
         * than one default, or at least one for a multi-valued field. Otherwise the list browses
         * the field's browse field through the rowset manager.
         */
        @Override
        public ListModel getBrowseListModel()
        {
            if (m_browseListModel == null)
            {
                int nCount = m_parameterField.getDefaultValueCount();
                // Example: a single-valued field with exactly one default gets a count of 0, so it
                // browses its browse field; a multi-valued field with one default lists that
                // default.
                if (nCount == 1 && !m_parameterField.isMultiValue())
                {
                    // don't use default values when there is only one
                    // default value and the parameter field is not multi-valued
                    nCount = 0;
                }
                if (nCount > 0)
                {
                        m_browseListModel = new DefaultValueListModel(m_parameterField, m_conversionModel);
                    }
                else
                {
                    IField browseField = m_parameterField.getBrowseField();
                    m_browseListModel = new QueryFieldValueBrowseListModel(m_rowsetManager, browseField);
                }
            }
            return m_browseListModel;
        }

        /**
         * For a single-valued item the field's current value is read again on every call, so a
         * value changed on the controller after the dialog opened is also compared.
         */
        public boolean isChanged()
        {
            if (m_value instanceof ParameterFieldPromptingModel.SingleValuedPromptValue)
            {
                IFieldValue newFieldValue = m_parameterField.getCurrentValue();
                return ((SingleValuedPromptValue)m_value).isChanged(newFieldValue);
            }
            else
            {
                return ((MultiValuedPromptValue)m_value).isChanged();
            }
        }

        public IFieldValue getSingleValue()
        {
            if (m_value instanceof ParameterFieldPromptingModel.SingleValuedPromptValue)
            {
                return ((SingleValuedPromptValue)m_value).getCurrentValue();
            }
            return null;
        }

        /**
         * Copies the edited list into an array in display order.
         */
        public IFieldValue[] getMultiValues()
        {
            if (m_value instanceof ParameterFieldPromptingModel.MultiValuedPromptValue)
            {
                ListModel listModel =
                    ((MultiValuedPromptValue)m_value).getValueListModel();
                int nSize = listModel.getSize();
                if (nSize > 0)
                {
                    IFieldValue[] fieldValues = new IFieldValue[nSize];
                    for (int i = 0; i < nSize; i++)
                    {
                        fieldValues[i] = (IFieldValue)listModel.getElementAt(i);
                    }
                    return fieldValues;
                }
            }
            // Returns null, not an empty array, both for a single-valued item and for a
            // multi-valued list the user emptied. accept then passes that null to the controller.
            return null;
        }


        //////////////////////////////////////////////////////////////////
        // attributes
        //
        protected IParameterField m_parameterField;
        protected QueryFieldValueConversionModel m_conversionModel;
        protected ListModel m_browseListModel;
        protected ParameterFieldPromptingModel.PromptValue m_value;

    }; // class PromptingItem

    //////////////////////////////////////////////////////////////////////////
    //
    public ParameterFieldPromptingQueryModel(DataDefController dataDefController, RowsetManager rowsetManager)
    {
        m_controller = dataDefController;
        m_rowsetManager = rowsetManager;

        // setup prompting list
        IDataDefinition dataDef = m_controller.getDataDefinition();
        IDatabase database = m_controller.getDatabase();

        // set up default parameter fields
        int nParameterFieldSentinel = dataDef.getParameterFieldCount();
        int nTotalParameterCount = nParameterFieldSentinel + database.getParameterCount();

        // The array is sized as the report's parameter field count plus the database's parameter
        // count. The procedure loop below fills the slots after the parameter fields.
        m_promptingItems = new ParameterFieldPromptingQueryModel.PromptingItem[nTotalParameterCount];

        for (int i = 0; i < nParameterFieldSentinel; i++)
        {
            IParameterField field = dataDef.getParameterFields(i);
            ParameterFieldPromptingQueryModel.PromptingItem item =
                new ParameterFieldPromptingQueryModel.PromptingItem(field);
            m_promptingItems[i] = item;
        }

        // procedure parameters follow the parameter fields
        int nTableCount = database.getTableCount();
        // Procedure parameters take the slots after the report parameter fields, in table order
        // and then in parameter order within each procedure.
        int nItemIndex = nParameterFieldSentinel;
        for (int nTableIndex = 0; nTableIndex < nTableCount; nTableIndex++)
        {
            ITable table = database.getTables(nTableIndex);
            if (table instanceof IProcedure)
            {
                IProcedure procedure = (IProcedure)table;
                int nParameterCount = procedure.getParameterCount();
                for (int i = 0; i < nParameterCount; i++)
                {
                    IParameterField field = procedure.getParameters(i);
                    ParameterFieldPromptingQueryModel.PromptingItem item =
                        new ParameterFieldPromptingQueryModel.PromptingItem(field);
                    // The index runs on across procedures, so each parameter gets its own slot.
                    m_promptingItems[nItemIndex++] = item;
                }
            }
        }
    }

    @Override
    public ParameterFieldPromptingModel.PromptingItem[] getPromptingItems()
    {
        return m_promptingItems;
    }

    /**
     * When set, accept skips the change check and writes every item's value, changed or not.
     */
    public void forceCurrentValueChange(boolean bForce)
    {
        m_bForceCurrentValueChange = bForce;
    }

    @Override
    public boolean accept()
    {
        // A first pass stops at the first changed item, so no transaction is opened when nothing
        // was edited.
        if (!m_bForceCurrentValueChange)
        {
            // verify that something is changed
            boolean bChanged = false;
            for (int i = 0; i < m_promptingItems.length; i++)
            {
                ParameterFieldPromptingQueryModel.PromptingItem item = m_promptingItems[i];
                if (item.isChanged())
                {
                    bChanged = true;
                    break;
                }
            }
            if (!bChanged)
            {
                // Nothing changed counts as a successful accept.
                return true;
            }
        }

        // All writes are grouped in one controller transaction so that they are applied together.
        m_controller.beginTransaction();

        boolean bResult = false;
        try
        {
            for (int i = 0; i < m_promptingItems.length; i++)
            {
                ParameterFieldPromptingQueryModel.PromptingItem item = m_promptingItems[i];
                // isChanged is evaluated again here, so with forcing off only edited items are
                // written.
                if (item.isChanged() || m_bForceCurrentValueChange)
                {
                    if (item.m_parameterField.isMultiValue())
                    {
                        IFieldValue[] value = item.getMultiValues();
                        m_controller.setParameterFieldCurrentValue(item.m_parameterField, value);
                    }
                    else
                    {
                        IFieldValue value = item.getSingleValue();
                        Config.Trace("** Modifying Param Field " + item.m_parameterField.getLongName()
                                + " Value: " + value);
                        m_controller.setParameterFieldCurrentValue(item.m_parameterField, value);
                    }
                }
            }
            bResult = true;
        }
        catch (DataDefException ex)
        {
            // A DataDefException stops the loop at the failing item, is logged, and makes accept
            // return false. Items written before it are not undone here.
            Config.Trace("accept parameter field value exception: "
                + ex.getMessage());
            bResult = false;
        }
        finally
        {
            // Runs on success, on a DataDefException and on any other exception, so every
            // beginTransaction is matched.
            m_controller.endTransaction();
        }
        return bResult;
    }

    //////////////////////////////////////////////////////////////////
    // constants
    //
    static public final int FIELD_VALUE_LIST_LINE_COUNT = 1;

    //////////////////////////////////////////////////////////////////
    // attributes
    //
    protected DataDefController m_controller;
    protected RowsetManager m_rowsetManager;
    protected ParameterFieldPromptingQueryModel.PromptingItem[] m_promptingItems;
    /**
     * Set through forceCurrentValueChange and read only by accept.
     */
    protected boolean m_bForceCurrentValueChange;

}; // class ParameterFieldPromptingQueryModel
