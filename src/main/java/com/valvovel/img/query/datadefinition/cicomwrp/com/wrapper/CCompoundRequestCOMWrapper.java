/*
 * Exposes a compound request, which holds a list of other requests, through a COM-style interface.
 * Child requests come in unwrapped through ICOMWrapperBase.getObject and go out wrapped through
 * NewCOMWrapper, so the Java side stores IRequestBase objects while COM callers hold wrappers. ID
 * and options come from the IRequestBase side of the same object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CCompoundRequest;
import com.valvovel.img.query.client.request.ICompoundRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICompoundRequestCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRequestBaseCOM;

final public class CCompoundRequestCOMWrapper extends CCOMWrapperBase implements ICompoundRequestCOM
{
	public int get_ID()
	{
		return ((IRequestBase)m_Object).getID();
	}

	public void put_ID(int aID)
	{
		((IRequestBase)m_Object).setID(aID);
	}

	public CCompoundRequestCOMWrapper(ICompoundRequest aRequestObject){super(aRequestObject);}
	public CCompoundRequestCOMWrapper(){super(new CCompoundRequest());}

	public int get_Options()
	{
		return ((IRequestBase)m_Object).getOptions();
	}

	public void put_Options(int aOptions)
	{
		((IRequestBase)m_Object).setOptions(aOptions);
	}

	public IRequestBaseCOM get_Requests(int index)
	{
		// The child at index is passed to NewCOMWrapper; how an out-of-range index behaves is left
		// to getRequests.
		return (IRequestBaseCOM)NewCOMWrapper(((ICompoundRequest)m_Object).getRequests(index));
	}

	public void put_Requests(int index, IRequestBaseCOM aRequests)
	{
		// A null argument is passed on as null, which lets a slot be cleared. Any other value must
		// implement ICOMWrapperBase and wrap an IRequestBase.
		if(aRequests != null)
			((ICompoundRequest)m_Object).setRequests(index, (IRequestBase)((ICOMWrapperBase)aRequests).getObject());
		else
			((ICompoundRequest)m_Object).setRequests(index, null);
	}

	/**
	 * No null check is made here, so the argument must be a non-null wrapper around an
	 * IRequestBase.
	 */
	public void removeRequest(IRequestBaseCOM aRequestBase)
	{
		((ICompoundRequest)m_Object).removeRequest((IRequestBase)((ICOMWrapperBase)aRequestBase).getObject());
	}

	public void addRequest(IRequestBaseCOM aRequestBase)
	{
		((ICompoundRequest)m_Object).addRequest((IRequestBase)((ICOMWrapperBase)aRequestBase).getObject());
	}

	public int get_RequestCount()
	{
		// The count is read from the wrapped request on each call, so it reflects adds and removes
		// made through this wrapper.
		return ((ICompoundRequest)m_Object).getRequestCount();
	}

}
