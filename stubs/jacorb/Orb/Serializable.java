// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** A value that writes itself to and reads itself from the ORB's streams. */
public interface Serializable {
	void send(CDROutputStream out) throws java.io.IOException;
	void receive(CDRInputStream in) throws java.io.IOException;
}
