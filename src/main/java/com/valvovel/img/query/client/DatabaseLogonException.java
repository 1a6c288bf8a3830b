package com.valvovel.img.query.client;

/**
 * The logon exception is thrown for any document operation requiring
 * database logon which fails.
 */
public class DatabaseLogonException extends QueryDocOtherException
{
   /**
	 * Creates a logon exception with a nested exception
    */
	public DatabaseLogonException(Exception ex)
	{
		// Keeps the original failure as the nested exception.
		super(ex);
	}
	
}
