/*
 * Presents a boolean field value through the general field-value COM interface. The number, long
 * and boolean accessors all map onto the single stored boolean.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM;

public final class CBooleanFieldValueCOMWrapper extends CCOMWrapperBase implements IFieldValueCOM 
{
	public CBooleanFieldValueCOMWrapper(IFieldValue o) 
	{
		super(o);
	}

	public CBooleanFieldValueCOMWrapper() 
	{
		super(new CBooleanFieldValue());
	}

	/**
	 * String and date accessors have no meaning for a boolean: the getters return null or 0.0, and
	 * the matching putters ignore their argument.
	 */
	public String get_StringValue() 
	{
		return null;
	}

	public void put_StringValue(String value) 
	{
	}

	public double get_DateValue() 
	{
		return 0.0;
	}

	public void put_DateValue(double date) 
	{
	}

	public double get_NumberValue() 
	{
		return ((IFieldValue)m_Object).getBooleanValue() ? 1.0 : 0.0;
	}

	/**
	 * Any nonzero number stores TRUE, for example 0.5 or -1.0, and only 0.0 or -0.0 stores FALSE.
	 * Reading back gives 1.0 or 0.0, so 0.5 does not round-trip.
	 */
	public void put_NumberValue(double number) 
	{
		((IFieldValue)m_Object).setBooleanValue(number != 0.0 ? Boolean.TRUE : Boolean.FALSE);
	}

	public int get_BooleanValue() 
	{
		return ((IFieldValue)m_Object).getBooleanValue() ? 1: 0;
	}

	public void put_BooleanValue(int value) 
	{
		((IFieldValue)m_Object).setBooleanValue(value != 0 ? Boolean.TRUE : Boolean.FALSE);
	}

	public int get_LongValue() 
	{
		return ((IFieldValue)m_Object).getBooleanValue() ? 1 : 0;
	}

	public void put_LongValue(int value) 
	{
		((IFieldValue)m_Object).setBooleanValue(value != 0 ? Boolean.TRUE : Boolean.FALSE);
	}
}
