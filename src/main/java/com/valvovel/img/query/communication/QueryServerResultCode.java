package com.valvovel.img.query.communication;

/**
 * QueryServerResultCode is basically an enumerator which defines static final integers
 * for all kinds of possible result of query server operations.
 * */

public interface QueryServerResultCode
{
	/**
	 * "Warning" is returned when the request is successful but some additional
	 * information is attached in the result.
	 * All return values greater than 0 are warnings.
	 */
	public static final int warning           =  1;
	/**
	 * The request was successful and no error occurred.
	 */
	public static final int succeeded         =  0;

	/**
	 * General errors.
	 */
	public static final int failed            = -1;

	/*
	 * Out of memory.
	 */
	public static final int outOfMemory       = -2;
}
