/*
 * Holds the editing state behind a field-range condition editor: the chosen operator, one single
 * value, a pair of range bounds, a list of several values and a selection list. Each change goes
 * to listeners through fireChangedEvent with one of the CHANGED_ codes. Operator names are
 * localized strings, and m_operatorMap links each selection operation to its operator string, read
 * in both directions. Setup runs as beginSetup, then prepare, then endSetup; while m_settingUp is
 * true every change event is dropped, and endSetup sends a single CHANGED_SETUP instead. The two
 * nested list models forward their own state changes to the owning model.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.HashtableEx;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SimpleListDataAdapter;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;

import java.util.Vector;

//=============================================================================
// class GeneralFREditModel
//=============================================================================

public abstract class GeneralFREditModel extends AbstractFREditModel
{
	// constants: operator value
	public static String OperatorAnyValue	    = "FieldRangeEdit.any_value";
	public static String OperatorEqual	    = "FieldRangeEdit.equal";
	public static String OperatorNotEqual	    = "FieldRangeEdit.not_equal";
	public static String OperatorLessThan	    = "FieldRangeEdit.less_than";
	public static String OperatorNotGreaterThan= "FieldRangeEdit.not_greater_than";
	public static String OperatorGreaterThan   = "FieldRangeEdit.greater_than";
	public static String OperatorNotLessThan   = "FieldRangeEdit.not_less_than";
	public static String OperatorStartedWith   = "FieldRangeEdit.started_with";
	public static String OperatorNotStartedWith= "FieldRangeEdit.not_started_with";
	public static String OperatorLike	    = "FieldRangeEdit.like";
	public static String OperatorNotLike	    = "FieldRangeEdit.not_like";
	public static String OperatorBetween	    = "FieldRangeEdit.between";
	public static String OperatorNotBetween    = "FieldRangeEdit.not_between";
	public static String OperatorOneOf         = "FieldRangeEdit.one_of";
	public static String OperatorNotOneOf      = "FieldRangeEdit.not_one_of";
	public static String OperatorInPeriod 	    = "FieldRangeEdit.in_period";
	public static String OperatorNotInPeriod   = "FieldRangeEdit.not_in_period";
	public static String OperatorIsTrue        = "FieldRangeEdit.is_true";
	public static String OperatorIsFalse       = "FieldRangeEdit.is_false";

    /**
     * Each operator field starts as a resource key and is replaced here, once at class load, by
     * the text Config.GetResourceString returns for that key, so from then on the fields hold
     * display text rather than keys.
     */
    static
    {
	OperatorAnyValue	    = Config.GetResourceString(OperatorAnyValue);
	OperatorEqual		    = Config.GetResourceString(OperatorEqual);
	OperatorNotEqual	    = Config.GetResourceString(OperatorNotEqual);
	OperatorLessThan	    = Config.GetResourceString(OperatorLessThan);
	OperatorNotGreaterThan = Config.GetResourceString(OperatorNotGreaterThan);
	OperatorGreaterThan	    = Config.GetResourceString(OperatorGreaterThan);
	OperatorNotLessThan	    = Config.GetResourceString(OperatorNotLessThan);
	OperatorStartedWith	= Config.GetResourceString(OperatorStartedWith);
	OperatorNotStartedWith = Config.GetResourceString(OperatorNotStartedWith);
	OperatorLike		    = Config.GetResourceString(OperatorLike);
	OperatorNotLike	    = Config.GetResourceString(OperatorNotLike);
	OperatorBetween	    = Config.GetResourceString(OperatorBetween);
	OperatorNotBetween	    = Config.GetResourceString(OperatorNotBetween);
	OperatorOneOf		    = Config.GetResourceString(OperatorOneOf);
	OperatorNotOneOf	    = Config.GetResourceString(OperatorNotOneOf);
	OperatorInPeriod	    = Config.GetResourceString(OperatorInPeriod);
	OperatorNotInPeriod    = Config.GetResourceString(OperatorNotInPeriod);
	OperatorIsTrue	    = Config.GetResourceString(OperatorIsTrue);
	OperatorIsFalse	    = Config.GetResourceString(OperatorIsFalse);
    }


    /**
     * Operator list whose every state change is also reported to the owner through
     * onChangedOperator, carrying the currently selected operator string.
     */
    static public class FREditOperatorListModel extends DefaultSelectableListModel
    {
      private GeneralFREditModel owner;
	public
	void setSelectedIndex(int index) { super.setSelectedIndex(index); }

	public
	void  fireStateChanged() { super.fireStateChanged(); owner.onChangedOperator(getOperator()); }
	public
	String getOperator() { return (String)getSelectedItem(); }
	protected
	void   setOperator(String operator) { setSelectedItem(operator); }

	/**
	 * Replaces the whole operator list: the selection is cleared first, then listeners get one
	 * removal event for the old range and one addition event for the new, so 3 old and 5 new
	 * operators give removed 0..2 then added 0..4, and a null or empty list sends no addition. The
	 * vector is cloned, so later edits to the caller's vector do not reach this model.
	 */
	protected
	void setOperators(Vector operators)
	{
	    setSelectedIndex(-1);
	    int oldCount = m_elements.size();
	    m_elements = new Vector();
	    if (oldCount > 0)
		fireIntervalRemoved(this, 0, oldCount - 1);
	    if (operators != null)
		m_elements = (Vector)operators.clone();
	    int newCount = m_elements.size();
	    if (newCount > 0)
		fireIntervalAdded(this, 0, newCount - 1);
	}

	public FREditOperatorListModel(GeneralFREditModel anOwner)
	{
	    super();
	    owner = anOwner;
	}
    }


    /**
     * Selection list whose state changes reach the owner as CHANGED_SELECTION events.
     */
    static public class FREditSelectionListModel extends DefaultSelectableListModel
    {
      private GeneralFREditModel owner;
	public
	void  fireStateChanged() { super.fireStateChanged(); owner.fireChangedEvent(CHANGED_SELECTION); }

	public FREditSelectionListModel(GeneralFREditModel anOwner)
	{
	    super();
	    owner = anOwner;
	}
    }


    /**
     * initialize must run first so the list models exist; the assertion catches an initialize
     * override that leaves the multiple-value list unset, and data changes in that list are then
     * reported as CHANGED_MULTIPLE_SELECTED_VALUES.
     */
    public GeneralFREditModel()
    {
	  initialize();
	  Config.Assert(m_multipleValueListModel != null);
	  m_multipleValueListModel.addListDataListener(new SimpleListDataAdapter()
	    {
		public void changed(ListDataEvent e)
		{
		    fireChangedEvent(CHANGED_MULTIPLE_SELECTED_VALUES);
		}
	    });
    }

    public SelectableListModel getOperatorListModel() { return m_operatorListModel; }
    public SelectableListModel getSelectionListModel() { return m_selectionListModel; }
    public EditableListModel getMultipleValueListModel() { return m_multipleValueListModel; }
    public ListModel getBrowseValueListModel() { return m_browseValueListModel; }
    /**
     * Groups an operator by the values it takes: none, two range bounds, a list, a selection item,
     * or otherwise one value. Matching is by reference with ==, so only the String objects held in
     * the static fields are recognised; any other string, even an equal copy, gives "single".
     */
    static String GetOperatorCategory(String operator)
    {
	if (operator == OperatorAnyValue || operator == OperatorIsTrue || operator == OperatorIsFalse )
	    return "none";
	if (operator == OperatorBetween || operator == OperatorNotBetween)
	    return "range";
	if (operator == OperatorOneOf || operator == OperatorNotOneOf)
	    return "multiple";
	if (operator == OperatorInPeriod || operator == OperatorNotInPeriod)
	    return "selection";
	return "single";
    }
    public String getOperatorCategory() { return GetOperatorCategory(m_operatorListModel.getOperator()); }

    /**
     * Parsing and formatting both go through m_conversionModel, which prepare assigns; until then
     * fromText yields null and toText an empty string.
     */
    public Object fromText(String text, String[] error)
    {
	if (m_conversionModel != null)
	    return m_conversionModel.fromText(text, error);
	else
	    return null;
    }

    public String toText(Object val)
    {
	if (m_conversionModel != null)
	    return m_conversionModel.convert(val);
	else
	    return "";
    }

    public Object getSingleValue() { return m_value; }

    public void setSingleValue(Object newVal)
    {
	m_value = newVal;
	fireChangedEvent(CHANGED_SINGLE_VALUE);
    }

    public Object getRangeValue(boolean first)
    {
	return first ? m_value1 : m_value2;
    }

    public void setRangeValues(Object first, Object second)
    {
	m_value1 = first;
	m_value2 = second;
	fireChangedEvent(CHANGED_RANGE_VALUES);
    }

    /**
     * Change codes passed to fireChangedEvent; CHANGED_SETUP is sent by endSetup, the others
     * follow individual edits.
     */
    static protected final int CHANGED_SETUP		= 0;
    static protected final int CHANGED_SELECTION	= 1; // selection changed
    static protected final int CHANGED_OPERATOR         = 2; // selected operator changed
    static protected final int CHANGED_SINGLE_VALUE	= 3; // field (= value)
    static protected final int CHANGED_RANGE_VALUES	= 4; // between
    static protected final int CHANGED_MULTIPLE_SELECTED_VALUES = 5; // oneof, notoneof


    /**
     * Overridable and called from the constructor, so it runs before any subclass field
     * initializers. m_conversionModel is still null here; the value list gets its real conversion
     * model later through prepare.
     */
    protected void initialize()
    {
	m_operatorListModel     = new FREditOperatorListModel(this);
	m_multipleValueListModel= new FieldValueListModel(FieldValueListModel.ORDERED | FieldValueListModel.UNIQUE, m_conversionModel);
	m_selectionListModel    = new FREditSelectionListModel(this);
    }

    protected void beginSetup()
    {
	m_settingUp = true;
    }

    protected void endSetup()
    {
	m_settingUp = false;
	fireChangedEvent(CHANGED_SETUP);
    }

    /**
     * Must run between beginSetup and endSetup, as the assertion checks, so events caused by
     * loading the operators and selecting one are dropped. m_operatorMap must already be filled
     * when aSelOperation is non-null, since getOperator asserts it. The values are cleared again
     * after the operator is selected so prepare always ends with all three null, and the
     * conversion model is installed last, here and in the value list.
     */
    protected void prepare(Object aSelOperation, Vector supportedSelOperations, FieldValueConversionModel conversionModel, ListModel fieldBrowseModel)
    {
	Config.Assert(m_settingUp);
	m_browseValueListModel = fieldBrowseModel;
	m_value 	= null;
	m_value1 	= null;
	m_value2 	= null;
	m_operatorListModel.setOperators(supportedSelOperations);
	setSelectionOperation(aSelOperation, true);

	m_value 	= null;
	m_value1 	= null;
	m_value2 	= null;
	m_conversionModel   = conversionModel;
	m_multipleValueListModel.setConversionModel(m_conversionModel);
    }

    /**
     * While setup is in progress every event is dropped; endSetup then reports the whole setup as
     * one CHANGED_SETUP.
     */
    protected void fireChangedEvent(int aEventType)
    {
	if (m_settingUp)
	    return;
	super.fireChangedEvent(aEventType);
    }

    /**
     * Called by the operator list on each state change; here it only raises CHANGED_OPERATOR, and
     * overrides may use newOperation.
     */
    protected void onChangedOperator(String newOperation)
    {
	fireChangedEvent(CHANGED_OPERATOR);
    }

    /**
     * Maps the selection operation to its operator string and selects it; a null operation selects
     * null.
     */
    protected void setSelectionOperation(Object aOpValue, boolean asSelected)
    {
	String operatorValue = getOperator(aOpValue);
	m_operatorListModel.setOperator(operatorValue);
    }


    /**
     * Reverse lookup: the selected operator string goes back through m_operatorMap to its
     * selection operation. A missing operator or mapping fails the assertions; if execution
     * continues past them, a missing mapping is traced and null is returned.
     */
    protected Object getSelectionOperation(boolean onlyIfAccepted)
    {
	Object rv = null;
	String operatorValue = m_operatorListModel.getOperator();
	Config.Assert(operatorValue != null);
	Config.Assert(m_operatorMap != null);
	Object selOp = m_operatorMap.getKey(operatorValue);

	Config.Assert(selOp != null);
	if (selOp == null)
	     Config.Trace("XXXX operation is NULL"); 
	return selOp;
    }

    /**
     * Returns the operator string mapped to selOperation, or null for a null operation.
     */
    protected String getOperator(Object selOperation)
    {
	if (selOperation == null)
	    return null;
	Config.Assert(m_operatorMap != null);
	String rv = (String)m_operatorMap.get(selOperation);
	Config.Assert(rv != null);
	return rv;
    }



    /**
     * True between beginSetup and endSetup; suppresses change events.
     */
    protected boolean               m_settingUp;

    protected FieldValueConversionModel m_conversionModel;

    protected FREditOperatorListModel m_operatorListModel;
    /**
     * m_value is the single value, m_value1 and m_value2 the first and second range bounds;
     * prepare resets all three to null.
     */
    protected Object	m_value;
    protected Object	m_value1;
    protected Object	m_value2;
    protected FieldValueListModel m_multipleValueListModel;

    protected FREditSelectionListModel m_selectionListModel;
    /**
     * Browse list taken from prepare and returned as is by getBrowseValueListModel.
     */
    protected ListModel m_browseValueListModel;
    /**
     * Maps selection operations to operator strings; never assigned in this class, yet getOperator
     * and getSelectionOperation assert it is set.
     */
    protected HashtableEx m_operatorMap;
}
