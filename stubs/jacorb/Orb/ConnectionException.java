// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** The connection to a client was lost while replying. */
public class ConnectionException extends RuntimeException {
	public ConnectionException() {}
	public ConnectionException(String reason) { super(reason); }
}
