/*
 * Exposes an attached data document request, which holds a name and a byte array, to COM. Each
 * accessor forwards to the request in m_Object. The no-argument constructor wraps a fresh
 * CAttachedDataDocumentRequest, which lets NewCOMWrapper create this class reflectively.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CAttachedDataDocumentRequest;
import com.valvovel.img.query.client.request.IAttachedDataDocumentRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IAttachedDataDocumentRequestCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IByteArrayCOM;

public final class CAttachedDataDocumentRequestCOMWrapper extends CCOMWrapperBase implements IAttachedDataDocumentRequestCOM
{
	public CAttachedDataDocumentRequestCOMWrapper(IAttachedDataDocumentRequest o)
	{
		super(o);
	}

	public CAttachedDataDocumentRequestCOMWrapper()
	{
		super(new CAttachedDataDocumentRequest());
	}

	public int get_ID()
	{
		return ((IRequestBase)m_Object).getID();
	}

	public void put_ID(int arg)
	{
		((IRequestBase)m_Object).setID(arg);
	}

	public int get_Options()
	{
		return ((IRequestBase)m_Object).getOptions();   
	}

	public void put_Options(int arg)
	{
		((IRequestBase)m_Object).setOptions(arg);

	}

	public String get_Name()
	{
		return ((IAttachedDataDocumentRequest)m_Object).getName();
	} 
	public void put_Name(String value)
	{
		((IAttachedDataDocumentRequest)m_Object).setName(value);
	} 

	public IByteArrayCOM get_Bytes()
	{
		// NewCOMWrapper chooses the wrapper from the byte array's runtime class name. The cast to
		// IByteArrayCOM therefore holds only when that wrapper implements it, as
		// CByteArrayCOMWrapper does.
		return (IByteArrayCOM)NewCOMWrapper(((IAttachedDataDocumentRequest)m_Object).getBytes());
	} 
	/**
	 * The COM wrapper is unwrapped to its underlying IByteArray before it is stored, so the
	 * request never holds a wrapper.
	 */
	public void put_Bytes(IByteArrayCOM value)
	{
		((IAttachedDataDocumentRequest)m_Object).setBytes((IByteArray)((ICOMWrapperBase)value).getObject());
	} 

}
