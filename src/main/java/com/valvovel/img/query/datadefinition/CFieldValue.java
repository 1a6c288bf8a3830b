package com.valvovel.img.query.datadefinition;

import java.util.Date;

/**
 * Base field value. The setters here do nothing and the getters return null.
 */
public class CFieldValue extends CBase implements IFieldValue {
    /**
     * Getter for Boolean value
     */
    public Boolean getBooleanValue() {
        // Every getter returns null and every setter ignores its argument, so values set on this
        // class are lost; subclasses must override to store anything.
        return null;
    }

    /**
     * setter for Boolean value.
     * @param bVal
     */
    public void setBooleanValue(Boolean bVal) {
    }

    /**
     * Getter for Number value
     */
    public Number getNumberValue() {
        return null;
    }

    /**
     * setter for Number value
     * @param nVal
     */
    public void setNumberValue(Number nVal) {
    }

    /**
     * Getter for String value
     */
    public String getStringValue() {
        return null;
    }

    /**
     * Setter for String value
     * @param sVal
     */
    public void setStringValue(String sVal) {
    }

    /**
     * Getter for Date value
     */
    public Date getDateValue() {
        return null;
    }

    /**
     * Setter for Date value
     * @param dVal
     */
    public void setDateValue(Date dVal) {
    }

    /**
     * Getter for parameter name
     */
    public String getParameterName() {
        return null;
    }

    /**
     * Setter for parameter name
     * @param aParameterName
     */
    public void setParameterName(String aParameterName) {
    }

    /**
     * compute text of this object.
     */
    public String computeText() {
        // The text comes from toString, so subclasses change the formula output by overriding
        // toString or this method.
        return toString();
    }

    /**
     * compare this object with a specified object.
     * @param anotherOne
     */
    public int compare(IFieldValue anotherOne) {
        // Every pair of base values compares as equal.
        return 0;
    }

    /**
     * whether this object is an multi-value.
     */
    public boolean isMultiValue() {
        return false;
    }
}
