package com.valvovel.img.query.client;

/**
 * Exception thrown on attempting to open a document of an unknown type
 */
public class UnknownDocumentTypeException extends QueryDocumentException
{	
	/**
	 * Message text comes from the resource key Msg.UnknownDocumentTypeException.
	 */
	public String getMessage(QueryResource resource)
	{
		return resource.getString("Msg.UnknownDocumentTypeException");	
	}	
}
