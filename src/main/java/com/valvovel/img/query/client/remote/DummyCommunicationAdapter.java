package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.ResultCode;

/**
 * Dummy communication adapter to use when communication setup fails.
 * Each method of the client needs to return a reasonable IResultInfo,
 * so we need to return reasonable stuff before we come up with a somewhat
 * real communication adapter.
 */
class DummyCommunicationAdapter
	implements
		ICommunicationAdapter
{
	/**
	 * One shared result instance is returned for every request, whatever its type, options or
	 * document.
	 */
	protected IResultInfo m_resultInfo =
		new CResultInfo(
			ResultCode.serverUnavailable,
			"No Communication has been established successfully",
			null
		);

	/**
	 * Ignores all arguments. Callers see the same failed result that a real adapter would report,
	 * rather than a null.
	 */
	public IResultInfo Request(
		int nReqType,
		int nReqOptions,
		String strDocUID,
		ISecurityContext sc,
		Object obReqDetail)
	{
		return m_resultInfo;
	}


	/** Like the remote adapters, nothing runs in this process. */
	public boolean inSameProcess()
	{
		return false;
	}

	/** There is no connection to tear down. */
	public void free()
	{
	}
}
