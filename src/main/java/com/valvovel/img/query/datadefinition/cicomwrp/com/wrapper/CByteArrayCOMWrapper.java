/*
 * Bridges a byte array between COM SafeArray form and the wrapped IByteArray. Each put and each
 * get converts through a Java byte[].
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.SafeArray;
import com.ms.com.Variant;
import com.valvovel.img.query.datadefinition.CByteArray;
import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IByteArrayCOM;

public final class CByteArrayCOMWrapper extends CCOMWrapperBase implements IByteArrayCOM{
	public CByteArrayCOMWrapper(IByteArray o) {
		super(o);
	}

	public CByteArrayCOMWrapper() {
		super(new CByteArray());
	}
	
	public int  getByteCount(){
		return  ((IByteArray)m_Object).getByteCount();
	}
	
	public byte  getByte(int index){
		return  ((IByteArray)m_Object).getByte(index);
	}
	
	public void  	putByteArray(SafeArray arr){
		((IByteArray)m_Object).setByteArray(arr.toByteArray());
		
	};
	/**
	 * A null byte array yields null, not an empty SafeArray. Otherwise the method builds a
	 * one-dimensional VariantByte SafeArray of the same length and fills it from the bytes.
	 */
	public SafeArray getByteArray(){
		byte bytes[]= ((IByteArray)m_Object).getByteArray();
		if (bytes == null) return null;
		SafeArray arr = new SafeArray(Variant.VariantByte, bytes.length);
		arr.fromByteArray(bytes);
		return arr;
	}

}
