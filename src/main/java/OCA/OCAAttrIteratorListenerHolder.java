/*
 * Holds an OCAAttrIteratorListener reference in a ReferenceHolder, passing the interface's class
 * name to the base; get_ref casts the stored ref back to the interface.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCAAttrIteratorListenerHolder extends ReferenceHolder {

	public OCAAttrIteratorListener type_marker;
	public OCAAttrIteratorListenerHolder() {
		super("OCA.OCAAttrIteratorListener");
	}

	public OCAAttrIteratorListenerHolder(OCAAttrIteratorListener arg) {
		super(arg,"OCA.OCAAttrIteratorListener");
	}

	public void set_ref(OCAAttrIteratorListener arg) {
		super.set_ref(arg, type);
	}

	public OCAAttrIteratorListener get_ref() {
		return (OCAAttrIteratorListener) ref;
	}

}
