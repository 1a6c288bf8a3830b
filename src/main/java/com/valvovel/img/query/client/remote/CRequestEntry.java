/*
 * Carries one remote request: its type, options, detail object, document id, priority and whether
 * it was issued from the event dispatch thread, plus a slot for its result. The result field is
 * public and filled from outside. notifyListener reads it when it wraps this entry and the result
 * in a RemoteRequestEvent. Access to the listener fields goes through this object's lock.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.communication.IResultInfo;

public class CRequestEntry
{
	public int m_nReqType;
	public int m_nReqOptions;
	public Object m_obReqDetail;
	public String m_sDocumentId;
	public IResultInfo m_resultInfo;
	public int m_nPriority;
	public boolean m_bFromEventDispatchThread;
	
	protected RemoteRequestListener m_requestListener;
	protected RemoteRequestStatusListener m_statusListener;

	public CRequestEntry( int nReqType, 
		int nReqOptions, 
		Object obReqDetail,
		String sDocumentId, 
		boolean bFromEventDispatchThread, 
		RemoteRequestListener requestListener,
		RemoteRequestStatusListener statusListener,
		int nPriority )
	{
		m_nReqType = nReqType;
		m_nReqOptions = nReqOptions;
		m_obReqDetail = obReqDetail;
		m_sDocumentId = sDocumentId;
		m_bFromEventDispatchThread = bFromEventDispatchThread;
		m_requestListener = requestListener;
		m_statusListener = statusListener;
		m_nPriority = nPriority;
	}

	/**
	 * Does nothing when no request listener is set; otherwise the event carries whatever
	 * m_resultInfo holds at call time, null if it was never assigned.
	 */
	public synchronized void notifyListener()
	{
		if( null != m_requestListener )
		{
			m_requestListener.requestDone( new RemoteRequestEvent( this, m_resultInfo ) );
		}
	}

	public synchronized RemoteRequestListener getListener()
	{
		return m_requestListener;
	}

	public synchronized RemoteRequestStatusListener getStatusListener()
	{
		return m_statusListener;
	}

	/**
	 * Replaces the listener that is notified when the request is done.
	 */
	public synchronized void setListener( RemoteRequestListener l )
	{
		m_requestListener = l;
	}
	
	/**
	 * Omits both listeners and the dispatch-thread flag.
	 */
	public String toString()
	{
		return "CRequestEntry"
			+ '['
			+ "nReqType: " + m_nReqType
			+ ", "
			+ "nReqOptions: " + m_nReqOptions
			+ ", "
			+ "obReqDetail: " + m_obReqDetail
			+ ", "
			+ "sDocumentId: " + m_sDocumentId
			+ ", "
			+ "resultInfo: " + m_resultInfo
			+ ", "
			+ "priority: " + m_nPriority
			+ ']';
	}
}
