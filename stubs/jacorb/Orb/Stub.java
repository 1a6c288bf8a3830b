// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Client-side proxy: each call goes through the ORB to the skeleton of the object its IOR names. */
public class Stub implements org.omg.CORBA.CORBject {
	protected Orb orb = Orb.orb;
	private String ior;

	/** Binds this proxy to the object an IOR string names. */
	public void bind(String ior) {
		this.ior = ior;
	}

	/** Class name of the IDL interface this proxy stands for. */
	public String typeId() {
		return Orb.typeOf(ior);
	}

	public String toString() {
		return ior;
	}

	public boolean _is_a(String id) {
		return Orb.is_a(Orb.typeOf(ior), id);
	}

	public boolean _is_equivalent(org.omg.CORBA.Object o) {
		return o instanceof Stub && java.util.Objects.equals(ior, ((Stub) o).ior);
	}

	public boolean _non_existent() {
		return orb.local(this) == null;
	}
}
