/*
 * Holds a ConnectionDiagnosticsListener reference in a ReferenceHolder tagged with the interface's
 * type name, and get_ref casts the stored ref back.
 */
package GarbeVio;

import jacorb.Orb.ReferenceHolder;

public class ConnectionDiagnosticsListenerHolder extends ReferenceHolder {
    public GarbeVio.ConnectionDiagnosticsListener type_marker;
    public ConnectionDiagnosticsListenerHolder() {
        super("GarbeVio.ConnectionDiagnosticsListener");
    }
    public ConnectionDiagnosticsListenerHolder(GarbeVio.ConnectionDiagnosticsListener r) {
        super(r, "GarbeVio.ConnectionDiagnosticsListener");
    }
    public void set_ref(GarbeVio.ConnectionDiagnosticsListener r) {
        // Passes the type name stored by the constructor along with the new reference.
        super.set_ref(r, this.type);
    }
    public GarbeVio.ConnectionDiagnosticsListener get_ref() {
        return (GarbeVio.ConnectionDiagnosticsListener )this.ref;
    }
}
