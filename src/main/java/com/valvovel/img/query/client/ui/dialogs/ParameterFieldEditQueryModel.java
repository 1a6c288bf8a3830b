package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.fieldrange.FieldValueConversionModel;
import com.valvovel.img.query.client.ui.fieldrange.QueryFieldValueBrowseListModel;
import com.valvovel.img.query.client.ui.fieldrange.QueryFieldValueConversionModel;
import com.valvovel.img.query.client.ui.helpers.AbstractSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultEditableListModel;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.DefaultListModel;
import javax.swing.ListModel;

import java.util.Hashtable;

/**
 * This is the QueryServer implementation of the 
 * <b>ParameterFieldEditModel</b> interface.  This model provides
 * a set of property values for the editing of a QueryServer parameter
 * field.  The model implementation is backed by the QueryServer DAO
 * data definition and the rowset manager for use in
 * obtaining browse data.
 *
 * @see         ParameterFieldEditModel
 */
public class ParameterFieldEditQueryModel implements ParameterFieldEditModel {
    /**
     * This is a utility class for use in building a field list model.  It
     * is used internally by <b>ParameterFieldEditQueryModel</b>.
     */
    public static class TableListModel extends DefaultListModel {
        protected ITable m_table;

        public TableListModel(ITable table) {
            Config.Assert(getSize() == 0);
            m_table = table;

            // add fields in this table to the list
            final int fieldCount = m_table.getFieldCount();
            for (int i = 0; i < fieldCount; i++) {
                addElement(new FieldItem(m_table.getFields(i)));
            }
        }

        public ITable getTable() {
            return m_table;
        }

        /**
         * There <I>must</I> be a toString() method that has a one to
         * one mapping between the return value and the ITable.
         */
        public String toString() {
            return m_table.getAlias();
        }

        /**
         * This needs to be implemented like the toString() such that
         * there is a one to one mapping between the TableListModel
         * object and the ITable it holds.
         */
        public boolean equals(Object o) {
            // Two models are equal when they hold the same ITable instance, which matches the
            // one-to-one rule for toString().
            if (super.equals(o)) {
                return true;
            }
            if (!(o instanceof TableListModel)) {
                return false;
            }
            TableListModel tableItem = (TableListModel)o;
            if (tableItem.m_table != m_table) {
                return false;
            }
            return true;
        }
    }
    /**
     * This is a utility class for use in building a field list model.  It
     * is used internally by <b>ParameterFieldEditQueryModel</b>.
     */
    public static class FieldItem {
        protected IField m_field;

        public FieldItem(IField field) {
            m_field = field;
        }

        public IField getField() { 
            return m_field; 
        }

        public String toString() {
            return m_field.getLongName();
        }
        public boolean equals(Object o) {
            if (super.equals(o)) {
                return true;
            }
            // FieldItems compare by identity of the wrapped IField, so two items built separately
            // for the same field are equal.
            if ((o == null) || !(o instanceof FieldItem)) {
                return false;
            }
            FieldItem fieldItem = (FieldItem)o;
            if (fieldItem.m_field != m_field) {
                return false;
            }
            return true;
        }
    }

    /**
     * This static method can be used create a field list model from the
     * provided database.
     *
     */
    public static ListModel CreateFieldListModel(IDatabase database) {
        // This builds one TableListModel entry per table, in database order. Each entry lists that
        // table's fields in field order.
        DefaultListModel fieldListModel = new DefaultListModel();

        final int tableCount = database.getTableCount();
        for (int i = 0; i < tableCount; i++) {
            ITable table = database.getTables(i);
            fieldListModel.addElement(new TableListModel(table));
        }
        return fieldListModel;
    }

    // cached browse data and conversion model to reduce garbage
    protected IField m_cachedBrowseField;
    protected ListModel m_cachedBrowseData;
    protected QueryFieldValueConversionModel m_cachedConversionModel;

    // static so that such localized types might be re-used
    public static String StringType = null;
    public static String NumberType = null;
    public static String CurrencyType = null;
    public static String DateType = null;
    public static String DateTimeType= null;
    public static String BooleanType= null;

    public static String FieldValueTypeToType(FieldValueType fieldType) {
        String type;
        switch (fieldType.value()) {
        case FieldValueType._stringField:
            type = StringType;
            break;
        case FieldValueType._int8sField:
        case FieldValueType._int8uField:
        case FieldValueType._int16sField:
        case FieldValueType._int16uField:
        case FieldValueType._int32sField:
        case FieldValueType._int32uField:
        case FieldValueType._numberField:
            type = NumberType;
            break;
        case FieldValueType._currencyField:
            type = CurrencyType;
            break;
        case FieldValueType._dateField:
            type = DateType;
            break;
        case FieldValueType._dateTimeField:
            type = DateTimeType;
            break;
        case FieldValueType._booleanField:
            type = BooleanType;
            break;
        // Any value not listed above falls back to the String label.
        default:
            type = StringType;
            break;
        }
        return type;
    }
    public static FieldValueType TypeToFieldValueType(String type) {
        FieldValueType fieldType;
        // These comparisons use identity, not equals(). A string only matches if it is the very
        // instance held in the static fields, which is the instance placed in the type list model.
        // An equal string built elsewhere falls through to stringField.
        if (type == StringType) {
            fieldType = FieldValueType.stringField;
        } else if (type == NumberType) {
            fieldType = FieldValueType.numberField;
        } else if (type == CurrencyType) {
            fieldType = FieldValueType.currencyField;
        } else if (type == DateType) {
            fieldType = FieldValueType.dateField;
        } else if (type == DateTimeType) {
            fieldType = FieldValueType.dateTimeField;
        } else if (type == BooleanType) {
            fieldType = FieldValueType.booleanField;
        } else {
            fieldType = FieldValueType.stringField;
        }
        return fieldType;
    }

    /**
     * The returned object should implement the EditableListModel interface.
     * This implementation returns a generic editable list model.
     */
    public EditableListModel createNewDefaultValueListModel() {
        return new DefaultEditableListModel();
    }

    /*-----------------------------*
     * constructor and property fields
     *-----------------------------*/

    protected DataDefController m_dataDefController;
    protected RowsetManager m_rowsetManager;
    protected IParameterField m_parameterField;
    protected String m_fieldName;
    protected String m_description;
    protected boolean m_multiValued;
    protected IField m_browseField;
    protected EditableListModel m_defaultValueListModel;
    // cache of individual default value state
    protected Hashtable m_defaultValueListCache = new Hashtable(7);
    // model and property for type
    protected DefaultSelectableListModel m_typeListModel;
    // list model for sort and browse fields
    protected ListModel m_browseFieldListModel;
  
    /**
     * Creates a <b>ParameterFieldEditQueryModel</b> instance.
     *
     * @param     dataDefController The data definition to extract data field
     * values from.
     *
     * @param     rowsetManager The rowset manager to query data for picking
     * field values.
     *
     * @param     parameterField The parameter field to be edited.
     *
     * @param     isNew Whether the parameter field is to be newly added.
     *
     */
    public ParameterFieldEditQueryModel(
        DataDefController dataDefController, RowsetManager rowsetManager, 
        IParameterField parameterField, boolean isNew) 
    {
        // unconditional trace for debug and tech support
        Config.Trace("default value: " + parameterField.getDefaultValue());
        Config.Trace("current value: " + parameterField.getCurrentValue());

        // create our list models
        m_defaultValueListModel = createNewDefaultValueListModel();

        // make sure our resources are up to date
        if (StringType == null) {
            // All six labels are loaded together the first time any model is built and then shared
            // by later instances. Only StringType is tested, on the rule that the six are always
            // set as a group.
            StringType = Config.GetResourceString("Type.String");
            NumberType = Config.GetResourceString("Type.Number");
            CurrencyType = Config.GetResourceString("Type.Currency");
            BooleanType = Config.GetResourceString("Type.Boolean");
            DateType = Config.GetResourceString("Type.Date");
            DateTimeType = Config.GetResourceString("Type.DateTime");
        }

        m_isNew = isNew;
        m_dataDefController = dataDefController;
        m_rowsetManager = rowsetManager;

        m_parameterField = parameterField;

        // create our list models
        m_typeListModel = new DefaultSelectableListModel();

        // setup list model data
        m_typeListModel.addElement(StringType); // what's the default :)
        m_typeListModel.addElement(NumberType);
        m_typeListModel.addElement(CurrencyType);
        m_typeListModel.addElement(DateType);
        m_typeListModel.addElement(DateTimeType);
        m_typeListModel.addElement(BooleanType);

        //  obtain a list model of the field in the database
        m_browseFieldListModel = CreateFieldListModel(
            m_dataDefController.getDatabase());

        // record property values
        final int defaultValueCount = parameterField.getDefaultValueCount();
        // A non-empty default value array takes priority, and the single default value is read
        // only when the array is empty. Null entries are skipped in both cases.
        if (defaultValueCount > 0) {
            for (int i = 0; i < defaultValueCount; i++) {
                IFieldValue defaultValue = parameterField.getDefaultValues(i);
                if (defaultValue != null) {
                    m_defaultValueListModel.addElement(defaultValue);
                }
            }
        }
        else {
            IFieldValue defaultValue = parameterField.getDefaultValue();
            if (defaultValue != null) {
                m_defaultValueListModel.addElement(defaultValue);
            }
        }
        m_fieldName = parameterField.getName();
        m_description = parameterField.getDescription();
        m_multiValued = parameterField.isMultiValue();

        m_browseField = parameterField.getBrowseField();
        // note that the initial field type is not the same as
        // the sort field type necessarily
        m_typeListModel.setSelectedItem(FieldValueTypeToType(
            parameterField.getType()));
        // This must run after the type selection is set above, because it reads the selection
        // back. accept() compares against this value.
        m_initialFieldType = getFieldValueType();
    }

    /**
     * Gets a model for the type of parameter field represented by a string.
     * The current item selected will correspond to an entry in the list
     * model.
     *
     * @return    SelectableListModel
     *
     */
    public SelectableListModel getTypeListModel() {
        return m_typeListModel;
    }

    /**
     * Gets a list model for all the fields (identified by strings) in the data
     * definition being use for browsing data.  The fields returned are in the
     * database that underlies the data definition.  All fields are included.
     *
     * @return    ListModel
     *
     */
    public ListModel getBrowseFieldListModel() {
        return m_browseFieldListModel;
    }

    /*-----------------------------*
     * standard field description
     *-----------------------------*/

    /**
     * Gets the field name.
     *
     * @return    String
     *
     */
    public String getFieldName() {
        return m_fieldName;
    }

    /**
     * Gets the field description.  This is a string describing the field
     * involved in the selection.
     *
     * @return    String
     *
     */
    public String getDescription() {
        return m_description;
    }

    /**
     * Is the parameter field multi valued?  Indicates that the field may
     * have multiple values.  Normally, if this value is true, a list of
     * default values would appear.
     *
     * @return    boolean
     *
     */
    public boolean isMultiValued() {
        return m_multiValued;
    }

    /*-----------------------------*
     * default value handling
     *-----------------------------*/

    /**
     * Gets the model that manages a list of default values.
     *
     * @return    EditableListModel
     *
     */
    public EditableListModel getDefaultValueListModel() {
        return m_defaultValueListModel;
    }

    /**
     * Caches off the current default value list with the given object being used
     * to associate the list with the type selected.  This would be done when
     * the type selection (i.e. property) has changed.  Then when the type
     * switches back to the initially defined type, we can grab the previously
     * defined values instead of using the current values from the parameter
     * field.
     *
     * @param    type is the object that is to be used as the key when restoring
     * the default value list.
     */
    public void cacheDefaultValueList(Object type) {
        if (type == null) {
            return; // cache nothing, but do the restoration when triggered
        }
        // cache off the current default value list with the appropriate key
        m_defaultValueListCache.put(type, m_defaultValueListModel);
    }

    /**
     * Either returns the cached default value list or returns a new
     * default value list set to the current value of a newly created list
     * model.
     *
     * @param     type The label used to identify the cache item.
     *
     * @return    EditableListModel
     */
    public EditableListModel getPreviousDefaultValueList(Object type) {
        // Either way the returned list becomes the current default value list. A cache miss starts
        // an empty list rather than reusing the current values.
        EditableListModel defaultValueListModel = (EditableListModel)
            m_defaultValueListCache.get(type);
        if (defaultValueListModel != null) {
            m_defaultValueListModel = defaultValueListModel;
            return m_defaultValueListModel;
        }
        m_defaultValueListModel = createNewDefaultValueListModel();
        defaultValueListModel = m_defaultValueListModel;

        return defaultValueListModel;
    }

    /*-----------------------------*
     * multi selection handling
     *-----------------------------*/

    /**
     * Gets the field to use when displaying a list of values to multi select.
     *
     * @return    Object
     *
     */
    public Object getBrowseField() {
        // A new wrapper is made on each call. Callers should compare with equals(), not ==.
        if (m_browseField != null) {
            return new FieldItem(m_browseField);
        }
        else {
            return null;
        }
    }

    /**
     * Gets the data to refer to when multi select is to be used for enumerated
     * parameter values.  For now return a ListModel that maps to
     * the IField data
     *
     * @return    ListModel
     *
     */
    public ListModel getBrowseData() {
        if (m_browseField != null) {
            return _getBrowseData(m_browseField);
        }
        else {
            return null;
        }
    }

    /**
     * A change in the browse field implies that it is time to start grabbing
     * field data again.  The type selection is updated to match the new
     * browse field.
     *
     * @param    o An object identified by getBrowseField() or being
     * of the same type (or more accurately having the same semantic with regards
     * to the toString() method).
     *
     */
    public void changedBrowseField(Object o) {
        // Anything other than a FieldItem, such as a placeholder selection, is treated as clearing
        // the browse field.
        if (!(o instanceof FieldItem)) {
            o = null;
        }
        FieldItem fieldItem = (FieldItem)o;
        // be careful since we might be given a SelectedItem#0
        IField browseField = (fieldItem != null) ? fieldItem.getField() : null;
        if (m_browseField != browseField) {

            m_browseField = browseField; // simple 1<->1 here

            // change the value in the type list model
            if (m_browseField != null) {
                m_typeListModel.setSelectedItem(FieldValueTypeToType(
                    m_browseField.getType()));
            }
        }
    }

    /*-----------------------------*
     * state manipulation handling
     *-----------------------------*/

    /**
     * Sets the field name.  The model should return whether the set operation
     * succeeded through the return value or some throwing of an exception.
     */

    public boolean setFieldName(String fieldName) {
        Config.Assert(m_isNew); // should be ok, but pretty much only use
        // when setting the field name

        if (fieldName == null || fieldName.equals("")) {
            return false;
        }
        else {
            m_fieldName = fieldName;
        }
        return true;
    }


    /**
     * Sets the field description.  Do what you want with this value, it is
     * only stored here.  This would be used for the setting of multiple
     * properties.
     */
    public void setDescription(String description) {
        m_description = description;
    }

    /**
     * Sets the multi valued state of the parameter field.
     */
    public void setMultiValued(boolean multiValued) {
        m_multiValued = multiValued;
    }

    /*-----------------------------*
     * edit value handling (i.e. for default value)
     *-----------------------------*/

    /** 
     * Converts the field value as string into a real field value object.
     * This would be used when a default value field is modified to pass
     * in the string value for the object.  The fields to substitute are
     * passed in to allow the ultimate field value object to have substituted
     * values for all the parameter values that might occur within the string.
     *
     * @param     field is the string that should be turned into a field value.
     *
     * @param     substitutes is an array of parameter fields that are being
     * referenced within the field string.
     *
     * @return    Object associated with the field value string
     *
     */
    public Object fromText(String field, String[] substitutes) {
        // The text is converted for the type currently selected, not the initial type.
        FieldValueConversionModel conversionModel = 
            createConversionModel(getFieldValueType());

        return conversionModel.fromText(field, substitutes);
    }

    /**
     * Accept the current settings made by the edit dialog.  This may be a
     * multiple calls if the model is created as a form document with an
     * integrated list and details view form architecture.
     *
     * @return    return true if OK, false if there is an error, note that we
     * should really use exceptions here
     */
    public boolean accept() {
        // With no controller there is nothing to write, and the edit counts as accepted.
        if (m_dataDefController == null) {
            return true; // do nothing
        }

        m_dataDefController.beginTransaction();

        boolean ok = true;
        try {
            IFieldValue defaultValue = null;
            IFieldValue[] defaultValues = null;

            final int defaultValueCount = m_defaultValueListModel.getSize();
            // Zero values pass null for both the single value and the array. One value goes
            // through the single-value argument and leaves the array null. Two or more go only
            // through the array. For example, three list entries give a three-element array and a
            // null single value.
            if (defaultValueCount > 0) {
                if (defaultValueCount == 1) {
                    defaultValue = (IFieldValue)
                        m_defaultValueListModel.getElementAt(0);
                }
                else {
                    defaultValues = new IFieldValue[defaultValueCount];
                    for (int i = 0; i < defaultValueCount; i++) {
                        defaultValues[i] = (IFieldValue)
                            m_defaultValueListModel.getElementAt(i);
                    }
                }
            }

            {
                if (m_isNew) {
                    Config.Trace("XXX using 0 as new parameter field length");
                    int fieldHandle = m_dataDefController.addParameterField(
                        m_fieldName, getFieldValueType(),
                        0, m_description,
                        defaultValue, defaultValue, m_browseField, defaultValues,
                        m_multiValued);

                    // setup our new parameter field
                    m_parameterField = 
                        m_dataDefController.getDataDefinition().
                        getParameterFields(fieldHandle);

                    // Clearing the flag means a second accept() on this model updates the field
                    // just added instead of adding it a second time.
                    m_isNew = false;
                }
                else {
                    Config.Trace("XXX change to parameter field type not accepted");
                    int fieldHandle = 
                        m_dataDefController.findEquivalentParameterField(
                            m_parameterField);
                    // The type is written only when the selection differs from the one captured
                    // when the model was built, so an unchanged type costs no extra call.
                    if (getFieldValueType() != m_initialFieldType) {
                        m_dataDefController.setParameterFieldType(
                            fieldHandle, getFieldValueType(), 0);
                    }
                    m_dataDefController.setParameterFieldProperties(
                        fieldHandle, m_description,
                        defaultValue, defaultValue, m_browseField,
                        defaultValues, m_multiValued);
                }
            }
            // endTransaction() in finally
        }
        catch (DataDefException exception) {
            Config.Trace("accept parameter field exception: " +
                         exception.getMessage());
            // The exception is kept here so the caller can fetch it after accept() returns false.
            m_lastDataDefException = exception;
            ok = false;
        }
        finally {
            // The transaction is always closed, whether the update succeeded or threw.
            m_dataDefController.endTransaction();
        }
        return ok;
    }

    protected DataDefException m_lastDataDefException;

    public DataDefException getLastException() {
        // This reads and then clears, so each exception is handed out once. A second call returns
        // null.
        DataDefException exception = m_lastDataDefException;
        m_lastDataDefException = null;
        return exception;
    }

    /*-----------------------------*
     * helper methods
     *-----------------------------*/

    protected String getType() {
        return (String)m_typeListModel.getSelectedItem();
    }

    /**
     * Gets the field value type for the type currently selected in the
     * type list model.
     *
     * @return    FieldValueType
     *
     */
    protected FieldValueType getFieldValueType() {
        String type = getType();
        Config.Assert(type != null);

        return TypeToFieldValueType(type);
    }

    /**
     * Internal method used to encapsulate the caching of the full list of field
     * data to be associated with the given field.
     *
     * @param    field
     *
     * @return    ListModel
     *
     */
    protected ListModel _getBrowseData(IField field) {
        // XXX use thread data
        if (field == null) {
            return null;
        }
        // only toggle the data if there is a new field, otherwise
        // just collapse to not waste space that we don't need to waste
        if (m_cachedBrowseField != field) {
            // XXX thread that does this altering of the data         
            m_cachedBrowseData = new QueryFieldValueBrowseListModel(
                m_rowsetManager, field);
            m_cachedBrowseField = field;
        }

        return m_cachedBrowseData;
    }

    /**
     * Creates a model to allow a conversion from string to field
     * value data
     *
     * @return    FieldValueConversionModel
     *
     */
    protected FieldValueConversionModel createConversionModel(
        FieldValueType fieldValueType)
    {
        // One conversion model is made lazily and reused. Its type is reset on every call, so the
        // caller's type always applies, even when it differs from the previous call.
        if (m_cachedConversionModel == null) {
            m_cachedConversionModel = new QueryFieldValueConversionModel(
                m_dataDefController);
        }

        // need to set the type of the field
        m_cachedConversionModel.setFieldValueType(fieldValueType.value());

        return m_cachedConversionModel;
    }

    protected boolean m_isNew;

    protected FieldValueType m_initialFieldType;
}
