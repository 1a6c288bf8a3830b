/*
 * Holds a ConnectionDiagnostics reference in a ReferenceHolder tagged with the interface's type
 * name. set_ref reuses the superclass's stored type, and get_ref casts the held ref back.
 */
package GarbeVio;

import jacorb.Orb.ReferenceHolder;

public class ConnectionDiagnosticsHolder extends ReferenceHolder {
    public GarbeVio.ConnectionDiagnostics type_marker;
    public ConnectionDiagnosticsHolder() {
        super("GarbeVio.ConnectionDiagnostics");
    }
    public ConnectionDiagnosticsHolder(GarbeVio.ConnectionDiagnostics r) {
        super(r, "GarbeVio.ConnectionDiagnostics");
    }
    public void set_ref(GarbeVio.ConnectionDiagnostics r) {
        super.set_ref(r, this.type);
    }
    public GarbeVio.ConnectionDiagnostics get_ref() {
        return (GarbeVio.ConnectionDiagnostics )this.ref;
    }
}
