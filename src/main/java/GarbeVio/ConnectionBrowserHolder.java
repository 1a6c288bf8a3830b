/*
 * Holds a ConnectionBrowser reference in a ReferenceHolder tagged with the interface's type name.
 * set_ref reuses the superclass's stored type, and get_ref casts the stored ref back.
 */
package GarbeVio;

import jacorb.Orb.ReferenceHolder;

public class ConnectionBrowserHolder extends ReferenceHolder {
    public GarbeVio.ConnectionBrowser type_marker;
    public ConnectionBrowserHolder() {
        super("GarbeVio.ConnectionBrowser");
    }
    public ConnectionBrowserHolder(GarbeVio.ConnectionBrowser r) {
        super(r, "GarbeVio.ConnectionBrowser");
    }
    public void set_ref(GarbeVio.ConnectionBrowser r) {
        super.set_ref(r, this.type);
    }
    public GarbeVio.ConnectionBrowser get_ref() {
        return (GarbeVio.ConnectionBrowser )this.ref;
    }
}
