package com.valvovel.img.query.autoupgrade;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageException extends Exception
{

    public MessageException(ResourceBundle bundle, String szMessageId)
    {
        this(bundle, szMessageId, null);
    }

    public MessageException(ResourceBundle bundle, String szMessageId, Object args[])
    {
        super(MakeMessage(bundle, szMessageId, args));
    }

    protected static String MakeMessage(ResourceBundle bundle, String szMessageId, Object args[])
    {
        String szMessage = bundle.getString(szMessageId);
        if(args == null)
            return szMessage;
        else
            return MessageFormat.format(szMessage, args);
    }
}
