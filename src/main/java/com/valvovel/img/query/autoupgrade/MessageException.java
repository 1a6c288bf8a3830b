/*
 * A checked exception whose message text is looked up in a resource bundle by key and, when
 * arguments are given, filled in with MessageFormat. MessageBox.showErrorMessage displays that
 * text.
 */
package com.valvovel.img.query.autoupgrade;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageException extends Exception
{

    /** For exceptions that make their message from a bundle themselves. */
    protected MessageException()
    {
    }

    public MessageException(ResourceBundle bundle, String szMessageId)
    {
        this(bundle, szMessageId, null);
    }

    public MessageException(ResourceBundle bundle, String szMessageId, Object args[])
    {
        super(MakeMessage(bundle, szMessageId, args));
    }

    /**
     * With null args the bundle text is returned unformatted, so quotes and braces in it stay
     * literal. A missing key makes getString throw MissingResourceException.
     */
    protected static String MakeMessage(ResourceBundle bundle, String szMessageId, Object args[])
    {
        String szMessage = bundle.getString(szMessageId);
        if(args == null)
            return szMessage;
        else
            return MessageFormat.format(szMessage, args);
    }
}
