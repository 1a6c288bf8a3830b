package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.communication.IResultInfo;

/**
 * Interface for remote documents.
 *
 */
public interface IRemoteDocument
{
	/**
	 * @return The document id for this remote document.
	 */
	String getDocumentId();

	/**
	 * @return The remote server associated with this remote document.
	 */
	IRemoteServer getRemoteServer();

	/**
	 * @return Whether the remote document has been created and communicating with the remote server.
	 */
	boolean isRemoteDocumentCreated();

	/**
	 * Create the remote document and establish communication with server.
	 */
	void createRemoteDocument()
		throws RemoteRequestException;

	/**
	 * Recreate the remote document and establish communication with server.
	 */
	void recreateRemoteDocument()
		throws RemoteRequestException;

	/**
	 * Submit a cancel request for a type of request.
	 * @param nRequestType:				Which type of request is to cancel.
	 * @param nType:							The specific type for the request type being cancelled.
	 * @param obExtraParam:			Extra parameter for canceling the specified request type.
	 */
	void submitCancelRequest( int nRequestType, int nType, Object obExtraParam );

	/**
	 * Synchronous request like the three-argument form, with a priority for ordering it among
	 * queued requests.
	 */
	IResultInfo request(
		int nReqType,
		int nReqOptions,
		Object obReqDetail,
		int nPriority
	) throws RemoteRequestException;

	/**
	 * Synchronous remote request.
	 *
	 * @param nReqType:					Request type
	 * @param nReqOptions:				Request options
	 * @param obReqDetail:				Request parameter
	 * @exception RemoteRequestException:	If the request failed.
	 */
	IResultInfo request(
		int nReqType,
		int nReqOptions,
		Object obReqDetail
	)
		throws RemoteRequestException;

	/**
	 * Sends a request described by a request object rather than by separate type, options and
	 * detail values; throws RemoteRequestException if the request fails.
	 */
	IResultInfo request( IRequestBase requestBase, int nPriority )
		throws RemoteRequestException;

	IResultInfo request( IRequestBase requestBase )
		throws RemoteRequestException;
}
