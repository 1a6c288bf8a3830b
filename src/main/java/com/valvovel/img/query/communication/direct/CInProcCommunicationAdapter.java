package com.valvovel.img.query.communication.direct;

import com.ms.com.IUnknown;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.direct.com.DTSConnection;
import com.valvovel.img.query.communication.direct.com.IDTSConnection;
import com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper.CCOMWrapperBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper.ICOMWrapperBase;

/**
 * This class implements the ICommunicationAdapter.  It hands its requests to the query engine
 * running in the same process, through the DTSConnection COM object: the security context and
 * the request cross COM in their wrappers, and the reply comes back in one.
 */
public class CInProcCommunicationAdapter implements ICommunicationAdapter
{
	protected static int sm_nLastContext = 0;

	protected IDTSConnection m_connection;
	/**
	 * The user context this adapter opens, sends its requests in and closes.
	 */
	protected int m_nContext;
	protected boolean m_bOpen = false;

	public CInProcCommunicationAdapter()
	{
		m_connection = new DTSConnection();
		synchronized (CInProcCommunicationAdapter.class)
		{
			m_nContext = ++sm_nLastContext;
		}
	}

	/**
	 * Opens the connection on the first request. A failure of the engine comes back as a result
	 * with code -1 and the failure's message, not thrown.
	 */
	public IResultInfo Request( int requestCode,
							 	int requestSubCode,
							 	String docId,
							 	ISecurityContext securityContext,
							 	Object requestData )
	{
		Object result = null;
		int nResult = 0;
		String sErrorString = null;
		try
		{
			IUnknown security = CCOMWrapperBase.NewCOMWrapper(securityContext);
			IUnknown request = CCOMWrapperBase.NewCOMWrapper(requestData);
			if (!m_bOpen)
			{
				m_connection.Open(m_nContext);
				m_bOpen = true;
			}
			IUnknown reply = m_connection.Request(requestCode, requestSubCode, m_nContext, docId,
			                                      security, request);
			result = (reply instanceof ICOMWrapperBase) ? ((ICOMWrapperBase) reply).getObject() : reply;
		}
		catch (Throwable e)
		{
			nResult = -1;
			sErrorString = e.getLocalizedMessage();
			if (sErrorString == null)
				sErrorString = e.toString();
		}
		if ( result instanceof IResultInfo )
			return (IResultInfo) result;
		else
			return new CResultInfo( nResult, sErrorString, result );
	}

	/**
	 * Closes the connection if a request opened it.
	 */
	public void free()
	{
		if (m_bOpen)
		{
			m_bOpen = false;
			m_connection.Close(m_nContext);
		}
	}

	public boolean inSameProcess()
	{
		return true;
	}
}
