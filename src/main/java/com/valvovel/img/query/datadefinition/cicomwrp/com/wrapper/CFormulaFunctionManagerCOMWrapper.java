/*
 * Exposes a formula function manager through COM-style accessors: a caret string plus two parallel
 * sets of catalogs, one of functions and one of operators, each with add, remove, count, indexed
 * get and indexed put. Incoming catalogs are unwrapped to IFormulaFunctionCatalog and outgoing
 * ones are wrapped by CCOMWrapperBase.NewCOMWrapper. Unlike the other wrappers here, arguments are
 * cast to the class CCOMWrapperBase rather than the interface ICOMWrapperBase.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CFormulaFunctionManager;
import com.valvovel.img.query.datadefinition.IFormulaFunctionCatalog;
import com.valvovel.img.query.datadefinition.IFormulaFunctionManager;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFormulaFunctionCatalogCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFormulaFunctionManagerCOM;

public final class CFormulaFunctionManagerCOMWrapper extends CCOMWrapperBase
		implements IFormulaFunctionManagerCOM {

	public CFormulaFunctionManagerCOMWrapper(IFormulaFunctionManager a_comObj) {
		super(a_comObj);
	}

	public CFormulaFunctionManagerCOMWrapper() {
		super(new CFormulaFunctionManager());
	}

	public String get_Caret() {
		return ((IFormulaFunctionManager) m_Object).getCaret();
	}

	public void put_Caret(String val) {
		((IFormulaFunctionManager) m_Object).putCaret(val);
	}

	/**
	 * A catalog argument that implements IFormulaFunctionCatalogCOM but does not extend
	 * CCOMWrapperBase throws ClassCastException here.
	 */
	public void addFunctionCatalog(IFormulaFunctionCatalogCOM catalog) {
		((IFormulaFunctionManager) m_Object)
				.addFunctionCatalog((IFormulaFunctionCatalog) ((CCOMWrapperBase) catalog)
						.getObject());
	}

	public void removeFunctionCatalog(IFormulaFunctionCatalogCOM catalog) {
		((IFormulaFunctionManager) m_Object)
				.removeFunctionCatalog((IFormulaFunctionCatalog) ((CCOMWrapperBase) catalog)
						.getObject());
	}

	public int get_FunctionCatalogCount() {
		return ((IFormulaFunctionManager) m_Object).getFunctionCatalogCount();
	}

	/**
	 * Index i goes straight to getFunctionCatalog, and the returned catalog is wrapped and cast to
	 * IFormulaFunctionCatalogCOM.
	 */
	public IFormulaFunctionCatalogCOM get_FunctionCatalog(int i) {
		return (IFormulaFunctionCatalogCOM) CCOMWrapperBase
				.NewCOMWrapper(((IFormulaFunctionManager) m_Object)
						.getFunctionCatalog(i));
	}

	public void put_FunctionCatalog(int i, IFormulaFunctionCatalogCOM val) {
		((IFormulaFunctionManager) m_Object).putFunctionCatalog(i,
				(IFormulaFunctionCatalog) ((CCOMWrapperBase) val).getObject());
	}

	/**
	 * Operator catalogs share the IFormulaFunctionCatalog type with function catalogs; only the
	 * called method, addOperatorCatalog, tells them apart.
	 */
	public void addOperatorCatalog(IFormulaFunctionCatalogCOM catalog) {
		((IFormulaFunctionManager) m_Object)
				.addOperatorCatalog((IFormulaFunctionCatalog) ((CCOMWrapperBase) catalog)
						.getObject());
	}

	public void removeOperatorCatalog(IFormulaFunctionCatalogCOM catalog) {
		((IFormulaFunctionManager) m_Object)
				.removeOperatorCatalog((IFormulaFunctionCatalog) ((CCOMWrapperBase) catalog)
						.getObject());
	}

	public int get_OperatorCatalogCount() {
		return ((IFormulaFunctionManager) m_Object).getOperatorCatalogCount();
	}

	public IFormulaFunctionCatalogCOM get_OperatorCatalog(int i) {
		return (IFormulaFunctionCatalogCOM) CCOMWrapperBase
				.NewCOMWrapper(((IFormulaFunctionManager) m_Object)
						.getOperatorCatalog(i));
	}

	/**
	 * Stores the unwrapped catalog at index i on the operator side through putOperatorCatalog.
	 */
	public void put_OperatorCatalog(int i, IFormulaFunctionCatalogCOM val) {
		((IFormulaFunctionManager) m_Object).putOperatorCatalog(i,
				(IFormulaFunctionCatalog) ((CCOMWrapperBase) val).getObject());
	}
}
