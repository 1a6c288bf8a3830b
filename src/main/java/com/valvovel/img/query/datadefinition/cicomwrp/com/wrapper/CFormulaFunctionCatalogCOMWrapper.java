/*
 * Exposes a catalog of formula functions through COM-style accessors over the wrapped m_Object
 * cast to IFormulaFunctionCatalog. Function entries enter as IFormulaFunctionInfoCOM wrappers, are
 * unwrapped through ICOMWrapperBase.getObject before being passed on, and come back out wrapped
 * again by CCOMWrapperBase.NewCOMWrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CFormulaFunctionCatalog;
import com.valvovel.img.query.datadefinition.IFormulaFunctionCatalog;
import com.valvovel.img.query.datadefinition.IFormulaFunctionInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFormulaFunctionCatalogCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFormulaFunctionInfoCOM;

public final class CFormulaFunctionCatalogCOMWrapper extends CCOMWrapperBase
		implements IFormulaFunctionCatalogCOM {

	public CFormulaFunctionCatalogCOMWrapper(IFormulaFunctionCatalog a_comObj) {
		super(a_comObj);
	}

	public CFormulaFunctionCatalogCOMWrapper() {
		super(new CFormulaFunctionCatalog());
	}

	public String get_Name() {
		return ((IFormulaFunctionCatalog) m_Object).getName();
	}

	/**
	 * The catalog's setter is putName, not setName as on the field and filter objects.
	 */
	public void put_Name(String val) {
		((IFormulaFunctionCatalog) m_Object).putName(val);
	}

	public void addFunctionInfo(IFormulaFunctionInfoCOM info) {
		((IFormulaFunctionCatalog) m_Object)
				.addFunctionInfo((IFormulaFunctionInfo) ((ICOMWrapperBase) info)
						.getObject());
	}

	/**
	 * Passes the unwrapped info, not the wrapper, to removeFunctionInfo.
	 */
	public void removeFunctionInfo(IFormulaFunctionInfoCOM info) {
		((IFormulaFunctionCatalog) m_Object)
				.removeFunctionInfo((IFormulaFunctionInfo) ((ICOMWrapperBase) info)
						.getObject());
	}

	public int get_FunctionCount() {
		return ((IFormulaFunctionCatalog) m_Object).getFunctionCount();
	}

	public IFormulaFunctionInfoCOM get_FunctionInfo(int i) {
		return (IFormulaFunctionInfoCOM) CCOMWrapperBase
				.NewCOMWrapper(((IFormulaFunctionCatalog) m_Object)
						.getFunctionInfo(i));
	}

	/**
	 * Stores the unwrapped info at index i through putFunctionInfo; the argument must implement
	 * ICOMWrapperBase for the cast to succeed.
	 */
	public void put_FunctionInfo(int i, IFormulaFunctionInfoCOM val) {
		((IFormulaFunctionCatalog) m_Object).putFunctionInfo(
				i,
				(IFormulaFunctionInfo) ((ICOMWrapperBase) val).getObject());
	}

}
