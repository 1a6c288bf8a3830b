/*
 * Exposes a formula function's name and template as COM-style accessors, each forwarding to the
 * put or get method of the wrapped m_Object cast to IFormulaFunctionInfo.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CFormulaFunctionInfo;
import com.valvovel.img.query.datadefinition.IFormulaFunctionInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFormulaFunctionInfoCOM;

public final class CFormulaFunctionInfoCOMWrapper extends CCOMWrapperBase
		implements IFormulaFunctionInfoCOM {

	public CFormulaFunctionInfoCOMWrapper(IFormulaFunctionInfo a_comObj) {
		super(a_comObj);
	}

	/**
	 * The no-argument form wraps a new CFormulaFunctionInfo rather than an existing one.
	 */
	public CFormulaFunctionInfoCOMWrapper() {
		super(new CFormulaFunctionInfo());
	}

	public void put_Name(String val) {
		((IFormulaFunctionInfo) m_Object).putName(val);
	}

	public String get_Name() {
		return ((IFormulaFunctionInfo) m_Object).getName();
	}

	/**
	 * The template string is passed through unchanged to putTemplate.
	 */
	public void put_Template(String val) {
		((IFormulaFunctionInfo) m_Object).putTemplate(val);
	}

	public String get_Template() {
		return ((IFormulaFunctionInfo) m_Object).getTemplate();
	}
}
