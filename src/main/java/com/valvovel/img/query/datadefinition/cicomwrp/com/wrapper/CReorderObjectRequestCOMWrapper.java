/*
 * Exposes a reorder request to COM callers, forwarding each property to the request in m_Object.
 * The request carries an object to move plus source and target positions as plain ints. The object
 * leaves through CCOMWrapperBase.NewCOMWrapper and comes back in through
 * ICOMWrapperBase.getObject.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.client.request.CReorderObjectRequest;
import com.valvovel.img.query.client.request.IReorderObjectRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReorderObjectRequestCOM;

//Does Nothing Extra :)
public final class CReorderObjectRequestCOMWrapper extends CCOMWrapperBase implements IReorderObjectRequestCOM
{
	/**
	 * ID and options are read through IRequestBase, so the wrapped request must implement that
	 * interface as well as IReorderObjectRequest.
	 */
	public int get_ID()
	{
		return ((IRequestBase) m_Object).getID();
	}

	public int get_Options()
	{
		return ((IRequestBase) m_Object).getOptions();
	}

	public void put_ID(int id)
	{
		((IRequestBase) m_Object).setID(id);
	}

	public void put_Options(int options)
	{
		((IRequestBase) m_Object).setOptions(options);
	}

	public IUnknown get_Object()
	{ 
		return CCOMWrapperBase.NewCOMWrapper(((IReorderObjectRequest)m_Object).getObject()); 
	}
	
	public int get_SourcePosition()
	{
		return ((IReorderObjectRequest)m_Object).getSourcePosition(); 
	}
	
	/**
	 * select_unknown must wrap a core object; null gives NullPointerException and a non-wrapper
	 * gives ClassCastException.
	 */
	public void put_Object(IUnknown select_unknown)
	{
		((IReorderObjectRequest)m_Object).setObject(((ICOMWrapperBase)select_unknown).getObject());
	}
	
	/**
	 * No range check happens here; the position goes straight to the wrapped request, as does the
	 * target position below.
	 */
	public void put_SourcePosition(int source)
	{
		((IReorderObjectRequest)m_Object).setSourcePosition(source);
	}

	public int get_TargetPosition()
	{
		return ((IReorderObjectRequest)m_Object).getTargetPosition();
	}
	
	public void put_TargetPosition(int target)
	{
		((IReorderObjectRequest)m_Object).setTargetPosition(target);
	}

	public CReorderObjectRequestCOMWrapper(IReorderObjectRequest object)
	{
		super(object);
	}

	public CReorderObjectRequestCOMWrapper()
	{
		super(new CReorderObjectRequest());
	}
}
