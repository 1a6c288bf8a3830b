/*
 * Wraps a ConnectionDiagnosticsListener reference in a ReferenceOutHolder tagged with the
 * interface's type name, and get_ref casts the held ref back to the listener type.
 */
package GarbeVio;

import jacorb.Orb.ReferenceOutHolder;

public class ConnectionDiagnosticsListenerOutHolder extends ReferenceOutHolder {
    public GarbeVio.ConnectionDiagnosticsListener type_marker;
    public ConnectionDiagnosticsListenerOutHolder() {
        super("GarbeVio.ConnectionDiagnosticsListener");
    }
    public ConnectionDiagnosticsListenerOutHolder(GarbeVio.ConnectionDiagnosticsListener r) {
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
