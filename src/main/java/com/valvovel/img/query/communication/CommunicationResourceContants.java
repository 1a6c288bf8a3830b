/*
 * Holds resource keys for communication error messages, and each key string is identical to its
 * constant's name.
 */
package com.valvovel.img.query.communication;

public class CommunicationResourceContants
{
    public static final String ErrMsg_ConnectServerFailed 
        = "ErrMsg_ConnectServerFailed";

    public final static String  ErrMsg_GeneralServerFailed     
        = "ErrMsg_GeneralServerFailed";
}
