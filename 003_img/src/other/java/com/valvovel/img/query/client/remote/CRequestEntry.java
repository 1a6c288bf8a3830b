/*
 * Carries one queued remote request: its type, options, detail, document, priority and whether it
 * came from the event dispatch thread. It also holds the result once it is set and the listener to
 * tell. notifyListener wraps the stored result in an event for that listener.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.communication.IResultInfo;

/**
 * Structure for queued remote request entries.
 */
public class CRequestEntry
{
	public int m_nReqType;
	public int m_nReqOptions;
	public Object m_obReqDetail;
	public String m_sDocumentId;
	/**
	 * Not set by the constructor; it must be assigned before notifyListener, or the listener
	 * receives a null result.
	 */
	public IResultInfo m_resultInfo;
	public int m_nPriority;
	public boolean m_bFromEventDispatchThread;
	protected RemoteRequestListener m_listener;

	public CRequestEntry(
		int nReqType,
		int nReqOptions,
		Object obReqDetail,
		String sDocumentId,
		boolean bFromEventDispatchThread,
		RemoteRequestListener listener,
		int nPriority)
	{
		m_nReqType = nReqType;
		m_nReqOptions = nReqOptions;
		m_obReqDetail = obReqDetail;
		m_sDocumentId = sDocumentId;
		m_bFromEventDispatchThread = bFromEventDispatchThread;
		m_listener = listener;
		m_nPriority = nPriority;
	}

	/**
	 * Shares this object's lock with the listener accessors, so the listener cannot be swapped
	 * mid-call; a null listener skips notification.
	 */
	synchronized public void notifyListener()
	{
		if ( m_listener != null ) m_listener.requestDone( new RemoteRequestEvent( this, m_resultInfo ) );
	}

	synchronized public RemoteRequestListener getListener() { return m_listener; }
	synchronized public void setListener( RemoteRequestListener listener ) { m_listener = listener; }

	public String toString()
	{
		return
			( new StringBuffer() ).
				append( "CRequestEntry[" ).
					append( "nReqType: " ).
						append( m_nReqType ).
					append( ", " ).
					append( "nReqOptions: " ).
						append( m_nReqOptions ).
					append( ", " ).
					append( "obReqDetail: " ).
						append( m_obReqDetail ).
					append( ", " ).
					append( "sDocumentId: " ).
						append( m_sDocumentId ).
					append( ", " ).
					append( "resultInfo: " ).
						append( m_resultInfo ).
					append( ", " ).
					append( "priority: " ).
						append( m_nPriority ).
					append( "]" ).
				toString();
	}
}
