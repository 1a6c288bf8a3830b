/*
 * Exposes a field value through COM-style put_ and get_ accessors, casting the wrapped m_Object to
 * IFieldValue on each call. The number, long and boolean accessors all read and write the one
 * number slot, so a value written through any of them is what the others read back.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CFieldValue;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM;

public final class CFieldValueCOMWrapper extends CCOMWrapperBase implements
		IFieldValueCOM {

	public CFieldValueCOMWrapper(IFieldValue a_comObj) {
		super(a_comObj);
	}

	public CFieldValueCOMWrapper() {
		super(new CFieldValue());
	}

	public void put_NumberValue(double a_val) {
		((IFieldValue) m_Object).setNumberValue(new Double(a_val));
	}

	public double get_NumberValue() {
		return ((IFieldValue) m_Object).getNumberValue().doubleValue();
	}

	public void put_DateValue(double a_val) {
	}

	public double get_DateValue() {
		return 0;
	}

	public void put_StringValue(String a_val) {
		((IFieldValue) m_Object).setStringValue(a_val);
	}

	public String get_StringValue() {
		return ((IFieldValue) m_Object).getStringValue();
	}

	public void put_BooleanValue(int a_val) {
		// Any nonzero input, such as -1 or 5, is stored as 1.
		put_LongValue(a_val == 0 ? 0 : 1);
	}

	public int get_BooleanValue() {
		return get_LongValue();
	}

	public void put_LongValue(int a_val) {
		((IFieldValue) m_Object).setNumberValue(new Integer(a_val));
	}

	public int get_LongValue() {
		// intValue truncates toward zero, so 2.7 stored through put_NumberValue reads back here as
		// 2.
		return ((IFieldValue) m_Object).getNumberValue().intValue();
	}
}
