package com.valvovel.img.query.communication;

import java.util.Vector;

/**
 * Optional extension of CResultInfo for data structures supporting compound query results.
 * Contains the index of the failed request (identified by its position in a compound request),
 * and a vector of detail results.
 */

public class CCompoundResultInfo extends CResultInfo
	implements ICompoundResultInfo
{
	/**
	 * Defaults to 0 when never set, which is also the first position in a compound request, so it
	 * cannot mark a failure on its own.
	 */
	int    m_FailedRequestIndex;
	Vector m_DetailResults;

	/**
	 * The implicit super() call leaves the result code at 0 (succeeded).
	 */
	public CCompoundResultInfo()
	{
		m_DetailResults = new Vector();
	}
	/**
	 * Constructor that initializes result code, error message and primary return object.
	 */
	public CCompoundResultInfo(int resultCode, String errorMsg, Object object)
	{
		super(resultCode, errorMsg, object);
		m_DetailResults = new Vector();
	}

    // =================================================
    // === ICompoundResultInfo interface methods ===
    // =================================================

	public int getFailedRequestIndex()
	{
		return m_FailedRequestIndex;
	}
	public void setFailedRequestIndex(int failedRequestIndex)
	{
		this.m_FailedRequestIndex = failedRequestIndex;
	}
	/**
	 * Gets the number of detail results.
	 */
	public int getDetailResultCount()
	{
		return m_DetailResults.size();
	}
	/**
	 * Get a detail result.
	 */
	public IResultInfo getDetailResults(int index)
	{
		// The index must be between 0 and getDetailResultCount() minus one, or elementAt throws
		// ArrayIndexOutOfBoundsException.
		return (IResultInfo)m_DetailResults.elementAt(index);
	}
	/**
	 * Set a detail result.
	 */
	public void setDetailResults(int index, IResultInfo resultInfo)
	{
		// This only replaces an existing entry and does not grow the vector; use addDetailResult
		// to append.
		m_DetailResults.setElementAt(resultInfo, index);
	}
	/**
	 * Add a new detail result.
	 */
	public void addDetailResult(IResultInfo resultInfo)
	{
		m_DetailResults.addElement(resultInfo);
	}
	/**
	 * Remove a detail result.
	 */
	public boolean removeDetailResult(IResultInfo resultInfo)
	{
		// Removes only the first entry that equals resultInfo, and returns false if there is none.
		return m_DetailResults.removeElement(resultInfo);
	}

    // =================================================
    // === Object overridden methods ===
    // =================================================
    
	/**
	 * Returns a string representation of current object.
	 */
	public String toString()
	{
		String str = super.toString();
		str += "\r\n";
		// Null detail entries are skipped below, so the printed count can be lower than
		// getDetailResultCount().
		str += ", FailedRequestIndex=" + m_FailedRequestIndex;
		str += "\r\n";
		
		int count = this.getDetailResultCount();
		for( int i=0; i<count; i++ )
		{
			IResultInfo resultInfo = getDetailResults(i);
			if(resultInfo != null)
				str += resultInfo.toString() + "\r\n";
		}
		
		return str;
	}
	
}
