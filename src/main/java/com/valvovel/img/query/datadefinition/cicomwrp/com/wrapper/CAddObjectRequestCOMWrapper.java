/*
 * Exposes an add-object request to COM by forwarding each get_/put_ accessor to the request held
 * in m_Object. ID and options go through the IRequestBase view, while object and position go
 * through IAddObjectRequest. The carried object crosses the boundary as a COM wrapper: put unwraps
 * it and get builds a new wrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.client.request.CAddObjectRequest;
import com.valvovel.img.query.client.request.IAddObjectRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IAddObjectRequestCOM;

public final class CAddObjectRequestCOMWrapper extends CCOMWrapperBase implements IAddObjectRequestCOM
{
	public CAddObjectRequestCOMWrapper(IAddObjectRequest o)
	{
		super(o);
	}

	public CAddObjectRequestCOMWrapper()
	{
		super(new CAddObjectRequest());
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

	public IUnknown get_Object()
	{
		// NewCOMWrapper picks the wrapper class from the object's runtime class name, returns null
		// for a null object and builds a new wrapper on every call.
		return NewCOMWrapper(((IAddObjectRequest)m_Object).getObject());
	} 
	/**
	 * value must be a wrapper that implements ICOMWrapperBase; its inner object, not the wrapper,
	 * is what gets stored.
	 */
	public void put_Object(IUnknown value)
	{
		((IAddObjectRequest)m_Object).setObject(((ICOMWrapperBase)value).getObject());
	} 


	public int get_Position()
	{
		return ((IAddObjectRequest)m_Object).getPosition();
	} 

	public void put_Position(int arg)
	{
		((IAddObjectRequest)m_Object).setPosition(arg);
	}

}
