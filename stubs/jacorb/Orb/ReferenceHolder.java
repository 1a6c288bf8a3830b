// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Holder of an inout object reference; type names the IDL interface's class. */
public class ReferenceHolder implements Holder {
	public Object ref;
	public String type;

	public ReferenceHolder(String type) { this.type = type; }
	public ReferenceHolder(Object ref, String type) { this.ref = ref; this.type = type; }

	public void set_ref(Object ref, String type) { this.ref = ref; this.type = type; }
	public Object get_ref() { return ref; }

	public void send(CDROutputStream out) throws java.io.IOException {
		out.send_object_with_type(ref, "L" + type + ";");
	}

	public void receive(CDRInputStream in) throws java.io.IOException {
		ref = in.receive_object("L" + type + ";");
	}
}
