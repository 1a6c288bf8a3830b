/*
 * Keeps an activator browser reference in the ORB's reference holder, which is given the
 * interface's qualified name; get_ref casts the stored reference back.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.ReferenceHolder;

public class OCAActivatorBrowserHolder extends ReferenceHolder{

	public OCAActivatorBrowser type_marker;
	public OCAActivatorBrowserHolder (){

		super("img.valvovel.com.OCA.OCAact.OCAActivatorBrowser");
	}
	public OCAActivatorBrowserHolder (OCAActivatorBrowser initial) {
		super(initial, "img.valvovel.com.OCA.OCAact.OCAActivatorBrowser");
	}
	public void set_ref(OCAActivatorBrowser initial) {
		super.set_ref(initial, type);
	}
	public OCAActivatorBrowser get_ref() {
		// The cast throws ClassCastException if the base holds a reference of some other type.
		return (OCAActivatorBrowser) ref;
	}
}
