/*
 * Document exception whose localized message is the text given at construction, or otherwise
 * getMessage(); the resource argument is unused.
 */
package com.valvovel.img.query.client;

public class ViewChangeException extends QueryDocumentException
{
	public
	ViewChangeException(){
	}
	
	public
	ViewChangeException(String message){
		m_sMsg = message;
	}
	
	public String
	getMessage(QueryResource resource)
	{
		return m_sMsg != null
			? m_sMsg
			: getMessage();
	}
	
	protected String
	m_sMsg;

}
