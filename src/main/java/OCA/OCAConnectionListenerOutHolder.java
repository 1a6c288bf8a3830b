/*
 * Holds an OCAConnectionListener reference in a ReferenceOutHolder named by the interface's class
 * name; set_ref forwards the inherited type and get_ref casts ref back.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCAConnectionListenerOutHolder extends ReferenceOutHolder {

	public OCAConnectionListener type_marker;
	public OCAConnectionListenerOutHolder() {
		super("OCA.OCAConnectionListener");
	}

	public OCAConnectionListenerOutHolder(OCAConnectionListener arg) {
		super(arg, "OCA.OCAConnectionListener");
	}

	public void set_ref(OCAConnectionListener arg) {
		super.set_ref(arg, type);
	}

	public OCAConnectionListener get_ref() {
		return (OCAConnectionListener) ref;
	}

}
