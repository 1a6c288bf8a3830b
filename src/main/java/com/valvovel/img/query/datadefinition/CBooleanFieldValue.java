/*
 * Wraps a nullable Boolean as a field value. It converts to and from numbers, orders false before
 * true, and is equal to any IFieldValue whose boolean value is equal.
 */
package com.valvovel.img.query.datadefinition;

public class CBooleanFieldValue extends CFieldValue implements IFieldValue {
	
	protected Boolean m_Value;
	
	/**
	 * Leaves the value null; toString then gives an empty string and compare treats the value as
	 * false.
	 */
	public CBooleanFieldValue(){
		super();
	}
	
	public CBooleanFieldValue(boolean value){
		super();
		m_Value = value?Boolean.TRUE:Boolean.FALSE;
	}
	
	public CBooleanFieldValue(Boolean value){
		super();
		m_Value = value;
	}
	
	public Boolean getBooleanValue(){
		return m_Value;
	}
	
	public void setBooleanValue(Boolean value){
		m_Value = value;
	}

	public Number getNumberValue(){
		// true gives Integer 1 and false gives 0. With a null value, booleanValue throws
		// NullPointerException.
		double f = m_Value.booleanValue()?1:0;
		return new Integer((int)f);
	}
	
	public void setNumberValue(Number value){
		// Any nonzero number maps to true, e.g. 0.5 or -3. Zero and -0.0 map to false, and NaN
		// maps to true because it is unequal to 0.0. A null argument throws NullPointerException.
		if (value.doubleValue()!=0.0) m_Value = Boolean.TRUE;
		else m_Value = Boolean.FALSE;
	}
	
	//implementation of Object.toString() method
	public String toString() {

		if (m_Value == null)
			return "";
		else
			return m_Value.toString();

	}
	
	public boolean equals(Object obj){
		if (this == obj)
		   return true;

		if (obj instanceof IFieldValue) {
		   // Compares through getBooleanValue, so another IFieldValue type holding an equal
		   // Boolean matches. A null on the other side never matches, even when this value is also
		   // null.
		   Boolean otherValue = ((IFieldValue)obj).getBooleanValue();
		   if (otherValue!=null && otherValue.equals(getBooleanValue()))
			return true;
		}

		return false;
	}
	
	public int compare(IFieldValue fval) {
		Boolean thisBool = getBooleanValue();
		// Null counts as false, so null compares equal to false; true against null gives 1.
		boolean thisVal = thisBool != null ? thisBool.booleanValue() : false;
		Boolean otherBool = fval.getBooleanValue();
		boolean otherVal = otherBool != null ? otherBool.booleanValue() : false;

		return thisVal == otherVal ? 0 : (thisVal ? 1: -1);
	}

	public int hashCode() {
		// Uses the Boolean's hash, so equal CBooleanFieldValue instances hash alike; null hashes
		// to 0.
		return (m_Value == null) ? 0 : m_Value.hashCode();
	}

}
