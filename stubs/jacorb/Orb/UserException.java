// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Base of the IDL user exceptions; unchecked, as stubs rethrow them wrapped. */
public class UserException extends RuntimeException {
	public UserException() {}
	public UserException(String reason) { super(reason); }
	public UserException(Throwable cause) { super(cause); }
}
