/*
 * Backs the parameter-field edit dialog with data taken from an IParameterField and the
 * controller's database. The constructor copies the field's name, description, flags, browse field
 * and default values into local state and fills a six-entry type list and a table-then-field
 * browse list; the setters and changedBrowseField then change only that local copy. accept writes
 * the copy back through DataDefController inside a transaction, either adding a new parameter
 * field or updating the existing one. Type names are static strings loaded from resources by the
 * first instance, and browse data and the conversion model are cached per instance.
 */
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

public class ParameterFieldEditQueryModel
    implements ParameterFieldEditModel {

    /**
     * Wraps an IField for display in a list, rendered by the field's long name.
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

	/**
	 * Equal when both wrap the same IField instance, so the fresh wrapper returned by
	 * getBrowseField matches the entry already held in a table's list.
	 */
	public boolean equals(Object other) {
	    if (super.equals(other))
		return true;
	    if ((other == null) ||
		(!(other instanceof FieldItem)))
		return false;
	    FieldItem otherFieldItem = (FieldItem) other;
	    if (otherFieldItem.m_field != m_field)
		return false;
	    return true;
	}
    }
    
    /**
     * One table's fields as a list of FieldItems in the table's own order, rendered by the table
     * alias; it is itself an element of the outer browse list.
     */
    public static class TableListModel extends DefaultListModel {
	protected ITable m_table;

	public TableListModel(ITable table) {
	    // A freshly built DefaultListModel is empty, so the loop below is the only source of
	    // elements.
	    Config.Assert(getSize() == 0);
	    m_table = table;
	    int cFields = m_table.getFieldCount();
	    for (int iField = 0; iField < cFields; iField++) {
		IField field = m_table.getFields(iField);
		addElement(new FieldItem(field));
	    }
	}

	public ITable getTable() {
	    return m_table;
	}

	public String toString() {
	    return m_table.getAlias();
	}

	/**
	 * Equal when both wrap the same ITable instance, regardless of list contents.
	 */
	public boolean equals(Object other) {
	    if (super.equals(other))
		return true;
	    if (!(other instanceof TableListModel))
		return false;
	    TableListModel otherTableListModel = (TableListModel) other;
	    if (otherTableListModel.m_table != m_table)
		return false;
	    return true;
	}
    }
    
    /**
     * Builds a two-level model: one TableListModel per table, each listing that table's fields.
     */
    public static ListModel CreateFieldListModel(IDatabase dbase) {
	DefaultListModel model = new DefaultListModel();
	int cTables = dbase.getTableCount();
	for (int iTable = 0; iTable < cTables; iTable++) {
	    ITable table = dbase.getTables(iTable);
	    model.addElement(new TableListModel(table));
	}

	return model;
    }

    /**
     * Display names for the six types, shared by all instances and filled from resources by the
     * first constructor; TypeToFieldValueType relies on these exact instances.
     */
    public static String StringType    = null;
    public static String NumberType    = null;
    public static String CurrencyType  = null;
    public static String DateType      = null;
    public static String DateTimeType  = null;
    public static String BooleanType   = null;

    /**
     * Maps a type code to a display name: codes 0 through 6 all give NumberType, 7 CurrencyType, 8
     * BooleanType, 9 DateType, 11 StringType, 15 DateTimeType, and any other code, such as 10,
     * falls back to StringType.
     */
    public static String FieldValueTypeToType(FieldValueType fvt) {
	switch (fvt.value()) {
	case 0:
	case 1:
	case 2:
	case 3:
	case 4:
	case 5:
	case 6:
	    return NumberType;

	case 7:
	    return CurrencyType;
	    
	case 11:
	    return StringType;

	case 9:
	    return DateType;

	case 15:
	    return DateTimeType;

	case 8:
	    return BooleanType;

	default:
	    return StringType;
	}
    }

    // Compares by identity against the cached type names held in the type list.
    public static FieldValueType TypeToFieldValueType(String type) {
	if (type == StringType)
	    return FieldValueType.stringField;
	if (type == NumberType)
	    return FieldValueType.numberField;
	if (type == CurrencyType)
	    return FieldValueType.currencyField;
	if (type == DateType)
	    return FieldValueType.dateField;
	if (type == DateTimeType)
	    return FieldValueType.dateTimeField;
	if (type == BooleanType)
	    return FieldValueType.booleanField;
	// An equal but separately built string matches none of the checks and lands here, as does
	// null.
	return FieldValueType.stringField;
    }

    /**
     * Holds the six type names in fixed order; its selected item is the type used by accept and
     * fromText.
     */
    protected DefaultSelectableListModel m_typeListModel;

    protected ListModel m_browseFieldListModel;

    /**
     * accept casts every element to IFieldValue, so only IFieldValue objects may be added here.
     */
    protected EditableListModel m_defaultValueListModel 
	= new DefaultEditableListModel();

    protected IField    m_browseField;

    protected String    m_description;

    protected String    m_fieldName;

    protected boolean   m_multiValued;

    /**
     * The field being edited; after a new field is added it is replaced by the stored copy.
     */
    protected IParameterField m_parameterField;

    protected RowsetManager   m_rowsetManager;

    protected DataDefController m_dataDefController;

    /**
     * Chooses between adding and updating in accept, and setFieldName is only allowed while true.
     */
    protected boolean   m_isNew;

    /**
     * Copies the parameter field into local state and selects the type name matching the field's
     * type.
     */
    public ParameterFieldEditQueryModel(DataDefController dataDefController, 
					RowsetManager rowsetManager,
					IParameterField parameterField, 
					boolean isnew) {
	Config.Trace("default value: " + parameterField.getDefaultValue());
	Config.Trace("current value: " + parameterField.getCurrentValue());

	// Only StringType is tested, since all six names are set together in this block.
	if (StringType == null) {
	    StringType   = Config.GetResourceString("Type.String");
	    NumberType   = Config.GetResourceString("Type.Number");
	    CurrencyType = Config.GetResourceString("Type.Currency");
	    BooleanType  = Config.GetResourceString("Type.Boolean");
	    DateType     = Config.GetResourceString("Type.Date");
	    DateTimeType = Config.GetResourceString("Type.DateTime");
	}

	m_isNew             = isnew;
	m_dataDefController = dataDefController;
	m_rowsetManager     = rowsetManager;
	m_parameterField    = parameterField;

	m_typeListModel = new DefaultSelectableListModel();
	m_typeListModel.addElement(StringType);
	m_typeListModel.addElement(NumberType);
	m_typeListModel.addElement(CurrencyType);
	m_typeListModel.addElement(DateType);
	m_typeListModel.addElement(DateTimeType);
	m_typeListModel.addElement(BooleanType);

	m_browseFieldListModel = CreateFieldListModel(m_dataDefController.getDatabase());

	// A non-empty default-value list wins and nulls in it are skipped; otherwise the single
	// default value is used. Example: three entries with one null give a two-entry list, while
	// zero entries and a non-null default give one entry.
	int cValues = parameterField.getDefaultValueCount();
	if (cValues > 0) {
	    for (int iValue = 0; iValue < cValues; iValue++) {
		IFieldValue value = parameterField.getDefaultValues(iValue);
		if (value != null)
		    m_defaultValueListModel.addElement(value);
	    }
	} else {
	    IFieldValue value = parameterField.getDefaultValue();
	    if (value != null)
		m_defaultValueListModel.addElement(value);
	}

	m_fieldName     = parameterField.getName();
	m_description   = parameterField.getDescription();
	m_multiValued   = parameterField.isMultiValue();
	m_browseField   = parameterField.getBrowseField();
	((AbstractSelectableListModel)m_typeListModel).setSelectedItem(FieldValueTypeToType(parameterField.getType()));
    }

    public SelectableListModel getTypeListModel() {
	return m_typeListModel;
    }

    public ListModel getBrowseFieldListModel() {
	return m_browseFieldListModel;
    }

    public String getFieldName() {
	return m_fieldName;
    }

    public String getDescription() {
	return m_description;
    }

    public boolean isMultiValued() {
	return m_multiValued;
    }

    public EditableListModel getDefaultValueListModel() {
	return m_defaultValueListModel;
    }

    /**
     * Returns a new wrapper each call; FieldItem equality lets it match the entry shown in the
     * browse list.
     */
    public Object getBrowseField() {
	if (m_browseField != null)
	    return new FieldItem(m_browseField);
	return null;
    }

    public ListModel getBrowseData() {
	if (m_browseField != null)
	    return _getBrowseData(m_browseField);
	return null;
    }

    /**
     * Anything that is not a FieldItem, such as a table entry, clears the browse field. Picking a
     * different field also selects the type name for that field's type, while clearing leaves the
     * type selection as it was.
     */
    public void changedBrowseField(Object obj) {
	if (!(obj instanceof FieldItem))
	    obj = null;

	IField field = obj != null ? ((FieldItem)obj).getField() : null;
	if (m_browseField != field) {
	    m_browseField = field;
	    if (m_browseField != null) {
		((AbstractSelectableListModel)m_typeListModel).setSelectedItem(FieldValueTypeToType(m_browseField.getType()));
	    }
	}
    }

    /**
     * Asserts the model is for a new field; a null or empty name returns false and leaves the
     * current name in place.
     */
    public boolean setFieldName(String fieldname) {
	Config.Assert(m_isNew == true);
	if ((fieldname == null) ||
	    (fieldname.equals("")))
	    return false;
	m_fieldName = fieldname;
	return true;
    }

    public void setDescription(String description) {
	m_description = description;
    }

    public void setMultiValued(boolean multi) {
	m_multiValued = multi;
    }

    /**
     * The result depends on the type selected at call time, because the shared conversion model is
     * switched to that type first.
     */
    public Object fromText(String str, String[] masks) {
	return createConversionModel(getFieldValueType()).fromText(str, masks);
    }
    
    /**
     * Returns true without writing anything when there is no controller, and false if the
     * controller throws DataDefException.
     */
    public boolean accept() {
	if (m_dataDefController == null)
	    return true;

	m_dataDefController.beginTransaction();
	try {
	    IFieldValue defaultValue    = null;
	    IFieldValue currentValue    = null;
	    IFieldValue[] defaultValues = null;
	    int cValues = m_defaultValueListModel.getSize();
	    // One entry goes in defaultValue and leaves defaultValues null; two or more go only in
	    // defaultValues; none leaves both null. Example: three entries give a null defaultValue
	    // and a three-element array.
	    if (cValues > 0) {
		if (cValues == 1) {
		    defaultValue = (IFieldValue) m_defaultValueListModel.getElementAt(0);
		} else {
		    defaultValues = new IFieldValue[cValues];
		    for (int iValue = 0; iValue < cValues; iValue++)
			defaultValues[iValue] = (IFieldValue) m_defaultValueListModel.getElementAt(iValue);
		}
	    }
	    // The current value starts out equal to the single default, so it is null whenever there
	    // are zero or several defaults.
	    currentValue = defaultValue;
	    if (m_isNew) {
		Config.Trace("XXX using 0 as new parameter field length");
		// The new field is stored with a length of 0.
		int pfIdx = m_dataDefController.addParameterField(m_fieldName,
								  getFieldValueType(),
								  0,
								  m_description,
								  defaultValue,
								  currentValue,
								  m_browseField,
								  defaultValues,
								  m_multiValued);
		// Re-reading the stored field by its index and clearing m_isNew makes a second accept
		// update this field rather than add another.
		m_parameterField = m_dataDefController.getDataDefinition().getParameterFields(pfIdx);
		m_isNew = false;
	    } else {
		Config.Trace("XXX change to parameter field type not accepted");
		// Name and type are not passed on update, so only description, default and current values,
		// browse field and multi-valued flag are written.
		int pfIdx = m_dataDefController.findEquivalentParameterField(m_parameterField);
		m_dataDefController.setParameterFieldProperties(pfIdx,
								m_description,
								defaultValue,
								currentValue,
								m_browseField,
								defaultValues,
								m_multiValued);
	    }
	} catch (DataDefException ex) {
	    Config.Trace("accept parameter field exception: " + ex.getMessage());
	    return false;
	} finally {
	    // The transaction is ended on success and on DataDefException alike.
	    m_dataDefController.endTransaction();
	}
	return true;
    }

    /**
     * The selected entry of the type list, one of the shared static type names.
     */
    protected String getType() {
	return (String) ((AbstractSelectableListModel)m_typeListModel).getSelectedItem();
    }

    protected FieldValueType getFieldValueType() {
	String strType = getType();
	// Requires that a type is selected; the constructor always sets one from the field's type.
	Config.Assert(strType != null);
	FieldValueType fvt = TypeToFieldValueType(strType);
	return fvt;
    }

    protected IField         m_cachedBrowseField;

    protected ListModel      m_cachedBrowseData;

    /**
     * Single-entry cache keyed on field identity: asking again for the same field reuses the
     * model, while a different field replaces it with a new browse model.
     */
    protected ListModel _getBrowseData(IField field) {
	if (field == null)
	    return null;
	if (m_cachedBrowseField != field) {
	    m_cachedBrowseData = new QueryFieldValueBrowseListModel(m_rowsetManager, field);
	    m_cachedBrowseField = field;
	}
	return m_cachedBrowseData;
    }

    protected QueryFieldValueConversionModel m_cachedConversionModel;

    /**
     * One conversion model per instance is reused and retyped on each call, so an earlier returned
     * reference also sees the latest type.
     */
    protected FieldValueConversionModel createConversionModel(FieldValueType fvt) {
	if (m_cachedConversionModel == null)
	    m_cachedConversionModel = new QueryFieldValueConversionModel(m_dataDefController);
	m_cachedConversionModel.setFieldValueType(fvt.value());

	return m_cachedConversionModel;
    }

}
