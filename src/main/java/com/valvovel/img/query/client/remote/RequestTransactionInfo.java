/*
 * Holds the inclusive range of request indexes that a top-level transaction covers in a request
 * buffer; -1 in both fields means the range is not set.
 */
package com.valvovel.img.query.client.remote;

public class RequestTransactionInfo
{
	public RequestTransactionInfo()
	{
		m_nBeginIndex = -1;
		m_nEndIndex = -1;
	}

	public RequestTransactionInfo(int nBeginIndex, int nEndIndex)
	{
		m_nBeginIndex = nBeginIndex;
		m_nEndIndex = nEndIndex;
	}


	public int getBeginIndex()
	{
		return m_nBeginIndex;
	}

	public void setBeginIndex(int nBeginIndex)
	{
		m_nBeginIndex = nBeginIndex;
	}

	public int getEndIndex()
	{
		return m_nEndIndex;
	}

	public void setEndIndex(int nEndIndex)
	{
		m_nEndIndex = nEndIndex;
	}


	/**
	 * An end index below the begin index means the range is empty, and the buffer then drops it.
	 */
	protected int m_nBeginIndex;

	protected int m_nEndIndex;
};
