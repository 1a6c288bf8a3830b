/*
 * Wraps a ConnectionBrowser reference in a ReferenceOutHolder tagged with the interface's type
 * name. set_ref reuses the stored type, and get_ref casts the held ref back to ConnectionBrowser.
 */
package GarbeVio;

import jacorb.Orb.ReferenceOutHolder;

public class ConnectionBrowserOutHolder extends ReferenceOutHolder {
    public GarbeVio.ConnectionBrowser type_marker;
    public ConnectionBrowserOutHolder() {
        super("GarbeVio.ConnectionBrowser");
    }
    public ConnectionBrowserOutHolder(GarbeVio.ConnectionBrowser r) {
        super(r, "GarbeVio.ConnectionBrowser");
    }
    public void set_ref(GarbeVio.ConnectionBrowser r) {
        super.set_ref(r, this.type);
    }
    public GarbeVio.ConnectionBrowser get_ref() {
        return (GarbeVio.ConnectionBrowser )this.ref;
    }
}
