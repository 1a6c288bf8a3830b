// Stand-in for the old ORB's pre-standard org.omg.CORBA.BOA (standard CORBA lacks it): makes an
// implementation reachable through the in-process ORB.
package org.omg.CORBA;

public class BOA {
	private final jacorb.Orb.Orb orb;

	public BOA(jacorb.Orb.Orb orb) {
		this.orb = orb;
	}

	/** Registers the implementation as the interface the repository id names; returns its reference. */
	public org.omg.CORBA.Object create(java.lang.Object impl, String repoId) {
		String type = repoId.substring(repoId.indexOf(':') + 1, repoId.lastIndexOf(':')).replace('/', '.');
		return orb.string_to_object(orb.register(impl, type));
	}

	/** In process an object serves as soon as it is created. */
	public void obj_is_ready(org.omg.CORBA.Object o) {
	}
}
