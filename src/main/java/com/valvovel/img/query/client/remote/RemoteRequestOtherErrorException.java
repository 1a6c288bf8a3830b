/*
 * Carries a message id and an optional cause and turns them into text through a QueryResource.
 * With a cause, the resource string is used as a MessageFormat pattern whose {0} receives the
 * cause's localized message.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryResource;

import java.text.MessageFormat;

public class RemoteRequestOtherErrorException extends RemoteRequestException
{
    protected String m_sErrMsgId;
    protected Exception m_exptReason;

    public RemoteRequestOtherErrorException(String sErrMsgId)
    {
        m_sErrMsgId = sErrMsgId;
    }

    public RemoteRequestOtherErrorException(String sErrMsgId, Exception exptReason)
    {
        m_sErrMsgId = sErrMsgId;
        m_exptReason = exptReason;
    }

    public String getMessage(QueryResource resource)
    {
        if (m_exptReason == null)
            return resource.getString(m_sErrMsgId);
        String sReason = m_exptReason.getLocalizedMessage();
        // A cause without a message is formatted as an empty argument rather than the word null.
        if (sReason == null)
            sReason = "";
        String sPattern = resource.getString(m_sErrMsgId);
        Object args[] = {
            sReason
        };
        return MessageFormat.format(sPattern, args);
    }
}
