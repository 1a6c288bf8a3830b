/*
 * Carries a byte inout parameter in the public value field, exchanged with the CDR streams by
 * receive and send.
 */
package jacorb.Orb;

/**
 * Wrapper class for Bytes
 */

public class ByteHolder implements Holder {
	public byte value;
	
	public ByteHolder() {}
	public ByteHolder( byte b) { value = b; }		
	
	public boolean equals( Object a) {
		return( false);
	}
	
	public void receive( CDRInputStream istream) throws java.io.IOException {
		// The current value is passed to read_object, and the byte returned replaces it.
		value = istream.read_object( value);
	}
	
	public void send( CDROutputStream ostream) throws java.io.IOException {
		ostream.send_object( value);
	}
	
}
