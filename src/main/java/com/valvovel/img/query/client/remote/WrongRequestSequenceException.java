/*
 * Signals request types sent out of order, marked as a cancelled-type remote request error.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.CancelledTypeException;
import com.valvovel.img.query.client.QueryResource;

/**
 * Wrong sequence of request types.
 *
 */
public class WrongRequestSequenceException extends RemoteRequestException implements CancelledTypeException
{
	/**
	 * Message text comes from the resource key.
	 */
	public String getMessage(QueryResource qrc) {
        return qrc.getString("Msg.WrongRequestSequenceException");
    }
}
