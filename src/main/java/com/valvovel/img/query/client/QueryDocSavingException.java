package com.valvovel.img.query.client;

import java.text.MessageFormat;

/**
 * Exception that can occur while saving a Query document.
 */
public class QueryDocSavingException extends QueryDocumentException
{
	/**
	 * The original exception.
	 */
	protected Exception m_expt;

	/**
	 * Constructs a QueryDocSavingException from a regular Exception.
	 *
	 * @param expt The original exception.
	 */
	public QueryDocSavingException(Exception expt)
	{
		super();
		m_expt = expt;
	}

	/**
	 * Returns the message string associated with the exception.
	 *
	 * @param queryResource The resource associated with the exception.
	 * @return The message.
	 */
	public String getMessage(QueryResource queryResource)
	{
		// Falls back to the generic saving message when there is no original exception or it has
		// no message.
		if (m_expt != null)
		{
			String sMsg;
			if (m_expt instanceof QueryException)
				sMsg = ((QueryException)m_expt).getMessage(queryResource);
			else
				sMsg = m_expt.getLocalizedMessage();

			if (sMsg != null)
			{
				String sResId = "Msg.QueryDocSavingException1";
				Object[] arguments = new Object[1];
				arguments[0] = sMsg;
				// The resource pattern's {0} receives the inner exception's message.
				return MessageFormat.format(queryResource.getString(sResId), arguments);
			}
		}

	return queryResource.getString("Msg.QueryDocSavingException");
	}
}
