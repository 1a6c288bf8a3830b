package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;

/**
 * An exception thrown when an internal error occurs in this data definition.
 */
public class DataDefInternalErrorException extends DataDefException
{
	/**
	 * This carries no details; the message is always the fixed resource string.
	 */
	public DataDefInternalErrorException()
	{
	}

	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		return qrc.getString("Msg.DataDefInternalErrorException");
	}

}
