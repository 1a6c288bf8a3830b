/*
 * Supplies the repository id, type code and narrowing for ConnectionDiagnosticsListener. A local
 * implementation is checked first and returned without a stub. Otherwise the object is asked
 * through _is_a whether it supports id(), and a new stub is bound to its string form.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

/**
 * Helper class for : ConnectionDiagnosticsListener
 */

public class ConnectionDiagnosticsListenerHelper {
    public static String id() {
        return "IDL:img.valvovel.com/ImplServ/ConnectionDiagnosticsListener:3.0";
    }

    public static ConnectionDiagnosticsListener narrow(org.omg.CORBA.Object obj)
            throws BAD_PARAM {
        try {
            if (obj instanceof ConnectionDiagnosticsListener)
                return (ConnectionDiagnosticsListener) obj;
            else if (obj._is_a(id())) {
                ConnectionDiagnosticsListenerStub stub = new ConnectionDiagnosticsListenerStub();
                stub.bind(((Stub) obj).toString());
                return stub;
            }
        } catch (Exception e) {
            // Null input, a failing _is_a call, or a non-Stub object all end here as BAD_PARAM
            // with minor code 0.
            throw new BAD_PARAM(0,
                    completion_status.COMPLETED_NO);
        }
        // Only an object that denies being this type gets null.
        return null;
    }

    public static TypeCode type() {
        try {
            return TypeCodes
                    .getTypeCode(
                            Class
                                    .forName("img.valvovel.com.ImplServ.ConnectionDiagnosticsListener"),
                            null);
        } catch (Exception e) {
            // Class lookup or type-code errors are swallowed and give null, so callers must check.
            return null;
        }
    }
}
