/*
 * Static support for ConnectionBrowser references. id() gives the repository id, narrow() turns a
 * generic object reference into a typed one, and type() looks up the TypeCode by class name.
 */
package GarbeVio;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class ConnectionBrowserHelper {
    public static String id() {
        return "IDL:GarbeVio/ConnectionBrowser:1.0";
    }


    public static ConnectionBrowser narrow(org.omg.CORBA.Object e)
            throws BAD_PARAM {
        try {
            if (e instanceof GarbeVio.ConnectionBrowser)
                return (GarbeVio.ConnectionBrowser) e;
            // A reference of another Java type is still accepted when the remote object reports
            // this id, and a new stub is bound to its string form.
            if (e._is_a(ConnectionBrowserHelper.id())) {
                GarbeVio.ConnectionBrowserStub stub = new GarbeVio.ConnectionBrowserStub();
                stub.bind(((Stub) e).toString());
                return stub;
            }
            return null;
        } catch (Exception ex) {
            // Any failure becomes BAD_PARAM with COMPLETED_NO, including a null argument or a
            // reference that is not a Stub.
            throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
        }
    }

    public static TypeCode type() {
        TypeCode type = null;
        try {
            Class thisClass = Class.forName("GarbeVio.ConnectionBrowser");
            // If the class or its TypeCode cannot be obtained, the exception is swallowed and null
            // is returned.
            type = TypeCodes.getTypeCode(thisClass, null);
        } catch (Exception e) {
        }
        return type;
    }

}
