// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** A failure of the ORB itself (no object, no reply, bad marshalling). */
public class SystemException extends RuntimeException {
	public SystemException() {}
	public SystemException(String reason) { super(reason); }
	public SystemException(Throwable cause) { super(cause); }
}
