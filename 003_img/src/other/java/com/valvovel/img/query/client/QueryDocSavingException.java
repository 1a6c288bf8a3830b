/*
 * Wraps the exception that stopped a query document from being saved, and builds a localized
 * message for it from a QueryResource.
 */
package com.valvovel.img.query.client;

import java.text.MessageFormat;

public class QueryDocSavingException extends QueryDocumentException
{
	protected	Exception	m_expt;
	
	public QueryDocSavingException(Exception expt)
	{
		super();
		
		m_expt = expt;
	}
	
/**
 * @param	res 	QueryResource object.
 * @return the error message associated with this exception.
 */
	public String	getMessage(QueryResource res)
	{
		// With no cause, the plain Msg.QueryDocSavingException text is returned; otherwise the
		// cause's text fills argument 0 of the Msg.QueryDocSavingException1 pattern.
		if (m_expt != null) {
			String	sId = "Msg.QueryDocSavingException1";
			String	sErrInfo;
			
			if (m_expt instanceof QueryException)
				sErrInfo = ((QueryException)m_expt).getMessage(res);
			else
				sErrInfo = m_expt.getLocalizedMessage();
			
			Object[] objs = { sErrInfo };

			return MessageFormat.format(res.getString(sId), objs);
		}
		else
			return res.getString("Msg.QueryDocSavingException");
	}
}
