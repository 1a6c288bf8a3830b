package com.valvovel.img.experts.select.modelimpl;

import com.valvovel.img.experts.select.model.FieldItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeItemInterface;
import com.valvovel.img.experts.select.model.SelectFieldRangeEditModel;
import com.valvovel.img.query.client.ui.helpers.Config;

import java.util.Vector;

/**
 * A FieldRangeItemInterface that represents an expression term in the
 * client model.
 */
public class FieldRangeItem implements FieldRangeItemInterface
{
    /** Return the internationalized String that describes an operator
     */
    static public String	GetOperationDesc(Object op)
    {
	// The key is "OPDesc." followed by the operator's text, so a null operator throws here;
	// toString relies on this for every item.
	return Config.GetResourceString("OPDesc." + op.toString());
    }

    /** The different quantity types expected to be supported by the
    ** conversion/comparison functions of the field range item. */
    static public final Object	TypeUnknown = new Object();	// undetermined type
    /**
     * Type tokens are distinct objects compared by identity, so only these exact instances are
     * recognised by the conversion and edit models.
     */
    static public final Object	TypeString = new Object();
    static public final Object	TypeInteger = new Object();
    static public final Object	TypeDouble = new Object();
    static public final Object	TypeDate = new Object();
    static public final Object	TypeBoolean = new Object();
    static public final Object	TypeCurrency = new Object();

    /** 
    *** The supported operation types.  Based on these an appropriate 
    *** edit model will be constructed and appear.  The values assigned to the
    *** operation types are the identifiers used in the server's data transfer
    *** model and will be stored internally in the operation property of the
    *** field range item.  
    *** Caution: The values assigned below need to agree with those expected
    *** by the server.
    ***/
    static public final Object 	OperationAnyValue = "any_value";
    /**
     * Operations are compared with == throughout, so callers must pass these exact constants
     * rather than equal strings.
     */
    static public final Object 	OperationEqual = "equal";
    static public final Object 	OperationNotEqual = "not_equal";
    static public final Object 	OperationLessThan = "less_than";
    static public final Object 	OperationNotLessThan = "not_less_than";
    static public final Object 	OperationGreaterThan = "greater_than";
    static public final Object 	OperationNotGreaterThan = "not_greater_than";
    static public final Object 	OperationBetween = "between";
    static public final Object 	OperationNotBetween = "not_between";
    static public final Object 	OperationOneOf = "one_of";
    static public final Object 	OperationNotOneOf = "not_one_of";
    static public final Object 	OperationInPeriod = "in_period";
    static public final Object 	OperationNotInPeriod = "not_in_period";
    static public final Object 	OperationStartWith = "started_with";
    static public final Object 	OperationNotStartWith = "not_started_with";
    static public final Object 	OperationLike = "like";
    static public final Object 	OperationNotLike = "not_like";
    static public final Object 	OperationIsTrue = "is_true";
    static public final Object 	OperationIsFalse = "is_false";

    
    /**
     * Pairs a field's name and type with the edit model that every item created from it will
     * share.
     */
    static public class FieldItem extends AbstractFieldItem
    {
	protected FieldRangeItemEditModel	m_editModel;

	public FieldItem(String name, Object type, FieldRangeItemEditModel editModel)
	{
	    super(name, type);
	    m_editModel = editModel;
	}

	public FieldRangeItemInterface	createFieldRangeItem()
	{
	    // Each call yields a fresh item starting at OperationAnyValue with no values.
	    return new FieldRangeItem(this, m_editModel);
	}
    }
    
    protected FieldItemInterface	m_fieldItem;
    protected FieldRangeItemEditModel	m_editModel;


    public FieldRangeItem(FieldItem fi) 
    {
	this(fi, fi.m_editModel);
    }


    public FieldRangeItem(FieldItemInterface fi, FieldRangeItemEditModel editModel) 
    {
	m_fieldItem = fi;
	m_editModel = editModel;
    }


    /**
     * Only one item can be attached to the shared edit model at a time; passing false detaches
     * whichever item is attached, not just this one.
     */
    public SelectFieldRangeEditModel	useFieldRangeEditModel(boolean cond)
    {
	if (!cond) {
	    // Unhook change listeners 
	    m_editModel.setFieldRangeItem(null, null);
	    return null;
	} else {
	    // The field list model is passed as null, so the edit model is prepared without one.
	    m_editModel.setFieldRangeItem(this, null);
	    return m_editModel;
	}
    }


    public FieldItemInterface	getFieldItem()
    {
	return m_fieldItem;
    }


    public String	getFieldName()
    {
	// A missing field gives an empty name, but getType below still needs a field item.
	return (m_fieldItem != null) ? m_fieldItem.getName() : "";
    }


    public Object	getType()
    {
	return m_fieldItem.getType();
    }


    public Object	getOperation()
    {
	return m_operation;
    }


    public void		setOperation(Object op)
    {
	m_operation = op;
    }


    public int		getNumValues()
    {
	return m_values.size();
    }


    public Object	getValue(int index)
    {
	return m_values.elementAt(index);
    }


    public void		clearValues()
    {
	m_values.removeAllElements();
    }


    public void		addValue(Object value)
    {
	m_values.addElement(value);
    }


    /**
    ** Is the value range inclusive.
    */
    public void		setInclusive(boolean inclusive)
    {
	m_inclusive = inclusive;
    }


    public String	toString()
    {
	String name = getFieldName();
	String op = GetOperationDesc(m_operation);
	String values = "";
	// Operations are matched by identity; an operation that is an equal but distinct string falls
	// through to the single value case.
	if (m_operation == OperationInPeriod || m_operation == OperationNotInPeriod) {
	    // Describe a time period
	    values = "???";
	} else if (m_operation == OperationOneOf || m_operation == OperationNotOneOf) {
	    values = "[";
	    // One of lists show only the first value, e.g. values a, b, c give ["a", ...].
	    if (getNumValues() > 0) values += getValueString(0);
	    if (getNumValues() > 1) values += ", ...";
	    values += "]";
	} else if (m_operation == OperationBetween || m_operation == OperationNotBetween) {
	    // Between needs at least two values; fewer throws from the Vector.
	    values = getValueString(0) + " and " + getValueString(1);
        /* The "any value" operation has no value to describe. */
        } else if (m_operation == OperationAnyValue) {
            values = "";
	} else {
	    // Any other operation needs at least one value, or the Vector throws.
	    values = getValueString(0);
	}

	return name + " " + op + " " + values;
    }

    protected String	getValueString(int i)
    {
	// Only string values are quoted, e.g. abc becomes "abc" while 5 stays 5.
	if (getType() == TypeString) {
	    return "\"" + m_values.elementAt(i) + "\"";
	} else {
	    return m_values.elementAt(i).toString();
	}
    }

    /**
     * New items start as "any value" with no values and a non inclusive range.
     */
    protected Object		m_operation = OperationAnyValue;
    protected Vector		m_values = new Vector();
    protected boolean           m_inclusive = false;

}
