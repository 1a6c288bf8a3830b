/*
 * Holds a ConnectionDiagnosticsListener reference on top of ReferenceHolder, keyed by the
 * interface name; set_ref passes the inherited type field along with the object, and get_ref casts
 * ref back.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.ReferenceHolder;

public class ConnectionDiagnosticsListenerHolder extends ReferenceHolder {
    public ConnectionDiagnosticsListenerHolder() {
        super("img.valvovel.com.ImplServ.ConnectionDiagnosticsListener");
    }

    public ConnectionDiagnosticsListener type_marker;

    public ConnectionDiagnosticsListenerHolder(ConnectionDiagnosticsListener val) {
        super(val, "img.valvovel.com.ImplServ.ConnectionDiagnosticsListener");
    }

    /**
     * Accepts only this interface, so the cast in get_ref cannot fail for values stored here.
     */
    public void set_ref(ConnectionDiagnosticsListener object) {
        super.set_ref(object, type);
    }

    public ConnectionDiagnosticsListener get_ref() {
        return (ConnectionDiagnosticsListener) ref;
    }
}
