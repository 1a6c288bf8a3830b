/*
 * Carries a resource key for the error message and, optionally, the exception that caused it.
 * getMessage looks the key up and, when a cause is present, formats the cause's localized message
 * into that pattern as its only argument.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryResource;

import java.text.MessageFormat;

/**
 * This exception is thrown when some other (minor) error occurs
 * during the processing of a remote query request.
 */
public class RemoteRequestOtherErrorException
    extends RemoteRequestException
{
    protected String m_sErrMsgId;
    protected Exception m_exptReason;

    public RemoteRequestOtherErrorException(String sErrMsgId) {
        m_sErrMsgId = sErrMsgId;
    }

    public RemoteRequestOtherErrorException(String sErrMsgId, 
                                            Exception exptReason) {
        m_sErrMsgId = sErrMsgId;
        m_exptReason = exptReason;
    }

    public String getMessage(QueryResource resource) {
        // Without a cause the resource text is returned unformatted, so any braces or quotes in it
        // stay as written.
        if (m_exptReason == null)
            return resource.getString(m_sErrMsgId);
        else {
            Object [] args = new Object[1];
            args[0] = m_exptReason.getLocalizedMessage();
            return MessageFormat.format(resource.getString(m_sErrMsgId), args);
        }
    }
}
