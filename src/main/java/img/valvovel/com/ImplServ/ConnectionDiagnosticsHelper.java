/*
 * Supplies the repository id, type code and narrowing for ConnectionDiagnostics. narrow returns an
 * object that already implements the interface as is, otherwise asks the object whether it
 * supports id() and, if so, binds a new stub to the object's string form.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

/**
 * Helper class for : ConnectionDiagnostics
 */

public class ConnectionDiagnosticsHelper {
    public static String id() {
        return "IDL:img.valvovel.com/ImplServ/ConnectionDiagnostics:3.0";
    }

    public static ConnectionDiagnostics narrow(org.omg.CORBA.Object obj)
            throws BAD_PARAM {
        try {
            if (obj instanceof ConnectionDiagnostics)
                return (ConnectionDiagnostics) obj;
            else if (obj._is_a(id())) {
                ConnectionDiagnosticsStub stub = new ConnectionDiagnosticsStub();
                stub.bind(((Stub) obj).toString());
                return stub;
            }
        } catch (Exception e) {
            // Any failure, such as a null obj or a matching obj that is not a Stub, becomes
            // BAD_PARAM with minor code 0.
            throw new BAD_PARAM(0,
                    completion_status.COMPLETED_NO);
        }
        // Reached only when _is_a reports that the object is not this type.
        return null;
    }

    public static TypeCode type() {
        try {
            return TypeCodes
                    .getTypeCode(
                            Class
                                    .forName("img.valvovel.com.ImplServ.ConnectionDiagnostics"),
                            null);
        } catch (Exception e) {
            // A missing class or type-code failure yields null instead of an exception.
            return null;
        }
    }
}
