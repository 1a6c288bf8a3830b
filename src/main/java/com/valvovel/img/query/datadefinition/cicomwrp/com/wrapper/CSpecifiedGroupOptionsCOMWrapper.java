package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CSpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.ISpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.UnspecifiedValueType;
import com.valvovel.img.query.datadefinition.cicomwrp.com.GroupTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFilterCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISpecifiedGroupOptionsCOM;

/**
 * COM view of specified grouping options; the value ranges cross COM as filter wrappers.
 */
public final class CSpecifiedGroupOptionsCOMWrapper extends CCOMWrapperBase
	implements ISpecifiedGroupOptionsCOM
{
	public CSpecifiedGroupOptionsCOMWrapper(ISpecifiedGroupOptions options) {
		super(options);
	}

	public CSpecifiedGroupOptionsCOMWrapper() {
		super(new CSpecifiedGroupOptions());
	}

	public int get_GroupType() {
		return GroupTypeCOM.specifiedGroupCOM;
	}

	public int get_Option() {
		return ((ISpecifiedGroupOptions) m_Object).getOption();
	}

	public void put_Option(int option) {
		((ISpecifiedGroupOptions) m_Object).setOption(option);
	}

	public String get_NotSpecifiedName() {
		return ((ISpecifiedGroupOptions) m_Object).getNotSpecifiedName();
	}

	public void put_NotSpecifiedName(String notSpecifiedName) {
		((ISpecifiedGroupOptions) m_Object).setNotSpecifiedName(notSpecifiedName);
	}

	public int get_UnspecifiedValues() {
		return ((ISpecifiedGroupOptions) m_Object).getUnspecifiedValues().value();
	}

	public void put_UnspecifiedValues(int unspecifiedValues) {
		((ISpecifiedGroupOptions) m_Object).setUnspecifiedValues(UnspecifiedValueType.from_int(unspecifiedValues));
	}

	public int get_ValueRangeCount() {
		return ((ISpecifiedGroupOptions) m_Object).getValueRangeCount();
	}

	public IFilterCOM get_ValueRanges(int index) {
		return (IFilterCOM) NewCOMWrapper(((ISpecifiedGroupOptions) m_Object).getValueRanges(index));
	}

	public void put_ValueRanges(int index, IFilterCOM valueRange) {
		((ISpecifiedGroupOptions) m_Object).setValueRanges(index, (IFilter) ((ICOMWrapperBase) valueRange).getObject());
	}

	public void addValueRange(IFilterCOM valueRange) {
		((ISpecifiedGroupOptions) m_Object).addValueRange((IFilter) ((ICOMWrapperBase) valueRange).getObject());
	}

	public void removeValueRange(IFilterCOM valueRange) {
		((ISpecifiedGroupOptions) m_Object).removeValueRange((IFilter) ((ICOMWrapperBase) valueRange).getObject());
	}
}
