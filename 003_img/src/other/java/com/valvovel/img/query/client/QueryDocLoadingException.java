/*
 * Wraps the exception that stopped a query document from loading, and builds a localized message
 * for it from a QueryResource.
 */
package com.valvovel.img.query.client;

import java.text.MessageFormat;

public class QueryDocLoadingException extends QueryDocumentException
{
	protected	Exception	m_expt;

	public QueryDocLoadingException(Exception expt)
	{
		super();

		m_expt = expt;
	}

/**
 * @return the error message associated with this exception.
 * @param	res 	QueryResource object.
 */
	public String	getMessage(QueryResource res)
	{
		if (m_expt != null) {
			String	sId = "Msg.QueryDocLoadingException1";

			String	sErrInfo;

			// A QueryException gives its own resource-based text, and any other cause gives its
			// localized message; that text becomes argument 0 of the Msg.QueryDocLoadingException1
			// pattern.
			if (m_expt instanceof QueryException)
				sErrInfo = ((QueryException)m_expt).getMessage(res);
			else
				sErrInfo = m_expt.getLocalizedMessage();
			
			Object[] objs = { sErrInfo };

			return MessageFormat.format(res.getString(sId), objs);
		}
		else
			return res.getString("Msg.QueryDocLoadingException");
	}
}
