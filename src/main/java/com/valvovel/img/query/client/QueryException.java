package com.valvovel.img.query.client;

/**
 * Exception that can be localized in different languages.
 */
abstract public class QueryException extends java.lang.Exception
{
	/**
	 * Returns the message string associated with the exception.
	 *
	 * @param queryResource The resource associated with the exception.
	 */
	abstract public String getMessage(QueryResource queryResource);

	/**
	 * Returns a detailed message string for the exception.
	 *
	 * @param queryResource The resource associated with the exception.
	 * @return The message.
	 */
	public String getDetailMessage(QueryResource queryResource)
	{
		// Null means no detail is available; subclasses override to supply one.
		return null;
	}
}
