/*
 * Holds an out array as an Object, together with its runtime class name. Send writes the value
 * tagged with that name, and receive uses the name to read a replacement array.
 */
package jacorb.Orb;

/**
 * Class for out multi-dimensional arrays
 */

public class ArrayOutHolder implements OutHolder {
	private Object value = null;
	private String type = null;

	public ArrayOutHolder() {}

	public ArrayOutHolder( Object a) { 
		value = a; 
		// The argument must not be null; with the no-arg constructor, type stays null until
		// set_value.
		type = value.getClass().getName();
	}

	public boolean equals( Serializable a) { return value.equals( a); }

	public void receive( CDRInputStream istream) throws java.io.IOException {
		value = istream.receive_array( type);
	}
	
	public void send( CDROutputStream ostream) throws java.io.IOException {
		ostream.send_object_with_type( value, type);
	}

	public void set_value( Object a) { 
		value = a; 
		type = value.getClass().getName();
	}

	public Object value() { return value; }

}// ArrayOutHolder
