/*
 * Operations SessionEx adds to Session; GetLogonTokenEx returns its token through the StringHolder
 * alongside an int result.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.StringHolder;
import com.valvovel.img.OCA.oca_abuse;

public interface SessionExOperations 
    extends SessionOperations 
{
    int GetLogonTokenEx(String user, 
                        int        mode, 
                        int        timeout, 
                        StringHolder  token) throws  oca_abuse ;

    int ReleaseTokenEx(String token) throws  oca_abuse ;
}
