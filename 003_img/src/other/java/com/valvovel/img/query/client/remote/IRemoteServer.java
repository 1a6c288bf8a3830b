package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;

/**
 * Defines interface for remote server resource management.
 */
public interface IRemoteServer
{
	/**
	 * Get underlying communication adapter
	 */
	public abstract ICommunicationAdapter getCommunicationAdapter ()
		throws RemoteRequestException;

	/**
	 * Get underlying security context
	 */
	public abstract ISecurityContext getSecurityContext ()
		throws RemoteRequestException;

	/**
	 * Submit cancel request without waiting for result
	 */
	public abstract void submitCancelRequest (
		int nCommand,
		int nOptions,
		String strConnectionUid,
		Object parameter
	);

	/**
	 * Make a request to server with specified timeout
	 */
	public abstract IResultInfo request (
		int nCommand,
		int nOptions,
		String strConnectionUid,
		Object parameter,
		int nTimeout
	)
	throws RemoteRequestException;

	/**
	 * Make a request to server with default timeout
	 */
	public abstract IResultInfo request (
		int nCommand,
		int nOptions,
		String strConnectionUid,
		Object parameter
	)
	throws RemoteRequestException;

	/**
	 * Make a request to server with specified timeout
	 */
	public abstract IResultInfo request (
		IRequestBase request,
		String strConnectionUid,
		int nTimeout
	)
	throws RemoteRequestException;

	/**
	 * Make a request to server with default timeout
	 */
	public abstract IResultInfo request (
		IRequestBase request,
		String strConnectionUid
	)
	throws RemoteRequestException;
}
