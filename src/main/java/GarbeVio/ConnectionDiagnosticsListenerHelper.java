/*
 * Static support for ConnectionDiagnosticsListener references. id() gives the repository id,
 * narrow() turns a generic object reference into a typed listener, and type() looks up the
 * TypeCode by class name.
 */
package GarbeVio;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class ConnectionDiagnosticsListenerHelper {
    public static String id() {
        return "IDL:GarbeVio/ConnectionDiagnosticsListener:1.0";
    }


    public static ConnectionDiagnosticsListener narrow(org.omg.CORBA.Object e)
            throws BAD_PARAM {
        try {
            if (e instanceof GarbeVio.ConnectionDiagnosticsListener)
                return (GarbeVio.ConnectionDiagnosticsListener) e;
            // A reference of another Java type is accepted when the remote object reports this id,
            // and a new stub is bound to its string form.
            if (e._is_a(ConnectionDiagnosticsListenerHelper.id())) {
                GarbeVio.ConnectionDiagnosticsListenerStub stub = new GarbeVio.ConnectionDiagnosticsListenerStub();
                stub.bind(((Stub) e).toString());
                return stub;
            }
            return null;
        } catch (Exception ex) {
            // Any failure becomes BAD_PARAM with COMPLETED_NO, including a null argument or a
            // non-Stub reference.
            throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
        }
    }

    public static TypeCode type() {
        TypeCode type = null;
        try {
            Class thisClass = Class.forName("GarbeVio.ConnectionDiagnosticsListener");
            // If the lookup fails, the exception is swallowed and null is returned.
            type = TypeCodes.getTypeCode(thisClass, null);
        } catch (Exception e) {
        }
        return type;
    }

}
