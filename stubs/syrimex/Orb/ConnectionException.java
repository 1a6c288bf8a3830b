// Stand-in for the missing rest of the old in-process ORB syrimex.Orb (no registry serves it).
package syrimex.Orb;

/** The connection to a client was lost while replying. */
public class ConnectionException extends RuntimeException {
	public ConnectionException() {}
	public ConnectionException(String reason) { super(reason); }
}
