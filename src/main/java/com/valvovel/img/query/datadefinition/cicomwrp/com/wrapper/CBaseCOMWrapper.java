/*
 * Exposes the UID of a wrapped IBase object to COM, reading and writing it straight through
 * m_Object. The no-argument constructor wraps a new CBase.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CBase;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IBaseCOM;

public final class CBaseCOMWrapper extends CCOMWrapperBase implements IBaseCOM {
	public CBaseCOMWrapper(IBase o) {
		super(o);
	}
	public CBaseCOMWrapper(){
		super(new CBase());
	}
	
	public String get_UID() {
		return ((IBase)m_Object).getUID();
	}

	
	
	public void put_UID(String value) {
		((IBase)m_Object).setUID(value);
	}

}
