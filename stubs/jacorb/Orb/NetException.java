// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** A value or a reference could not be read or looked up. */
public class NetException extends RuntimeException {
	public NetException() {}
	public NetException(String reason) { super(reason); }
}
