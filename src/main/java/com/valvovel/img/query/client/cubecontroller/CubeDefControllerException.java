package com.valvovel.img.query.client.cubecontroller;

import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.QueryResource;

import java.text.MessageFormat;

/*
 * thrown when controller fails to change cube definition.
 * The message is formatted from a resource id and one argument.
 */

public class CubeDefControllerException extends QueryException {
	
	protected String m_sMsgId;
	protected String m_sArg;
	
	public CubeDefControllerException(String sMsgId, String sArg) 
	{
		m_sMsgId = sMsgId;
		m_sArg = sArg;
	}
	
	/**
	 * The resource string is a MessageFormat pattern whose {0} receives the stored argument.
	 * "Cannot add {0}" with "Sales" gives "Cannot add Sales".
	 */
	public String getMessage(QueryResource res) 
	{
		Object[] args = new Object[1];
		args[0] = m_sArg;
		return MessageFormat.format(res.getString(m_sMsgId), args);
	}
}
