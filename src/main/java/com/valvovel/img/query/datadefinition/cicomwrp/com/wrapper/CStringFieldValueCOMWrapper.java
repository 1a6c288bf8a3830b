package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM;

/**
 * COM view of a string field value: only the string form carries a value.
 */
public final class CStringFieldValueCOMWrapper extends CCOMWrapperBase implements IFieldValueCOM
{
	public CStringFieldValueCOMWrapper(IFieldValue o) {
		super(o);
	}

	public CStringFieldValueCOMWrapper() {
		super(new CStringFieldValue());
	}

	public String get_StringValue() {
		return ((IFieldValue) m_Object).getStringValue();
	}

	public void put_StringValue(String value) {
		((IFieldValue) m_Object).setStringValue(value);
	}

	public double get_NumberValue() {
		return 0.0;
	}

	public void put_NumberValue(double number) {
	}

	public int get_LongValue() {
		return 0;
	}

	public void put_LongValue(int value) {
	}

	public int get_BooleanValue() {
		return 0;
	}

	public void put_BooleanValue(int value) {
	}

	public double get_DateValue() {
		return 0.0;
	}

	public void put_DateValue(double date) {
	}
}
