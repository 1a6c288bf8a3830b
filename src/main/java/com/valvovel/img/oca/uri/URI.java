package com.valvovel.img.oca.uri;

import com.valvovel.img.occa.model.Structure;

import java.util.Enumeration;
import java.util.Properties;

public class URI {

    /**
     * Implementations are created by reflection, so each needs a public no-argument constructor.
     */
    static public interface SchemeHandler {

        /**
        * Handle each particular URI scheme here.
        *
        */
        public Structure getStructure(URI uri, URIEncryption uriE) throws Malformed, ConnectionFail;
        public String getObjectIOR(URI uri) throws Malformed, ConnectionFail ;
    }

    static public class Malformed extends Exception {
        public Malformed(String uri) {
            super(uri);
        }
    }

    static public class ConnectionFail extends Exception {}

    static public class UnknownScheme extends Exception {
        UnknownScheme (String className) {
            super(className);
        }
    }

    static public final boolean DEBUG = false;

    private String scheme;
    private String serverPath;
    /**
     * Null until the first setParameter call.
     */
    private Properties parameters;
    private String fragment;


    public URI () {
        super();
    }
    public URI (String uri) throws Malformed {
        super();

        parse(uri);
    }

    public URI (String scheme, String serverPath) {
        this.scheme = scheme;
        this.serverPath = serverPath;
    }

    public String toString() {

        StringBuffer buf = new StringBuffer();

        if (scheme != null) {
            buf.append(scheme);
            buf.append(":");
        }

        if (serverPath != null) {
            buf.append("//");
            buf.append(serverPath);
        }

        if (parameters != null && parameters.size() > 0) {

            buf.append(';');

            // Parameters come out in the Properties table's order, not in the order they were set.
            for (Enumeration e = parameters.keys(); e.hasMoreElements();) {

                String key = (String)e.nextElement();
                String value = (String)parameters.get(key);

                buf.append(key);
                buf.append('=');

                buf.append('"');
                buf.append(value);
                buf.append('"');

                if (e.hasMoreElements()) {
                    buf.append(',');
                }
            }
        }

        if (fragment != null) {

            buf.append('#');
            buf.append(fragment);
        }

        return buf.toString();
    }


    public String getScheme() {
        return scheme;
    }

    public String getServerPath() {
        return serverPath;
    }

    public String getParameter(String key) {

        //  parameter keys are case insensitive

        if (parameters == null) {
            return null;
        }

        String finalKey = null;

        for (Enumeration e = parameters.propertyNames(); e.hasMoreElements();) {

            String testKey = (String)e.nextElement();

            // The first stored key that matches ignoring case supplies the value.
            if (key.equalsIgnoreCase(testKey)) {
                finalKey = testKey;
                break;
            }
        }

        if (finalKey == null) {
            return null;
        }

        return (String)parameters.get(finalKey);
    }

    public String getFragment() {
        return fragment;
    }


    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public void setParameter(String key, String value) {

        if (parameters == null) {
            parameters = new Properties();
        }

        //  reuse an existing key that matches case-insensitively

        String finalKey = key;

        for (Enumeration e = parameters.propertyNames(); e.hasMoreElements();) {

            String testKey = (String)e.nextElement();

            // Reusing the stored spelling keeps one entry per key: setting "user" after "USER"
            // replaces the USER value.
            if (key.equalsIgnoreCase(testKey)) {
                finalKey = testKey;
                break;
            }
        }

        if (value == null) {

            // A null value deletes the parameter.
            parameters.remove(finalKey);
            return;

        }

        parameters.put(finalKey, value);
    }

    public void setUserInfo(String user, String pw) {

        // A null argument leaves any existing value in place.
        if (user != null) {
            setParameter("USER", user);
        }

        if (pw != null) {
            setParameter("PWD", pw);
        }

    }

    public void setFragment(String frag) {
        fragment = frag;
    }

    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        // Two URIs are equal when their rebuilt strings match, including parameter order.
        return toString().equals(obj.toString());
    }

    /**
    * fills in any values missing in this URI from the given one.
    * USER and PWD parameters are only merged when requested.
    */
    public void merge(URI uri, boolean mergeUserInfo, boolean mergePWDInfo) {

        // Only null fields are filled; parameters other than USER and PWD are never copied.
        if (scheme == null) scheme = uri.getScheme();

        if (serverPath == null) serverPath = uri.getServerPath();

        if (mergeUserInfo) {
            if (getParameter("USER") == null) {

                String user = uri.getParameter("USER");

                if (user != null) {
                    setParameter("USER", user);
                }
            } 
        }

        if (mergePWDInfo) {
            if (getParameter("PWD") == null) {

                String pw = uri.getParameter("PWD");

                if (pw != null) {
                    setParameter("PWD", pw);
                }
            } 
        }

        if (fragment == null) {
            fragment = uri.getFragment();
        }
    }

    
    /**
    * Returns the IOR referenced in specified URI
    */
    public String getObjectIOR() throws UnknownScheme, Malformed, ConnectionFail {
      
      URI.SchemeHandler handler = null;

      // Colons become underscores and the name is uppercased: "osca:file:iiop" gives
      // OSCA_FILE_IIOP_SchemeHandler.
      String className = "com.valvovel.img.oca.uri."+getScheme().replace(':','_').toUpperCase()+"_SchemeHandler";

      try {
         // Any failure to load or instantiate the class is reported as UnknownScheme.
         handler = (SchemeHandler)Class.forName(className).newInstance();
      } catch (Exception e) {
         throw new UnknownScheme(className);
      }
      
      return handler.getObjectIOR(this);    
    }
    

    /**
    format:
    scheme://path[;key=value[,key=value]*][#fragment]
    values may be enclosed in double quotes
    */
    private void parse(String uri) throws Malformed {

        uri = uri.trim();

        int iSlashes = uri.indexOf('/');

        if (iSlashes <= 0 || iSlashes == uri.length() - 1 || uri.charAt(iSlashes - 1) != ':' || uri.charAt(iSlashes + 1) != '/') {
            throw new Malformed(uri);
        }

        scheme = uri.substring(0, iSlashes - 1);

        int iSemiColon = uri.indexOf(';');
        int iPound = uri.indexOf('#');

        if (iPound == -1) iPound = uri.length();

        // Without parameters the path runs to '#' or to the end.
        if (iSemiColon == -1) iSemiColon = iPound; // doesn't exist
        
        // path is never optional!!

        serverPath = uri.substring(iSlashes + 2, iSemiColon);

        if (iSemiColon != iPound) {

            String t = uri.substring(iSemiColon + 1, iPound);

            int i = 0;

            while (i < t.length()) {

                int iEquals = t.indexOf('=', i);

                // A parameter without '=' makes the whole URI Malformed.
                if (iEquals == -1) {
                    throw new Malformed(uri);
                }

                String key = t.substring(i, iEquals);
                String value;                

                // In a="x,y",b=2 the quoted value ends at the next quote, giving x,y; i then skips
                // the quote and comma to land on b.
                if (t.charAt(iEquals+1) == '"') {
                    
                    //  a delimited string (could contain commas)
                
                    int iQuotes = t.indexOf('"', iEquals+2);
                    value = t.substring(iEquals+2, iQuotes);

                    i = iQuotes + 2;
    
                } else {
                    
                    int iComma = t.indexOf(',', iEquals+1);
                    if (iComma == -1) {
                        iComma = t.length();
                    }                
                    value = t.substring(iEquals+1, iComma);
                
                    i = iComma + 1;
                }

                // Stored through setParameter, so keys differing only in case collapse and the
                // last value wins.
                setParameter(key, value);                
            }
        }

        if (iPound != uri.length()) {
            // Everything after the first '#' is the fragment.
            fragment = uri.substring(iPound + 1);
        }
    }
}
