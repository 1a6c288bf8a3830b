package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.CancelledTypeException;
import com.valvovel.img.query.client.QueryResource;

/**
 * An exception thrown when user cancelled data definition operations.
 */
public class DataDefCancelledException extends DataDefException
						implements CancelledTypeException
{
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		// The empty message lets error reporting stay silent when the user cancels.
		return "";	// silent throw!
	}

} // class DataDefCancelledException
