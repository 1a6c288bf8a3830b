package com.valvovel.img.query.communication;

import java.io.Serializable;

/**
 * Default implementation of IResultInfo interface.
 * Contains a result code, an error message, a result object, a source, and a 
 * reference to a previous result. */

public class CResultInfo
	implements IResultInfo, Serializable
{
	/**
	 * Serialization also writes m_Object and m_PreviousResult, so both must be serializable or
	 * null for writing to succeed.
	 */
	protected int       m_ResultCode;
	protected String    m_ErrorMsg;
	protected String    m_Source;
	protected Object    m_Object;
	protected IResultInfo m_PreviousResult;

	/**
	 * Constructor with zero result code.
	 */
	public CResultInfo()
	{
		// Zero is ResultCode.succeeded. The error message, object, source and previous result stay
		// null.
		m_ResultCode = 0;
	}
	/**
	 * Constructor which initializes result code, error message, and primary return object.
	 */
	public CResultInfo(int resultCode, String errorMsg, Object object)
	{
		m_ResultCode  = resultCode;
		m_ErrorMsg    = errorMsg;
		m_Object      = object;
	}

    // =================================================
    // === IResultInfo interface methods ===
    // =================================================

	public int getResultCode()
	{
		return m_ResultCode;
	}
	public void setResultCode(int resultCode)
	{
		this.m_ResultCode = resultCode;
	}
	public String getErrorMsg()
	{
		return m_ErrorMsg;
	}
	public void setErrorMsg(String errorMsg)
	{
		this.m_ErrorMsg = errorMsg;
	}
	public Object getObject()
	{
		return m_Object;
	}
	public void setObject(Object object)
	{
		this.m_Object = object;
	}
	public String getSource()
	{
		return m_Source;
	}
	public void setSource(String source)
	{
		this.m_Source = source;
	}
	public IResultInfo getPreviousResult()
	{
		return m_PreviousResult;
	}
	public void setPreviousResult(IResultInfo previousResult)
	{
		this.m_PreviousResult = previousResult;
	}

    // =================================================
    // === Object overridden methods ===
    // =================================================
    
	/**
	 * Returns a string representation of current object.
	 */
	public String toString()
	{
		String str = "CResultInfo[";
		str += "ResultCode=" + m_ResultCode;
		str += ", ErrorMsg=" + m_ErrorMsg;
		str += ", Object=" + m_Object;
		// This recurses through the whole previous-result chain, so a chain that loops back to an
		// earlier result never ends. The source is not printed.
		if(m_PreviousResult != null)
			str += m_PreviousResult.toString();
		
		return str;
	}
	
}
