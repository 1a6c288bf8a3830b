/*
 * Keeps one cookie record per cookie name and joins them into an '&'-prefixed query-string
 * fragment.
 */
package com.valvovel.img.ReportViewer.http;

import java.util.Enumeration;
import java.util.Hashtable;

public class CookieInfoTable extends InfoTable
{
    private Hashtable  hashtable = new Hashtable();


    public Enumeration getElements()
    {
        return hashtable.elements();
    }


    public boolean update(EMCookieInfo cookie)
    {
        // Keying by name means a later cookie with the same name replaces the earlier one.
        hashtable.put(cookie.getCookieName(), cookie);
        return true;
    }

    public String toString()
    {
        StringBuffer  sb = new StringBuffer();
        Enumeration   en = hashtable.elements();

        while(en.hasMoreElements()) {
            EMCookieInfo cookie = (EMCookieInfo)en.nextElement();
            
            // Each entry gets a leading '&', so cookies a=1 and b=2 give "&a=1&b=2" in hashtable
            // order.
            sb.append("&")
              .append(cookie.toString());
        }
        String str = sb.toString();
        // An empty table yields null, not an empty string.
        if(str.length() == 0)
            return null;
        return  str;
    }
    
}
