/*
 * Exposes a filter through COM-style accessors, forwarding each call to the wrapped m_Object cast
 * to IFilter. Range items cross the boundary in both directions: incoming IFieldRangeItemCOM
 * arguments are unwrapped to their inner IFieldRangeItem, and outgoing items are wrapped again
 * through CCOMWrapperBase.NewCOMWrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CFilter;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldRangeItemCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFilterCOM;

public final class CFilterCOMWrapper extends CCOMWrapperBase implements
		IFilterCOM {

	public CFilterCOMWrapper(IFilter a_comObj) {
		super(a_comObj);
	}

	public CFilterCOMWrapper() {
		super(new CFilter());
	}

	/**
	 * The argument must also implement ICOMWrapperBase, or the cast throws ClassCastException
	 * before the filter is touched.
	 */
	public void removeFieldRangeItem(IFieldRangeItemCOM item) {
		((IFilter) m_Object)
				.removeFieldRangeItem((IFieldRangeItem) ((ICOMWrapperBase) item)
						.getObject());
	}

	public int get_FieldRangeItemCount() {
		return ((IFilter) m_Object).getFieldRangeItemCount();
	}

	public void addFieldRangeItem(IFieldRangeItemCOM item) {
		((IFilter) m_Object)
				.addFieldRangeItem((IFieldRangeItem) ((ICOMWrapperBase) item)
						.getObject());
	}

	/**
	 * Index i is passed straight to the filter, and the result of NewCOMWrapper is cast to
	 * IFieldRangeItemCOM.
	 */
	public IFieldRangeItemCOM get_FieldRangeItems(int i) {
		return (IFieldRangeItemCOM) CCOMWrapperBase
				.NewCOMWrapper(((IFilter) m_Object).getFieldRangeItems(i));
	}

	/**
	 * Hands the unwrapped item to setFieldRangeItems at index i, so the filter is given the inner
	 * object, not val itself.
	 */
	public void put_FieldRangeItems(int i, IFieldRangeItemCOM val) {
		((IFilter) m_Object).setFieldRangeItems(i,
				(IFieldRangeItem) ((ICOMWrapperBase) val).getObject());
	}

	public String get_FreeEditingText() {
		return ((IFilter) m_Object).getFreeEditingText();
	}

	public void put_FreeEditingText(String val) {
		((IFilter) m_Object).setFreeEditingText(val);
	}

	public String computeText() {
		return ((IFilter) m_Object).computeText();
	}

	public String get_Name() {
		return ((IFilter) m_Object).getName();
	}

	public void put_Name(String val) {
		((IFilter) m_Object).setName(val);
	}
}
