package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.QueryResource;

public class CommandException extends QueryException
{
    /**
     * This allows a message-string from a ResourceBundle to be used as a message.
     */
    public
    CommandException(String msgId)
    {
        // Exactly one of m_sMsgId and m_except is set, depending on which constructor was used.
        m_sMsgId = msgId;
    }

    /**
     * This allows an exception to be used as a message.
     */
    public
    CommandException(Exception except)
    {
        m_except = except;
    }

    /**
     * Prints the stack trace of the wrapped exception, if there is one.
     */
    public void
    printStackTrace()
    {
        if (m_except != null)
        {
            m_except.printStackTrace();
        }
        else
        {
            super.printStackTrace();
        }
    }

    // -- Attributes

    public Exception
    getException()
    {
        return m_except;
    }

    public String
    getMessage(QueryResource resource)
    {
        if (m_except != null)
        {
            // A wrapped QueryException resolves its own message through the same resource.
            if (m_except instanceof QueryException)
            {
                return ((QueryException)m_except).getMessage(resource);
            }

            return m_except.getMessage();
        }
        else if (m_sMsgId != null)
        {
            return resource.getString(m_sMsgId);
        }

        // Reached when neither field is set. No detail message was passed to Exception, so this
        // returns null.
        return super.getMessage();
    }

    protected String m_sMsgId;
    protected Exception m_except;
}
