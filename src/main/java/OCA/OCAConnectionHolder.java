/*
 * Holds an OCAConnection reference in a ReferenceHolder keyed by the interface's class name;
 * get_ref casts the stored ref back.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCAConnectionHolder extends ReferenceHolder {

	public OCAConnection type_marker;
	public OCAConnectionHolder() {
		super("OCA.OCAConnection");
	}

	public OCAConnectionHolder(OCAConnection arg) {
		super(arg,"OCA.OCAConnection");
	}

	public void set_ref(OCAConnection arg) {
		super.set_ref(arg, type);
	}

	public OCAConnection get_ref() {
		return (OCAConnection) ref;
	}

}
