package com.valvovel.img.query.communication;

/**
 * Optional extension of IResultInfo interface for data structures supporting compound query results.
 * Added the index of the failed request (identified by its position in a compound request),
 * and a vector of detail results.
 */

public interface ICompoundResultInfo
	extends IResultInfo
{
	// ================================================================
	// === Access routines ===
	// ================================================================

	int getFailedRequestIndex();
	/**
	 * The index is the failed request's position in the compound request. No value is reserved for
	 * "none failed", so read it together with the result code.
	 */
	void setFailedRequestIndex(int failedRequestIndex);

	/**
	 * Get the number of detail results.
	 */
	int getDetailResultCount();
	/**
	 * Get a detail result.
	 */
	IResultInfo getDetailResults(int index);
	/**
	 * Set a detail result.
	 */
	void setDetailResults(int index, IResultInfo resultInfo);
	/**
	 * Add a detail result.
	 */
	void addDetailResult(IResultInfo resultInfo);
	/**
	 * Remove a detail result.
	 */
	boolean removeDetailResult(IResultInfo resultInfo);
}
