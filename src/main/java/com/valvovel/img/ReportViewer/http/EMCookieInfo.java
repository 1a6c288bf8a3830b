/*
 * Reads a cookie name and value from a server record, registers the cookie with the message's
 * report channel, and renders it as a name=value pair.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.ServerReportChannel;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;

public class EMCookieInfo extends EM_Object
{
    private String  szCookieName;
    private String  szCookieValue;


    public String getCookieName()
    {
        return szCookieName;
    }

    public String getCookieValue()
    {
        return szCookieValue;
    }

    public boolean init(TSLVRecord record, ServerMessage message)
    {
        ServerReportChannel reportChannel = message.getReportChannel();

        try {
            // The record must hold the name and then the value; if either read fails, init returns
            // false before the cookie is registered.
            this.szCookieName  = record.readUTF8String();
            this.szCookieValue = record.readUTF8String();
        }
        catch(IOException ex) {
            return false;
        }      
        reportChannel.addCookieInfo(this);

        return true;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        
        // Only the value goes through URLEncoder4DBCS; the name is appended unencoded.
        sb.append(szCookieName)
          .append("=")
          .append(URLEncoder4DBCS.encode(szCookieValue));

        return sb.toString();
    }

}
