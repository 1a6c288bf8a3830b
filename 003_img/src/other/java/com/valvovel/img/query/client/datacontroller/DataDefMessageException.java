package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;

public class DataDefMessageException extends DataDefException
{
	/**
	 * Holds a resource key, not message text; it is looked up only when getMessage is called.
	 */
	String m_sMsgId;
	
	/**
	 * Constructor
	 * @param sMsgId the resource key of the error message
	 */
	public DataDefMessageException(String sMsgId)
	{
		m_sMsgId = sMsgId;
	}
	
	/**
	 * retrieve the error message from resource bundle
	 * @param rbMsg the resource bundle containing the error messsage
	 */
	public String getMessage(QueryResource rbMsg)
	{
		// The stored key is used as is, with no MessageFormat pass, so the resource text is
		// returned without argument substitution.
		return rbMsg.getString(m_sMsgId);
	}
}
