package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM;

/**
 *
 * The Class CNumberFieldValueCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object IFieldValue.
 *
 */

public final class CNumberFieldValueCOMWrapper extends CCOMWrapperBase implements
        IFieldValueCOM {
    /**
     * Constructor
     * 
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CNumberFieldValueCOMWrapper(IFieldValue pcEmbeddedObject) {
        super(pcEmbeddedObject);
    }

    /**
     *  The Default constructor
     */
    public CNumberFieldValueCOMWrapper() {
        super(new CNumberFieldValue());
    }

/**
 * A number value has no date; always 0.
 */
public double get_DateValue() {
    return 0.0;
}

/**
 * Ignored: a number value keeps no date.
 */
public void put_DateValue(double dValue) {
}

public double get_NumberValue() {
    // Throws NullPointerException if no number value has been set.
    return  ((IFieldValue) m_Object).getNumberValue().doubleValue();
}

/**
 * Stored as a Double, while put_LongValue stores an Integer, so the boxed type held depends on
 * which setter ran last.
 */
public void put_NumberValue(double dValue) {
    ((IFieldValue) m_Object).setNumberValue(new Double(dValue));
}

/**
 * intValue truncates toward zero, so a stored 2.9 reads back as 2 and -2.9 as -2.
 */
public int get_LongValue() {
    return ((IFieldValue) m_Object).getNumberValue().intValue();
}

public void put_LongValue(int nValue) {
    ((IFieldValue) m_Object).setNumberValue(new Integer(nValue));
}

/**
 * Reads the same number as get_LongValue, so a stored 0.5 reads back as 0, i.e. false.
 */
public int get_BooleanValue() {
    return get_LongValue();
}

/**
 * Stores any non-zero value as 1.
 */
public void put_BooleanValue(int nValue) {
    put_LongValue(nValue == 0 ? 0 : 1);
}

/**
 * A number value has no string form here; always null, and put_StringValue ignores its argument.
 */
public String get_StringValue() {
    return null;
}

public void put_StringValue(String pValue) {
}
}
