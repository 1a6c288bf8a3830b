/*
 * Out-parameter form of the activator browser reference holder: the base receives the interface's
 * qualified name, and get_ref casts the stored reference back.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.ReferenceOutHolder;

public class OCAActivatorBrowserOutHolder extends ReferenceOutHolder
{
	public OCAActivatorBrowser type_marker;
	public OCAActivatorBrowserOutHolder (){

		super("img.valvovel.com.OCA.OCAact.OCAActivatorBrowser");
	}
	public OCAActivatorBrowserOutHolder (OCAActivatorBrowser initial) {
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
