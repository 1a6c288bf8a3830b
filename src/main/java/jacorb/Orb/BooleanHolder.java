/*
 * Carries a boolean inout parameter in the public value field. Receive fills the field from a CDR
 * stream and send writes it to one.
 */
package jacorb.Orb;

/**
 * Wrapper class for Booleans
 */

public class BooleanHolder implements Holder {
	public boolean value;

	public BooleanHolder() {}
	public BooleanHolder( boolean x) { value = x; }

	/**
	 * Compares with a Boolean object, not with another holder; any other argument gives false.
	 */
	public boolean equals( Object a) {
		if( ! (a instanceof Boolean) )
			return( false);

		if( ((Boolean)a).booleanValue() == value)
			return( true);
		else 
			return( false);
	}

	public void receive( CDRInputStream istream) throws java.io.IOException {
		value = istream.read_object( value);
	}
	
	public void send( CDROutputStream ostream) throws java.io.IOException {
		ostream.send_object( value);
	}

}
