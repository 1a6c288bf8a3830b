/*
 * Exposes a compound result through a COM-style interface. It holds a list of detail results and a
 * failed request index, alongside the source, result code, error message, payload and previous
 * result it shares with a single result. Shared fields are reached through IResultInfo, and the
 * detail list and index through ICompoundResultInfo. Result objects are unwrapped with
 * ICOMWrapperBase.getObject on the way in and wrapped with NewCOMWrapper on the way out. The
 * default constructor starts from a fresh CCompoundResultInfo.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.communication.CCompoundResultInfo;
import com.valvovel.img.query.communication.ICompoundResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICompoundResultInfoCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IResultInfoCOM;

final public class CCompoundResultInfoCOMWrapper extends CCOMWrapperBase implements ICompoundResultInfoCOM
{

	public String get_Source()
	{
		return ((IResultInfo)m_Object).getSource();
	}

	public void put_Source(String aSource)
	{
		((IResultInfo)m_Object).setSource(aSource);
	}

	public void addDetailResult(IResultInfoCOM aResultInfo)
	{
		// A null argument is forwarded as null, so getObject is never called on null here.
		if(aResultInfo == null)
			((ICompoundResultInfo)m_Object).addDetailResult(null);
		else
			((ICompoundResultInfo)m_Object).addDetailResult((IResultInfo)((ICOMWrapperBase)aResultInfo).getObject());
	}

	/**
	 * Returns the payload as a generic IUnknown built by NewCOMWrapper, so its COM type depends on
	 * what NewCOMWrapper produces for that object.
	 */
	public IUnknown get_Object()
	{
		return NewCOMWrapper(((IResultInfo)m_Object).getObject());
	}

	public CCompoundResultInfoCOMWrapper(ICompoundResultInfo aResultInfo){super(aResultInfo);}
	public CCompoundResultInfoCOMWrapper(){super(new CCompoundResultInfo());}

	public IResultInfoCOM get_PreviousResult()
	{
		return (IResultInfoCOM)NewCOMWrapper(((IResultInfo)m_Object).getPreviousResult());
	}

	/**
	 * No null check is made, so the argument must be a non-null wrapper around an IResultInfo.
	 */
	public void put_PreviousResult(IResultInfoCOM aPreviousResult)
	{
		((IResultInfo)m_Object).setPreviousResult((IResultInfo)((ICOMWrapperBase)aPreviousResult).getObject());
	}

	public IResultInfoCOM get_DetailResults(int index)
	{
		return (IResultInfoCOM)NewCOMWrapper(((ICompoundResultInfo)m_Object).getDetailResults(index));
	}

	public void put_DetailResults(int index, IResultInfoCOM aResultInfo)
	{
		// A null argument is stored as null in that slot; any other value is unwrapped first.
		if(aResultInfo == null)
			((ICompoundResultInfo)m_Object).setDetailResults(index, null);
		else
			((ICompoundResultInfo)m_Object).setDetailResults(index, (IResultInfo)((ICOMWrapperBase)aResultInfo).getObject());
	}

	public int get_FailedRequestIndex()
	{
		// The index is a plain int forwarded unchanged, and this wrapper does not check it against
		// the detail result count.
		return ((ICompoundResultInfo)m_Object).getFailedRequestIndex();
	}

	public void put_FailedRequestIndex(int aFailedRequestIndex)
	{
		((ICompoundResultInfo)m_Object).setFailedRequestIndex(aFailedRequestIndex);
	}

	public String get_ErrorMsg()
	{
		return ((IResultInfo)m_Object).getErrorMsg();
	}

	public void put_ErrorMsg(String aErrorMsg)
	{
		((IResultInfo)m_Object).setErrorMsg(aErrorMsg);
	}

	public int get_DetailResultCount()
	{
		return ((ICompoundResultInfo)m_Object).getDetailResultCount();
	}

	public int get_ResultCode()
	{
		return ((IResultInfo)m_Object).getResultCode();
	}

	public void put_ResultCode(int aResultCode)
	{
		((IResultInfo)m_Object).setResultCode(aResultCode);
	}

	/**
	 * No null check is made here, unlike addDetailResult, so the argument must be a non-null
	 * wrapper.
	 */
	public void removeDetailResult(IResultInfoCOM aResultInfo)
	{
		((ICompoundResultInfo)m_Object).removeDetailResult((IResultInfo)((ICOMWrapperBase)aResultInfo).getObject());
	}

	/**
	 * The IUnknown argument must also implement ICOMWrapperBase. Its wrapped Java object, not the
	 * COM wrapper, becomes the payload, which mirrors get_Object.
	 */
	public void put_Object(IUnknown aObject)
	{
		((IResultInfo)m_Object).setObject(((ICOMWrapperBase)aObject).getObject());
	}

}
