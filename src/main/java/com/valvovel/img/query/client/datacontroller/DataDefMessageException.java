package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;

/**
 * Carries only a resource key. The message text is looked up when getMessage is called, not when
 * the exception is built.
 */
public class DataDefMessageException extends DataDefException
	{
	//
	// Fields
	//
	String m_sMsgId;
	
	//
	// Constructors
	//

	public DataDefMessageException( String sMsgId )
		{
		m_sMsgId = sMsgId;
		} 

	//
	// Methods
	//
  
	/**
	 * getMessageId
	 * Returns the message identifier (key) to be used.
	 *
	 */
	public String
	getMessageId()
		{
		return m_sMsgId;
		}

	/**
	 * getMessage
	 * Retrieves the message string from the resources.
	 *
	 */
	public String
	getMessage( QueryResource res )
		{
		// The key passed to the constructor must exist in the resources given here.
		return res.getString(m_sMsgId);
		}

	}
