package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.communication.IResultInfo;

/**
 * Client-side handle to a document whose requests are sent through its IRemoteServer under the
 * document ID.
 */
public interface IRemoteDocument
{
	public String getDocumentId();

	public String getDocDirItemUID();

	public IRemoteServer getRemoteServer();

	/**
	 * If this document resides in a web server (or application server).
	 */
	public boolean isRemote();

	/**
	 * The first time you send any request to the server, you have to create a remote document.
	 */
	public boolean isRemoteDocumentCreated();
	
	public void createRemoteDocument() throws RemoteRequestException;

	/**
	 * If the document is not created, do nothing.
	 * 
	 * @throws RemoteRequestException
	 */
	public void recreateRemoteDocument() throws RemoteRequestException; 

	/**
	 * submitCancelRequest is similar to the request(), but there's no 
	 * response for this request.  Request either success or fail.
	 * 
	 * @param nReqType
	 * @param nReqOptions
	 * @param obReqDetail
	 */
	public void submitCancelRequest( int nReqType, int nReqOptions, Object obReqDetail );

	/**
	 * DocumentRecreatedException is a cancellation type, so error reporters do not show it.
	 */
	public IResultInfo request( int nReqType,
		int nReqOptions,
		Object obReqDetail,
		int nPriority )
		throws RemoteRequestException,
			DocumentRecreatedException;

	/**
	 * Overloads without a priority or thread flag are left to the implementation to fill in.
	 */
	public IResultInfo request( int nReqType, int nReqOptions, Object obReqDetail )
		throws RemoteRequestException,
			DocumentRecreatedException;
			
	public IResultInfo request( IRequestBase requestBase, int nPriority )
		throws RemoteRequestException,
			DocumentRecreatedException;
			
	public IResultInfo request( IRequestBase requestBase )
		throws RemoteRequestException,
			DocumentRecreatedException;
			
	/**
	 * bFromEventDispatchThread is stored on the queued CRequestEntry, so the caller's thread is
	 * known when the request is processed.
	 */
	public IResultInfo request( boolean bFromEventDispatchThread,
		int nReqType,
		int nReqOptions,
		Object obReqDetail,
		int nPriority )
		throws RemoteRequestException,
			DocumentRecreatedException;
}
