package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;

/**
 * The basic functions that we would use to talk between
 * Remote Server, and the server.
 * <P><H3> Requests </H3>
 * The request sent to remote server:
 * <li> request( nReqType, nReqOptions, sDocumentID, obReqDetail )
 * <li> submitCancelRequest
 * <p>
 * The signal sent to the remote server or vice versa:
 * <li> logon()
 */
public interface IRemoteServer
{
	public ICommunicationAdapter getCommunicationAdapter();

	public ISecurityContext getSecurityContext() throws RemoteRequestException;

	/**
	 * Add a logon request in the Q, 
	 * and wait until logon is finished.
	 */
	public void logon();

	/**
	 * This method would make the current
	 * security context invalid, and 
	 * remove related requests in Q.
	 */
	public void invalidateSecurityContext();

	public SecurityContextState getSecurityContextState();

	/**
	 * Cancel the current request processing.
	 */
	public void cancelRequest();

	/**
	 * This is similar to request(), except that no response will be returned.
	 * <p>
	 * Note that the request may not even be sent to the server, so 
	 * the sent message will not be received by subclass' 
	 * sentRequest() or messageSentToServer() method.
	 * Finally, a callback would be called.
	 * 
	 * @param nReqType
	 * @param nReqOptions
	 * @param sDocumentID
	 * @param obReqDetail
	 */
	public void submitCancelRequest( int nReqType,
		int nReqOptions,
		String sDocumentID,
		Object obReqDetail );

	/**
	 * sDocumentID is carried in the queued request as CRequestEntry.m_sDocumentId.
	 */
	public IResultInfo request( int nReqType,
		int nReqOptions,
		String sDocumentID,
		Object obReqDetail,
		int nPriority )
		throws RemoteRequestException;

	public IResultInfo request( int nReqType,
		int nReqOptions,
		String sDocumentID,
		Object obReqDetail )
		throws RemoteRequestException;

	public IResultInfo request( IRequestBase requestBase,
		String sDocumentID,
		int nPriority )
		throws RemoteRequestException;

	public IResultInfo request( IRequestBase requestBase,
		String sDocumentID )
		throws RemoteRequestException;
}
