// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Holder of an out object reference. */
public class ReferenceOutHolder extends ReferenceHolder implements OutHolder {
	public ReferenceOutHolder(String type) { super(type); }
	public ReferenceOutHolder(Object ref, String type) { super(ref, type); }
}
