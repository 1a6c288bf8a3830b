package com.valvovel.img.query.client;

import java.text.MessageFormat;

/**
 * An exception that occurs while loading a Query document.
 */
public class QueryDocLoadingException extends QueryDocumentException
{
    /**
     * The original exception.
     */
    protected Exception m_expt;

    /**
     * Constructs a QueryDocLoading exception from a regular Exception.
     *
     * @param expt The original exception.
     */
    public QueryDocLoadingException(Exception expt)
    {
        super();
        m_expt = expt;
    }

    /**
     * Returns the message string associated with the exception.
     *
     * @param queryResource The resource associated with the exception.
     * @returns The message.
     */
    public String getMessage(QueryResource queryResource)
    {
        // With no original exception, or one with no message, the generic resource text is used
        // instead of the formatted one.
        if (m_expt != null)
        {
            String sMsg;
			if (m_expt instanceof QueryException)
				sMsg = ((QueryException)m_expt).getMessage(queryResource);
			else
				sMsg = m_expt.getLocalizedMessage();

			if (sMsg != null)
			{
				String sResId = "Msg.QueryDocLoadingException1";
				Object[] arguments = new Object[1];
				arguments[0] = sMsg;
				// The resource string is a MessageFormat pattern whose {0} receives the inner
				// message.
				return MessageFormat.format(queryResource.getString(sResId), arguments);
			}
        }
        return queryResource.getString("Msg.QueryDocLoadingException");
    }
}
