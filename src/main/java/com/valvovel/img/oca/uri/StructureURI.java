/*
 * Names a Structure behind a URI, with an optional "database" parameter. getStructure first asks
 * the scheme's handler for an IOR. If one comes back, the remote object's interface picks one of
 * two CORBAConnection classes, and the fragment, if any, names the structure. Otherwise the
 * handler's own getStructure is used.
 */
package com.valvovel.img.oca.uri;

import com.valvovel.img.oca.corba.CORBAConnection;
import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.model.Structure;

import java.util.Properties;

import org.omg.CORBA.ORB;

public class StructureURI extends URI {

    /**
     * Parameter key for the database; lookup through getParameter ignores case.
     */
    public static final String DATABASE = "database";

    public StructureURI() {
        super();        
    }

    public StructureURI(String uri) throws Malformed {
        super(uri);

        if (getScheme() == null || getServerPath() == null) {
            throw new Malformed(uri);
        }
    }

    public StructureURI(String scheme, String serverPath, String database) {
    
        super(scheme, serverPath);

        setParameter(DATABASE,database);        
    }

    public Structure getStructure(URIEncryption uriE) throws URI.UnknownScheme, URI.Malformed, URI.ConnectionFail {
      
        try {

            String ior = getObjectIOR();

            if (ior != null) {
                                
                Connection conn;
                    
                // Initializes an ORB on each call and asks the remote object whether it implements
                // the named interface; objects that do not go to the v3 connection class.
                if (ORB.init((String[]) null, (Properties) null).string_to_object(ior)._is_a("IDL:GarbeVio/InstanceConnectionFactory:1.0")) {
                   
                    conn = new CORBAConnection(ior, toString(), uriE);
                        
                } else {

                    conn = new com.valvovel.img.oca.corba.v3.CORBAConnection(ior, toString(), uriE);
                    
                }

                String frag = getFragment();

                if (frag == null) {

                    return conn.getStructure();

                } else  {

                    return conn.getStructure(frag);
                }


            } else {

                // Built the same way as in getObjectIOR: scheme "osca:iiop" gives the class
                // OSCA_IIOP_SchemeHandler in this package.
                String className = "com.valvovel.img.oca.uri."+getScheme().replace(':','_').toUpperCase()+"_SchemeHandler";

                SchemeHandler handler;

                try {
                    handler = (SchemeHandler)Class.forName(className).newInstance();
                } catch (Exception e) {

                    throw new UnknownScheme(className);
                }

                return handler.getStructure(this, uriE);
            }
        } catch (Exception e) {
            throw new ConnectionFail();
        }
        
    }

    public Structure getStructure() throws URI.UnknownScheme, URI.Malformed, URI.ConnectionFail {

        return getStructure(null);
    }

}
