/*
 * Holds a ConnectionDiagnostics reference on top of ReferenceHolder, giving the interface name to
 * the superclass; set_ref stores through the superclass with the inherited type, and get_ref casts
 * the stored ref back.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.ReferenceHolder;

public class ConnectionDiagnosticsHolder extends ReferenceHolder {
    public ConnectionDiagnosticsHolder() {
        super("img.valvovel.com.ImplServ.ConnectionDiagnostics");
    }

    public ConnectionDiagnostics type_marker;

    public ConnectionDiagnosticsHolder(ConnectionDiagnostics val) {
        super(val, "img.valvovel.com.ImplServ.ConnectionDiagnostics");
    }

    public void set_ref(ConnectionDiagnostics object) {
        super.set_ref(object, type);
    }

    public ConnectionDiagnostics get_ref() {
        return (ConnectionDiagnostics) ref;
    }
}
