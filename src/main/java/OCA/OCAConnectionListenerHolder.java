/*
 * Holds an OCAConnectionListener reference in a ReferenceHolder, passing the interface's class
 * name to the base; get_ref casts the stored ref back to the interface.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCAConnectionListenerHolder extends ReferenceHolder {

	public OCAConnectionListener type_marker;
	public OCAConnectionListenerHolder() {
		super("OCA.OCAConnectionListener");
	}

	public OCAConnectionListenerHolder(OCAConnectionListener arg) {
		super(arg,"OCA.OCAConnectionListener");
	}

	public void set_ref(OCAConnectionListener arg) {
		super.set_ref(arg, type);
	}

	public OCAConnectionListener get_ref() {
		return (OCAConnectionListener) ref;
	}

}
