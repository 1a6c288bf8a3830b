package com.valvovel.img.query.client;

/**
 * Exception indicating that a document operation has been cancelled.
 */
public class QueryDocumentCancelledException extends QueryDocumentException implements CancelledTypeException
{
	/**
	 * Returns the message string associated with the exception.
	 * @param queryResource The resource associated with the exception.
	 * @returns The message.
	 */
	public String getMessage(QueryResource queryResource)
	{
		// An empty message so a cancellation can be handled without showing any text.
		return "";
	}
}
