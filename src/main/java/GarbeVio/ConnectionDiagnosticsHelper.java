/*
 * Static support for ConnectionDiagnostics references. id() gives the repository id, narrow()
 * converts a generic object reference, and type() looks up the TypeCode by class name.
 */
package GarbeVio;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class ConnectionDiagnosticsHelper {
    public static String id() {
        return "IDL:GarbeVio/ConnectionDiagnostics:1.0";
    }


    public static ConnectionDiagnostics narrow(org.omg.CORBA.Object e)
            throws BAD_PARAM {
        try {
            if (e instanceof GarbeVio.ConnectionDiagnostics)
                return (GarbeVio.ConnectionDiagnostics) e;
            // A reference of another Java type is accepted when the remote object reports this id,
            // and a fresh stub is bound to its string form.
            if (e._is_a(ConnectionDiagnosticsHelper.id())) {
                GarbeVio.ConnectionDiagnosticsStub stub = new GarbeVio.ConnectionDiagnosticsStub();
                stub.bind(((Stub) e).toString());
                return stub;
            }
            return null;
        } catch (Exception ex) {
            // Every failure becomes BAD_PARAM with COMPLETED_NO, including a null argument or a
            // non-Stub reference.
            throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
        }
    }

    public static TypeCode type() {
        TypeCode type = null;
        try {
            Class thisClass = Class.forName("GarbeVio.ConnectionDiagnostics");
            // On any lookup failure the exception is swallowed and null is returned.
            type = TypeCodes.getTypeCode(thisClass, null);
        } catch (Exception e) {
        }
        return type;
    }

}
