/*
 * Holds the editable state of one field filter condition (a modifier of is or is not, an operator,
 * single, range or multiple values, a selection and an inclusive flag) and exposes each part as a
 * Swing list model or getter for an editor. The nested list models call back into their owner, so
 * a selection change fires a changed event, and picking the any-value operator shrinks the
 * modifier list to "is" alone. Subclasses fill m_operatorMap and m_negatedOperatorMap, which
 * translate between selection-operation keys and operator strings; setSelectionOperation and
 * getSelectionOperation use them to load and store a condition. prepare must run between
 * beginSetup and endSetup, which hold back change events until endSetup fires state 0.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.AbstractSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.HashtableEx;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SimpleListDataAdapter;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;

import java.util.Vector;

public abstract class GeneralFREditModel extends AbstractFREditModel
{
	/**
	 * Modifier list of one or two entries: index 0 is ModifierIs and index 1 is ModifierIsNot;
	 * while m_isOnly is set, only index 0 is exposed.
	 */
	protected static class FREditModifierListModel extends AbstractSelectableListModel
	{
		private GeneralFREditModel owner;
		/**
		 * True while the owner's operator is the any-value operator; verifyModifier keeps it in
		 * step and getSize reads it.
		 */
		boolean m_isOnly;

	    public int getSize()
	    {
	        return (m_isOnly) ? 1 : 2;
	    }

	    public Object getElementAt(int index)
	    {
	        return index == 0 ? GeneralFREditModel.ModifierIs : GeneralFREditModel.ModifierIsNot;
	    }

	    public int indexOf(Object elem)
	    {
	        // Any element other than the ModifierIs object, compared by reference, maps to index
	        // 1, including null or unknown values.
	        return elem == GeneralFREditModel.ModifierIs ? 0 : 1;
	    }

	    public void fireStateChanged()
	    {
	        super.fireStateChanged();
	        // Passes the new modifier to the owner, which fires state 1 unless setup is in
	        // progress.
	        owner.onChangedModifier(getModifier());
	    }

	    protected String getModifier()
	    {
	        return (String)getSelectedItem();
	    }

	    protected void setModifier(String modifier)
	    {
	        setSelectedItem(modifier);
	    }

	    // "any value" allows only the "is" modifier
	    protected void verifyModifier()
	    {
	        // Compares by reference, so the selected operator must be the exact OperatorAnyValue
	        // object.
	        boolean newVal = this.owner.m_operatorListModel.getOperator() == GeneralFREditModel.OperatorAnyValue;
	        if(m_isOnly != newVal)
	        {
	            m_isOnly = newVal;
	            // The selection is forced to ModifierIs before index 1 is reported removed, so the
	            // selected item never points at the entry that vanishes.
	            if(m_isOnly)
	                setModifier(GeneralFREditModel.ModifierIs);
	            if(m_isOnly)
	            	fireIntervalRemoved(this, 1, 1);
	            else
	            	fireIntervalAdded(this, 1, 1);
	        }
	    }

	    /**
	     * initialize creates this before the operator list model, whose setSelectedIndex calls
	     * verifyModifier here through the owner.
	     */
	    FREditModifierListModel(GeneralFREditModel owner)
	    {
	    	this.owner = owner;
	        this.owner = owner;
	    }
	}

	/**
	 * Operator list whose entries are replaced by setOperators; a selection change re-checks the
	 * modifier list and notifies the owner, which fires state 2.
	 */
	public static class FREditOperatorListModel extends DefaultSelectableListModel
	{
	    private GeneralFREditModel owner;

	    public void setSelectedIndex(int index)
	    {
	        super.setSelectedIndex(index);
	        // Runs after the selection is stored, so verifyModifier sees the new operator and can
	        // collapse or restore the modifier list.
	        this.owner.m_modifierListModel.verifyModifier();
	    }

	    public void fireStateChanged()
	    {
	        super.fireStateChanged();
	        this.owner.onChangedOperator(getOperator());
	    }

	    public String getOperator()
	    {
	        return (String)getSelectedItem();
	    }

	    protected void setOperator(String oper)
	    {
	        setSelectedItem(oper);
	    }

	    protected void setOperators(Vector operList)
	    {
	        // Goes through the overridden setSelectedIndex, so the modifier list is re-checked
	        // before the entries are replaced.
	        setSelectedIndex(-1);
	        // The old size is read before m_elements is replaced, so the removal event covers
	        // indices 0 to size-1; four old operators give a removal of 0..3.
	        int i = m_elements.size();
	        m_elements = new Vector();
	        if(i > 0)
	        	fireIntervalRemoved(this, 0, i - 1);
	        if(operList != null)
	            m_elements = (Vector)operList.clone();
	        i = m_elements.size();
	        if(i > 0)
	        	fireIntervalAdded(this, 0, i - 1);
	    }

	    FREditOperatorListModel(GeneralFREditModel owner)
	    {
	    	this.owner = owner;
	        this.owner = owner;
	    }
	}
	
	/**
	 * Plain selection list whose changes fire owner state 1, the same state as a modifier change.
	 */
	public static class FREditSelectionListModel extends DefaultSelectableListModel
	{
	    private GeneralFREditModel owner;
	    
	    public void fireStateChanged(){
	    	super.fireStateChanged();
	    	owner.fireChangedEvent(1);
	    }
	    
	    FREditSelectionListModel(GeneralFREditModel owner){
	    	this.owner = owner;
	    }
	}
	
	/**
	 * Resets every field and then calls initialize, which subclasses may override; initialize must
	 * create m_multipleValueListModel, as the assert checks, before a listener is attached that
	 * fires state 5 on any change to that list.
	 */
	public GeneralFREditModel()
    {
        m_settingUp = false;
        m_conversionModel = null;
        m_modifierListModel = null;
        m_operatorListModel = null;
        m_value = null;
        m_value1 = null;
        m_value2 = null;
        m_inclusive = false;
        m_multipleValueListModel = null;
        m_selectionListModel = null;
        m_browseValueListModel = null;
        m_operatorMap = null;
        m_negatedOperatorMap = null;
        initialize();
        Config.Assert(m_multipleValueListModel != null);
        m_multipleValueListModel.addListDataListener(new SimpleListDataAdapter(){
            public void changed(ListDataEvent ev){
                fireChangedEvent(5);
            }
        });
    }

    public SelectableListModel getModifierListModel()
    {
        return m_modifierListModel;
    }
    public SelectableListModel getOperatorListModel()
    {
        return m_operatorListModel;
    }

    public EditableListModel getMultipleValueListModel()
    {
        return m_multipleValueListModel;
    }
    
    public SelectableListModel getSelectionListModel(){
    	return m_selectionListModel;
    }

    public ListModel getBrowseValueListModel()
    {
        return m_browseValueListModel;
    }

    /**
     * Maps an operator to the kind of value editor it needs. Comparison is by reference, so only
     * the shared constants match, and any other string, including null, falls through to "single".
     * Less-than and greater-than get "single(inclusive)" because setSelectionOperation can mark
     * them inclusive.
     */
    static String GetOperatorCategory(String op_name )
    {
    	if (op_name == OperatorAnyValue )
    	{
    		return "none";
    	}
    	else if ( op_name == OperatorBetween )
    	{
    		// 2 all type specific editors
    		return "range";
    	}
    	else if ( op_name == OperatorOneOf )
    	{
    		// multiple value edit list.
    		return "multiple";
    	}
    	else if ( op_name == OperatorInPeriod )
    	{
    		//selection list:
    		return "selection";
    	}
    	else if (op_name == OperatorLessThan || op_name == OperatorGreaterThan )
    		return "single(inclusive)";
    	else
    		return "single";
    }

    public String getOperatorCategory()
    {
        String strOper = m_operatorListModel.getOperator();
        return GetOperatorCategory( strOper );
    }

    /**
     * Returns null while no conversion model has been set by prepare.
     */
    public Object fromText(String strValue, String astrParams[])
    {
        if(m_conversionModel != null)
            return m_conversionModel.fromText(strValue, astrParams);
        else
            return null;
    }

    /**
     * Returns the empty string while no conversion model is set.
     */
    public String toText(Object value)
    {
        String str = "";
        if(m_conversionModel != null)
            str = m_conversionModel.convert(value);
        return str;
    }

    public Object getSingleValue()
    {
        return m_value;
    }

    public void setSingleValue(Object value)
    {
        m_value = value;
        fireChangedEvent(3);
    }

    /**
     * true selects the lower bound and false the upper bound.
     */
    public Object getRangeValue(boolean first)
    {
        return first ? m_value1 : m_value2;
    }

    /**
     * Both bounds are stored before the event, so listeners get one state 4 event for the pair.
     */
    public void setRangeValues(Object value1, Object value2)
    {
        m_value1 = value1;
        m_value2 = value2;
        fireChangedEvent(4);
    }

    public boolean isRangeInclusive()
    {
        return m_inclusive;
    }

    public void setRangeInclusive(boolean inclusive)
    {
        m_inclusive = inclusive;
        fireChangedEvent(4);
    }

    /**
     * Range and single-value editing share m_inclusive; setRangeInclusive fires state 4 and
     * setValueInclusive fires state 3 for the same flag.
     */
    public boolean isValueInclusive()
    {
        return m_inclusive;
    }

    public void setValueInclusive(boolean inclusive)
    {
        m_inclusive = inclusive;
        fireChangedEvent(3);
    }

    /**
     * The modifier list is created before the operator list because operator selection calls
     * verifyModifier on it. m_conversionModel is still null here, and prepare later hands the real
     * one to the value list.
     */
    protected void initialize()
    {
        m_modifierListModel = new FREditModifierListModel(this);
        m_operatorListModel = new FREditOperatorListModel(this);
        m_multipleValueListModel = new FieldValueListModel(3, m_conversionModel);
        m_selectionListModel = new FREditSelectionListModel(this);
    }

    protected void beginSetup()
    {
        m_settingUp = true;
    }

    /**
     * Fires one state 0 event that covers every change suppressed while m_settingUp was true.
     */
    protected void endSetup()
    {
        m_settingUp = false;
        fireChangedEvent(0);
    }

    /**
     * Loads a condition for editing and asserts it runs between beginSetup and endSetup, so the
     * list changes below fire no owner events. Operators are installed before the operation is
     * selected, so setOperator can find its entry, and the operator maps must already be filled
     * unless selectionOperation is null. Values are cleared both before and after the selection
     * step, so the new condition starts empty whatever that step does.
     */
    protected void prepare(Object selectionOperation, Vector operators, FieldValueConversionModel conversionModel, ListModel browseValues)
    {
        Config.Assert(m_settingUp);
        m_browseValueListModel = browseValues;
        m_value = null;
        m_value1 = null;
        m_value2 = null;
        m_operatorListModel.setOperators(operators);
        setSelectionOperation(selectionOperation, true);
        m_value = null;
        m_value1 = null;
        m_value2 = null;
        // The conversion model is set last, so fromText and toText use it only once prepare has
        // finished.
        m_conversionModel = conversionModel;
        m_multipleValueListModel.setConversionModel(conversionModel);
    }

    /**
     * Drops every event while m_settingUp is true.
     */
    protected void fireChangedEvent(int state)
    {
        if(!m_settingUp)
            super.fireChangedEvent(state);
    }

    protected void onChangedModifier(String modifier)
    {
        fireChangedEvent(1);
    }

    protected void onChangedOperator(String operator)
    {
        fireChangedEvent(2);
    }

    // "is not less than" becomes "is greater than (inclusive)" and vice versa
    protected void setSelectionOperation(Object operation, boolean doDenormalize)
    {
        // One-element array used as an out parameter for getOperator's negated flag.
        boolean negated[] = new boolean[1];
        String operator = getOperator(operation, negated);
        String modifier = negated[0] ? ModifierIsNot : ModifierIs;
        // Worked example: a negated less-than operation loads as ModifierIs with
        // OperatorGreaterThan and m_inclusive true. Without doDenormalize it stays "is not less
        // than" and m_inclusive keeps its previous value.
        if(doDenormalize)
        {
            m_inclusive = false;
            if(modifier == ModifierIsNot)
                if(operator == OperatorLessThan)
                {
                    modifier = ModifierIs;
                    operator = OperatorGreaterThan;
                    m_inclusive = true;
                } else
                if(operator == OperatorGreaterThan)
                {
                    modifier = ModifierIs;
                    operator = OperatorLessThan;
                    m_inclusive = true;
                }
        }
        m_operatorListModel.setOperator(operator);
        m_modifierListModel.setModifier(modifier);
    }

    /**
     * Reverses setSelectionOperation by rebuilding the operation key from the current operator and
     * modifier. With doDenormalize and m_inclusive set, "is greater than (inclusive)" flips to
     * less-than with negation on, giving the negated less-than key. The key comes from a reverse
     * lookup in the negated or the plain map, chosen by the final negation flag.
     */
    protected Object getSelectionOperation(boolean doDenormalize)
    {
        Object selectionOperation = null;
        String operator = m_operatorListModel.getOperator();
        boolean negate = m_modifierListModel.getModifier() == ModifierIsNot ? true : false;
        if(doDenormalize && m_inclusive)
            if(operator == OperatorGreaterThan)
            {
                operator = OperatorLessThan;
                negate = negate ? false : true;
            } else
            if(operator == OperatorLessThan)
            {
                operator = OperatorGreaterThan;
                negate = negate ? false : true;
            }
        if(negate)
        {
            Config.Assert(m_negatedOperatorMap != null);
            selectionOperation = m_negatedOperatorMap.getKey(operator);
        } else
        {
            Config.Assert(m_operatorMap != null);
            selectionOperation = m_operatorMap.getKey(operator);
        }
        return selectionOperation;
    }

    /**
     * Looks the key up in the plain map first. When that map has no entry, negated[0] is set true
     * whatever the second lookup in the negated map returns. Null input returns null with
     * negated[0] false.
     */
    protected String getOperator(Object selectionOperation, boolean negated[])
    {
        negated[0] = false;
        if(selectionOperation == null)
            return null;
        Config.Assert(m_operatorMap != null);
        String operator = (String)m_operatorMap.get(selectionOperation);
        if(operator == null)
        {
            Config.Assert(m_negatedOperatorMap != null);
            operator = (String)m_negatedOperatorMap.get(selectionOperation);
            negated[0] = true;
        }
        return operator;
    }

    /**
     * True between beginSetup and endSetup; while set, fireChangedEvent sends nothing.
     */
    protected boolean m_settingUp;
    protected FieldValueConversionModel m_conversionModel;
    protected FREditModifierListModel m_modifierListModel;
    protected FREditOperatorListModel m_operatorListModel;
    protected Object m_value;
    protected Object m_value1;
    protected Object m_value2;
    /**
     * Shared by range and single-value editing; setSelectionOperation derives it from negated
     * comparisons when denormalizing.
     */
    protected boolean m_inclusive;
    protected FieldValueListModel  m_multipleValueListModel;
    protected FREditSelectionListModel m_selectionListModel;
    protected ListModel m_browseValueListModel;
    /**
     * Maps selection-operation keys to operator strings; subclasses fill it, and getOperator and
     * getSelectionOperation assert it is present.
     */
    protected HashtableEx m_operatorMap;
    /**
     * Same mapping for negated operations; the operator strings match those in m_operatorMap, and
     * the modifier decides which map is used.
     */
    protected HashtableEx m_negatedOperatorMap;
    /**
     * Resource keys that the static block replaces with the strings Config returns; every
     * comparison in this class uses these exact objects by reference.
     */
    public static String ModifierIs = "FieldRangeEdit.is";
    public static String ModifierIsNot = "FieldRangeEdit.is_not";
    public static String OperatorAnyValue = "FieldRangeEdit.any_value";
    public static String OperatorEqual = "FieldRangeEdit.equal";
    public static String OperatorLessThan = "FieldRangeEdit.less_than";
    public static String OperatorGreaterThan = "FieldRangeEdit.greater_than";
    public static String OperatorStartedWith = "FieldRangeEdit.started_with";
    public static String OperatorLike = "FieldRangeEdit.like";
    public static String OperatorBetween = "FieldRangeEdit.between";
    public static String OperatorOneOf = "FieldRangeEdit.one_of";
    public static String OperatorInPeriod = "FieldRangeEdit.in_period";

    /**
     * Runs once at class load, so every later reference sees the looked-up strings rather than the
     * keys.
     */
    static 
    {
        ModifierIs = Config.GetResourceString(ModifierIs);
        ModifierIsNot = Config.GetResourceString(ModifierIsNot);
        OperatorAnyValue = Config.GetResourceString(OperatorAnyValue);
        OperatorEqual = Config.GetResourceString(OperatorEqual);
        OperatorLessThan = Config.GetResourceString(OperatorLessThan);
        OperatorGreaterThan = Config.GetResourceString(OperatorGreaterThan);
        OperatorStartedWith = Config.GetResourceString(OperatorStartedWith);
        OperatorLike = Config.GetResourceString(OperatorLike);
        OperatorBetween = Config.GetResourceString(OperatorBetween);
        OperatorOneOf = Config.GetResourceString(OperatorOneOf);
        OperatorInPeriod = Config.GetResourceString(OperatorInPeriod);
    }
}
