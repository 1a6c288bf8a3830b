/*
 * Exposes a table-removal request to COM callers by forwarding each call to the request held in
 * m_Object. The table object crosses the boundary both ways: get_Object passes the core object to
 * CCOMWrapperBase.NewCOMWrapper, and put_Object unwraps its argument through
 * ICOMWrapperBase.getObject.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.client.request.CRemoveTableRequest;
import com.valvovel.img.query.client.request.IRemoveTableRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRemoveTableRequestCOM;

//Does Nothing Extra :)
public final class CRemoveTableRequestCOMWrapper extends CCOMWrapperBase implements IRemoveTableRequestCOM
{
	/**
	 * Casts to IRequestBase rather than IRemoveTableRequest, so the wrapped request must implement
	 * both interfaces or this cast throws ClassCastException.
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
		return CCOMWrapperBase.NewCOMWrapper(((IRemoveTableRequest)m_Object).getObject()); 
	}
	
	public String get_Alias()
	{
		return ((IRemoveTableRequest)m_Object).getAlias(); 
	}
	
	/**
	 * table_unknown must be one of these wrappers: null throws NullPointerException, and any other
	 * IUnknown throws ClassCastException before setObject runs.
	 */
	public void put_Object(IUnknown table_unknown)
	{
		((IRemoveTableRequest)m_Object).setObject(((ICOMWrapperBase)table_unknown).getObject());
	}
	
	public CRemoveTableRequestCOMWrapper(IRemoveTableRequest object)
	{
		super(object);
	}

	/**
	 * Wraps a newly constructed CRemoveTableRequest so a COM client can create the request and
	 * then fill it through the put_ methods.
	 */
	public CRemoveTableRequestCOMWrapper()
	{
		super(new CRemoveTableRequest());
	}
}
