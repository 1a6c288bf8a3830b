/*
 * Holds an OCAAttrIteratorListener reference in a ReferenceOutHolder, giving the base the
 * interface's class name; set_ref forwards the inherited type and get_ref casts ref back.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCAAttrIteratorListenerOutHolder extends ReferenceOutHolder {

	public OCAAttrIteratorListener type_marker;
	public OCAAttrIteratorListenerOutHolder() {
		super("OCA.OCAAttrIteratorListener");
	}

	public OCAAttrIteratorListenerOutHolder(OCAAttrIteratorListener arg) {
		super(arg, "OCA.OCAAttrIteratorListener");
	}

	public void set_ref(OCAAttrIteratorListener arg) {
		super.set_ref(arg, type);
	}

	public OCAAttrIteratorListener get_ref() {
		return (OCAAttrIteratorListener) ref;
	}

}
