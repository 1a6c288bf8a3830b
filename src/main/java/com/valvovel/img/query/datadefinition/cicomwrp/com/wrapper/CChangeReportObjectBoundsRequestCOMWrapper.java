/*
 * Exposes a request that changes a report object's bounds through COM-style get_/put_ accessors.
 * Each accessor casts the object held in CCOMWrapperBase's m_Object to
 * IChangeReportObjectBoundsRequest and forwards to the matching getter or setter, so the class
 * keeps no fields of its own. The no-argument constructor wraps a fresh
 * CChangeReportObjectBoundsRequest, and the other constructor wraps one the caller supplies. The
 * group path is the only value that is not an int: it crosses the boundary as a wrapper, unwrapped
 * with getObject on put and rewrapped with NewCOMWrapper on get.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CChangeReportObjectBoundsRequest;
import com.valvovel.img.query.client.request.IChangeReportObjectBoundsRequest;
import com.valvovel.img.query.rowset.IGroupPath;

/*
 * The COMWrapper for IChangeReportObjectBoundsRequest
 */
public final class CChangeReportObjectBoundsRequestCOMWrapper extends CCOMWrapperBase implements com.valvovel.img.query.datadefinition.cicomwrp.com.IChangeReportObjectBoundsRequestCOM
{
	public int get_NewWidth()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getNewWidth();
	}

	public void put_Options(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setOptions(value);
	}

	public int get_Options()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getOptions();
	}

	public void put_PageN(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setPageN(value);
	}

	public int get_PageN()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getPageN();
	}

	/**
	 * NewXOffset is a separate property from XOffset, which put_XOffset and get_XOffset handle, so
	 * setting one leaves the other as it was; the same split holds for YOffset and NewYOffset.
	 */
	public void put_NewXOffset(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setNewXOffset(value);
	}

	public int get_XOffset()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getXOffset();
	}

	public void put_YOffset(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setYOffset(value);
	}

	public int get_NewYOffset()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getNewYOffset();
	}

	public void put_NewHeight(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setNewHeight(value);
	}

	public void put_XOffset(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setXOffset(value);
	}

	public void put_ID(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setID(value);
	}

	public int get_NewHeight()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getNewHeight();
	}

	public void put_NewYOffset(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setNewYOffset(value);
	}

	public void put_NewWidth(int value)
	{
		((IChangeReportObjectBoundsRequest) m_Object).setNewWidth(value);
	}

	public int get_YOffset()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getYOffset();
	}

	public int get_NewXOffset()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getNewXOffset();
	}

	public int get_ID()
	{
		return ((IChangeReportObjectBoundsRequest) m_Object).getID();
	}

   /**
    * Wraps an existing request, so later puts change that request rather than a copy made here.
    */
   public CChangeReportObjectBoundsRequestCOMWrapper(IChangeReportObjectBoundsRequest that)
   {
      super(that);
   }

   public CChangeReportObjectBoundsRequestCOMWrapper()
   {
      // Gives a wrapper built without arguments a request of its own to hold the values it is
      // given.
      super(new CChangeReportObjectBoundsRequest());
   }

	/**
	 * newVal must be an ICOMWrapperBase whose wrapped object is an IGroupPath, or the casts throw
	 * ClassCastException; a null newVal fails with NullPointerException when getObject is called.
	 */
	public void put_GroupPath(com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM newVal)
	{
		((IChangeReportObjectBoundsRequest)m_Object).setGroupPath((IGroupPath)((ICOMWrapperBase)newVal).getObject());
	}

	public com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM get_GroupPath()
	{
		// The group path read back is wrapped again by NewCOMWrapper, and the result is cast to
		// the COM group path interface the caller expects.
		return (com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM) NewCOMWrapper(((IChangeReportObjectBoundsRequest)m_Object).getGroupPath());
	}
}
