/*
 * Same wrapper as the listener holder, but built on ReferenceOutHolder: constructors give the
 * interface name, set_ref stores with the inherited type, and get_ref casts ref back.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.ReferenceOutHolder;

public class ConnectionDiagnosticsListenerOutHolder extends ReferenceOutHolder {
    public ConnectionDiagnosticsListenerOutHolder() {
        super("img.valvovel.com.ImplServ.ConnectionDiagnosticsListener");
    }

    public ConnectionDiagnosticsListener type_marker;

    public ConnectionDiagnosticsListenerOutHolder(ConnectionDiagnosticsListener val) {
        super(val, "img.valvovel.com.ImplServ.ConnectionDiagnosticsListener");
    }

    public void set_ref(ConnectionDiagnosticsListener object) {
        super.set_ref(object, type);
    }

    /**
     * Returns null if nothing has been stored yet, as with the no-argument constructor.
     */
    public ConnectionDiagnosticsListener get_ref() {
        return (ConnectionDiagnosticsListener) ref;
    }
}
