package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.CancelledTypeException;
import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.QueryResource;

/**
 * Signals that the remote document was recreated; treated as a
 * cancellation, so it carries no message.
 */
public class DocumentRecreatedException
	extends QueryException	
	implements CancelledTypeException
{
	/**
	 * An empty message keeps this from being shown as an error; ErrorReporterImpl drops
	 * CancelledTypeException before any dialog is shown.
	 */
	public String getMessage( QueryResource resource )
	{
		return ""; //$NON-NLS-1$
	}
}
