/*
 * Picks a transport for a machine string: an in-process adapter for "localhost" on the Microsoft
 * VM, otherwise HTTP, and TCP/IP when the string is not a valid URL. An unknown host makes the
 * method return null. A helper rewrites https addresses as http.
 */
package com.valvovel.img.query.communication;

import com.valvovel.img.query.communication.direct.CInProcCommunicationAdapter;
import com.valvovel.img.query.communication.http.HTTPCommunicationAdapter;
import com.valvovel.img.query.communication.tcpip.CTCPIPCommunicationAdapter;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class CommunicationAdapterFactory 
{
    public static ICommunicationAdapter createCommunicationAdapter(String machine) throws MalformedURLException
    {
        ICommunicationAdapter comm = null;
        System.out.println("=== connect to machine "+machine);

        try {
		    if (machine.equalsIgnoreCase("localhost") && isMicrosoftVM()) // direct connection
            {
            	comm = new CInProcCommunicationAdapter();
        	}
            else
            {
                try
                {
                    comm = new HTTPCommunicationAdapter (machine);
                }
                catch (MalformedURLException e)
                {
                    // A malformed https address is reported to the caller instead of falling back
                    // to TCP/IP.
                    if (machine.startsWith("https://"))
                            throw e;

                    comm = new CTCPIPCommunicationAdapter (machine);
                }
            }
        } catch (UnknownHostException e) {
            System.out.println("*** Unknown host: "+machine);
        }

        return comm;
    }

    public static boolean isMicrosoftVM()
    {
        // Throws if the java.vendor property is absent, because getProperty then returns null.
        return (System.getProperty("java.vendor").equals("Microsoft Corp."));
	}

    // convert an https URL to an http URL, dropping a numeric port before the path
    public static String HTTPS_to_HTTP(String sURL)
    {
        String sScheme = "https://";
        String sResult;
        String sRest = sURL.substring(sScheme.length());
        int nSlash = sRest.indexOf('/');
        if (nSlash >= 0) {
            String sHostPort = sRest.substring(0, nSlash);
            String sPath = sRest.substring(nSlash);
            int nColon = sHostPort.indexOf(':');
            // A colon at position 0 is not treated as a port separator, because the test is nColon
            // > 0.
            if (nColon > 0) {
                String sPort = sHostPort.substring(nColon+1);
                try {
                    Integer.parseInt(sPort);
                    sHostPort = sHostPort.substring(0, nColon);
                    sResult = ("http://" + sHostPort + sPath);
                }
                catch (NumberFormatException ne)
                {
                    sResult = ("http://" + sHostPort + sPath);
                }
            }
            else
            {
                sResult = ("http://" + sHostPort + sPath);
            }
        } else {
            sResult = ("http://" + sRest);
        }

        return sResult;
    }

}
