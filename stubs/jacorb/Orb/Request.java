// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** One call: the operation, the target implementation, the marshalled arguments and the reply. */
public class Request {
	public String mline;
	public Object impl;
	public Object external;
	public CDRInputStream in_bytes;
	public boolean response_expected;
	byte[] reply;

	Request(String mline, Object impl, Object external, byte[] args, boolean response_expected) {
		this.mline = mline;
		this.impl = impl;
		this.external = external;
		this.in_bytes = new CDRInputStream(args);
		this.response_expected = response_expected;
	}
}
