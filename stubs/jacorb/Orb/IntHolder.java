// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Holder for an inout int. */
public class IntHolder implements Holder {
	public int value;

	public IntHolder() {}
	public IntHolder(int value) { this.value = value; }

	public void send(CDROutputStream out) throws java.io.IOException { out.send_object(value); }
	public void receive(CDRInputStream in) throws java.io.IOException { value = in.read_object(value); }
}
