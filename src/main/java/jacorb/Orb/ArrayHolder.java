/*
 * Holds an inout array as an Object, together with its runtime class name. Send writes the value
 * with that name, and receive uses the name to rebuild the array from the stream.
 */
package jacorb.Orb;

/**
 * Class for inout multi-dimensional arrays
 */

public class ArrayHolder implements Holder {
	private Object value = null;
	private String type = null;

	public ArrayHolder() {}

	public ArrayHolder( Object a) { 
		value = a; 
		// The argument must not be null, because its class name is read here.
		type = value.getClass().getName();
	}

	public boolean equals( Array a) { return value.equals( a); }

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

}// ArrayHolder
