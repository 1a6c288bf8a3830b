/*
 * Carries a byte out parameter in the public value field. Receive overwrites it from a CDR input
 * stream and send writes it out.
 */
package jacorb.Orb;

/**
 * Wrapper class for Bytes
 */

public class ByteOutHolder implements OutHolder {
    public byte value;
    
    public ByteOutHolder() {}
    public ByteOutHolder( byte b) { value = b; }		
    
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
