package com.valvovel.img.query.client;

/**
 * Exception that can occur while loading a Query document, representing an exception 
 * of an unspecified form.
 */
public class QueryDocOtherException extends QueryDocumentException
{
    /**
     * The original exception.
     */
    protected Exception m_expt;

    /**
     * Constructs a QueryDocOtherException. from a regular Exception.
     *
     * @param expt The original exception.
     */
    public QueryDocOtherException(Exception expt)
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
		String sMsg;
		// Unlike the loading and saving exceptions, no null check is made here; a null original
		// exception fails on the call below, and a null inner message is returned as is.
		if (m_expt instanceof QueryException)
        	sMsg = ((QueryException)m_expt).getMessage(queryResource);
		else
			sMsg = m_expt.getLocalizedMessage();

        return sMsg;
    }
}
