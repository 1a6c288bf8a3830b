package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.request.CCompoundRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.ICompoundRequest;
import com.valvovel.img.query.client.request.IUndoableRequest;
import com.valvovel.img.query.datadefinition.CSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * Buffer for requests that are executed in one session. 
 * <p>
 * This is useful for supporting transactions.
 */

public class RequestBuffer
{
	public RequestBuffer()
	{
		m_compoundRequest = new CCompoundRequest();
		m_compoundRequest.setID(DataRequestType.compoundRequest);	// request ID of the compound request
		
		m_vtrTransactionInfos = new Vector();
	}


	/**
	 * Returns whether this is being submitted.
	 *
	 * @returns	whether this is being submitted.
	 */
	public boolean isSubmitting()
	{
		return m_bSubmitting;
	}

	/**
	 * Sets whether this is being submitted.
	 */
	public void setSubmitting(boolean bSubmitting)
	{
		m_bSubmitting = bSubmitting;
	}

	/**
	 * Begins a transaction for the requests.
	 * <p>
	 * Transactions may be nested; only the top-level transaction
	 * records the range of requests it covers.
	 */
	public void beginTransaction()
	{
		// Only the outermost begin records the start index; nested begins just raise the level, so
		// the range spans every request added until the matching outermost end.
		if (m_nTransactionLevel == 0)	// first level
		{
			Debug.ASSERT(m_transactionInfoCurr == null);

			m_transactionInfoCurr = new RequestTransactionInfo();
			
			m_transactionInfoCurr.setBeginIndex(m_compoundRequest.getRequestCount());
		}

		++ m_nTransactionLevel;
	}

	/**
	 * Ends a transaction for the requests.
	 */
	public void endTransaction()
	{
		-- m_nTransactionLevel;

		// Calling this without a matching begin drives the level below zero, and the top-level
		// branch is then never reached again.
		if (m_nTransactionLevel == 0)	// ending top-level
		{
			// End index is inclusive, the index of the last request added. With 3 requests before
			// begin and 2 added inside, begin is 3 and end is 4.
			m_transactionInfoCurr.setEndIndex(m_compoundRequest.getRequestCount() - 1);
			
			// A transaction that added no requests has end equal to begin minus one, so it is
			// dropped rather than recorded as an empty range.
			if (m_transactionInfoCurr.getBeginIndex() <= m_transactionInfoCurr.getEndIndex())
				m_vtrTransactionInfos.addElement(m_transactionInfoCurr);
			
			m_transactionInfoCurr = null;
		}
	}

	/**
	 * Gets the transaction level.
	 * 
	 * @returns		transaction level.
	 */
	public int getTransactionLevel()
	{
		return m_nTransactionLevel;
	}

	/**
	 * Returns all requests stored in this buffer.
	 * 
	 * @returns	compound request.
	 */
	public ICompoundRequest getBufferedRequests()
	{
		return m_compoundRequest;
	}

	/**
	 * Adds a copy of a request to the buffer.
	 * 
	 * @param request		request.
	 */
	public void addRequest(IUndoableRequest request) throws RemoteRequestException
	{
		// A copy is stored so that later changes to the caller's request do not alter what is
		// buffered.
		m_compoundRequest.addRequest(makeCopy(request));
	}

	/**
	 * Gets the transaction information of a request belonging to
	 * a transaction.
	 * 
	 * @param	nRequestIndex		index of the request.
	 * @returns	transaction info of the request (null if the request
	 *			does not belong to a transaction).
	 */
	public RequestTransactionInfo getTransactionInfoByRequestIndex(int nRequestIndex)
	{
		// Linear scan; ranges come from successive top-level transactions, so they never overlap
		// and the first match is the only one.
		for (int i = 0, nCount = m_vtrTransactionInfos.size(); i < nCount; ++ i)
		{
			RequestTransactionInfo trxInfo = (RequestTransactionInfo) m_vtrTransactionInfos.elementAt(i);

			if (trxInfo.getBeginIndex() <= nRequestIndex && nRequestIndex <= trxInfo.getEndIndex())
				return trxInfo;
		}

		return null;
	}


	CSerializer	m_serializer = new CSerializer();
	
	/**
	 * Makes a deep copy of a request by serializing and deserializing it.
	 */
	protected IUndoableRequest makeCopy(IUndoableRequest request) throws RemoteRequestException
	{
		try
		{
			// The serializer round trip gives a deep copy; any failure, not only I/O, is reported
			// as a serialization error.
			byte[] bytes = m_serializer.saveToBytes(request);
			return (IUndoableRequest)m_serializer.loadFromBytes(bytes);
		}
		catch (Exception ex)
		{
			throw new RemoteRequestOtherErrorException("Msg.RemoteRequestOtherErrorException.FailedToSerializeRequest.IOException", ex);
		}
	}

	/**
	 * Serializes a request.
	 * 
	 * @param request		request to serialize.
	 * @return				serialized request.
	 */
	protected byte[] serializeRequest(IUndoableRequest request) throws RemoteRequestException
	{
		try
		{
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			ObjectOutputStream objStream = new ObjectOutputStream(outputStream);

			objStream.writeObject(request);

			// Flushing and closing before toByteArray ensures the object stream has written all
			// buffered bytes.
			objStream.flush();
			objStream.close();
			outputStream.close();

			return outputStream.toByteArray();
		}
		catch (IOException e)
		{
			throw new RemoteRequestOtherErrorException("Msg.RemoteRequestOtherErrorException.FailedToSerializeRequest.IOException", e);
		}
	}


	protected ICompoundRequest	m_compoundRequest;	// compound request

	protected Vector			m_vtrTransactionInfos;	// vector of RequestTransactionInfo objects
										// for requests executed in a transaction

	protected RequestTransactionInfo m_transactionInfoCurr;

	protected boolean			m_bSubmitting = false;	// whether this is being submitted

	protected int				m_nTransactionLevel;	// transaction level
}
