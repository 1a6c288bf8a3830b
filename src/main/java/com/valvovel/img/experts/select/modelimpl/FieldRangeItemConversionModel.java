package com.valvovel.img.experts.select.modelimpl;

import com.valvovel.img.query.client.ui.fieldrange.FieldValueConversionModel;
import com.valvovel.img.query.client.ui.helpers.Config;

import java.util.Date;

/**
 * Value Conversion Model for the FieldRangeItems of the Local Select Expert Model.
*** Does 2-way conversion between FieldRangeItem's internal rep and a common string
*** representation as well as format checking (matching tokens for booleans and others).
 */
public class FieldRangeItemConversionModel implements FieldValueConversionModel
{
    public FieldRangeItemConversionModel(Object type) 
    {
	m_type = type;
	// Only the six concrete types are accepted; TypeUnknown fails this assertion, so the edit
	// model must not build a conversion model for an unknown field.
	Config.Assert(m_type == FieldRangeItem.TypeString ||
	       m_type == FieldRangeItem.TypeInteger ||
	       m_type == FieldRangeItem.TypeDouble ||
	       m_type == FieldRangeItem.TypeDate ||
	       m_type == FieldRangeItem.TypeBoolean ||
	       m_type == FieldRangeItem.TypeCurrency);
    }


    /** Get the type of this conversion model.
     */
    public Object 	getType()
    {
	return m_type;
    }


    /** Compares two values with types that are supported by this model.
    **  Returns -1 if v1 is less than v2, 0 if they are equal and 1 if v1
    **  is greater than v2 (similiar to a compare function).
     *	@param v1 one object to be compared
     *	@param v2 another object to be compared
     *  @return -1, 0, 1 by described semantic
    */
    public int compare(Object v1, Object v2) 
    {
	// Values are cast to the class matching the type, so a value of another class throws
	// ClassCastException.
	if (m_type == FieldRangeItem.TypeString) {
	    return ((String)v1).compareTo((String) v2);
	} else if (m_type == FieldRangeItem.TypeInteger) {
	    int vi1 = ((Integer)v1).intValue();
	    int vi2 = ((Integer)v2).intValue();
	    if (vi1 < vi2) return -1;
	    else if (vi1 > vi2) return 1;
	    else return 0;
	} else if (m_type == FieldRangeItem.TypeDouble || m_type == FieldRangeItem.TypeCurrency) {
	    double vd1 = ((Double)v1).doubleValue();
	    double vd2 = ((Double)v2).doubleValue();
	    if (vd1 < vd2) return -1;
	    else if (vd1 > vd2) return 1;
	    else return 0;
	} else if (m_type == FieldRangeItem.TypeDate) {
	    java.util.Date ds1 = (java.util.Date)v1;
	    java.util.Date ds2 = (java.util.Date)v2;
	    if (ds1.before(ds2)) return -1;
	    else if (ds1.after(ds2)) return 1;
	    else return 0;
	}

	// Boolean is not compared and always counts as equal.
	return 0;
    }


    /** Converts an object of one of the supported types to text.
    **  A null object yields an empty string; an object of an unsupported
    **  type yields its text enclosed in "??".
    **  Shallow method. To be overridden by derived classes.
     *  @param obj object do be converted
     *  @return the String representation 
    */
    public String convert(Object obj) 
    {
	// Null yields empty text for every type, before any cast is tried.
	if (obj == null) return "";

	if (m_type == FieldRangeItem.TypeString) {
	    return fromString((String)obj);
	} else if (m_type == FieldRangeItem.TypeInteger) {
	    return fromInteger((Integer)obj);
	} else if (m_type == FieldRangeItem.TypeDouble) {
	    return fromDouble((Double)obj);
	} else if (m_type == FieldRangeItem.TypeDate) {
	    return fromDate((Date)obj);
	} else if (m_type == FieldRangeItem.TypeBoolean) {
	    return fromBoolean((Boolean)obj);
	} else if (m_type == FieldRangeItem.TypeCurrency) {
	    return fromCurrency((Double)obj);
	} 

	// Reached only for a type outside the checked six, which the constructor assertion rejects.
	return "??" + obj.toString() + "??";
    }


    /** Converts text to an internal representation if the text is valid for
    **  this class. Otherwise, it returns null and a string containing a reason 
    **  message (dependent on the error) as one entry of the messageHolder array.
     *  @param text the text to be converted; null or empty counts as a missing value
     *  @param messageHolder if null, no message is rendered otherwise this will be the first element of the array
     *	@return the converted object or null in case the text is not a correct representation of this type
    */
    public Object fromText(String text, String[] messageHolder) 
    {
	String message;
	// Empty or null text is reported as a missing value rather than an invalid format.
	if (text == null || text.equals("")) {
	    message = Config.GetResourceString("FieldRangeEditMessage.MissingValue");
	} else {
	    // Parse depending on type of the operand
	    try {
		Object result = null;
		if (m_type == FieldRangeItem.TypeString) {
		    result = toString(text);
		} else if (m_type == FieldRangeItem.TypeInteger) {
		    result = toInteger(text);
		} else if (m_type == FieldRangeItem.TypeDouble) {
		    result = toDouble(text);
		} else if (m_type == FieldRangeItem.TypeDate) {
		    result = toDate(text);
		} else if (m_type == FieldRangeItem.TypeBoolean) {
		    result = toBoolean(text);
		} else if (m_type == FieldRangeItem.TypeCurrency) {
		    result = toCurrency(text);
		}

		// A null result, as toDate and toBoolean always give, is treated as invalid format.
		if (result != null) {
		    return result;
		} 
	    } catch (NumberFormatException e) { }
	    
	    // All the other cases: illegal input format
	    message = Config.GetResourceString("FieldRangeEditMessage.InvalidFormat");
	}
	// The message is stored only when a holder with at least one slot is given; otherwise it is
	// dropped.
	if (messageHolder != null && messageHolder != null && messageHolder.length > 0) messageHolder[0] = message;
	return null;
    }

    /**
     * getValueOfFieldRangeItemValue returns the value needed by clients of the Fieldrange.
     */
    public  Object getValueOfFieldRangeItemValue(Object value) { return value;}

    /**
     * Values are kept unchanged in both directions; subclasses may map between edit and item
     * forms.
     */
    public  Object createFieldRangeItemValue(Object value) { return value;}

    protected String toString(String text)
    {
	return text;
    }
    protected Integer toInteger(String text)
	throws NumberFormatException
    {
	return Integer.valueOf(text);
    }
    protected Double toDouble(String text)
	throws NumberFormatException
    {
	return Double.valueOf(text);
    }
    protected Date toDate(String text)
    {
	// Always null, so date text never converts.
	return null;
    }
    protected Boolean toBoolean(String text)
    {
	// Always null, so boolean text never converts.
	return null;
    }
    protected Double toCurrency(String text)
    {
	// One leading dollar sign is optional, e.g. "$12.5" and "12.5" both give 12.5.
	if (text.startsWith("$")) text = text.substring(1);
	return Double.valueOf(text);
    }
    protected String fromString(String value)
    {	
	return value;
    }
    protected String fromInteger(Integer value)
    {
	return value.toString();
    }
    protected String fromDouble(Double value)
    {
	return value.toString();
    }
    protected String fromDate(Date value)
    {
	return value.toString();
    }
    protected String fromBoolean(Boolean value)
    {
	return value.toString();
    }
    protected String fromCurrency(Double value)
    {
	// Pairs with toCurrency: 12.5 gives "$12.5", which parses back to the same value.
	return "$" + value.toString();
    }
    protected Object	m_type;
}
