/*
 * Carries the result of a batch call as three parallel int arrays. BatchErrorHelper marshals it,
 * so all three arrays must be set before writing.
 */
package com.valvovel.img.OCA.OCAi.InfoStorePackage;

import org.omg.CORBA.portable.IDLEntity;

final public class BatchError implements IDLEntity
{
	/**
	 * Filled either by the three-argument constructor or by BatchErrorHelper.read; the no-argument
	 * constructor leaves all three arrays null.
	 */
	public int[] failedItems;
	public int[] failureCodes; 
	public int[] untriedItems;
	
	public BatchError ()	{
	}//constructor BatchError
	
	public BatchError (int[] failedItems,int[] failureCodes,int[] untriedItems)	{
		this.failedItems      = failedItems;
		this.failureCodes     = failureCodes; 
		this.untriedItems     = untriedItems;
	}//constructor BatchError
}
