// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Holder of an inout argument: its value travels in the request and back in the reply. */
public interface Holder {
	void send(CDROutputStream out) throws java.io.IOException;
	void receive(CDRInputStream in) throws java.io.IOException;
}
