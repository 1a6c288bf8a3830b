/*
 * Carries a boolean out parameter in the public value field. Receive replaces it from a CDR stream
 * and send writes it to one.
 */
package jacorb.Orb;

/**
 * Wrapper class for Booleans
 */

public class BooleanOutHolder implements OutHolder {
    public boolean value;
    
    public BooleanOutHolder() {}
    public BooleanOutHolder( boolean x) { value = x; }
    
    /**
     * Only a Boolean whose booleanValue matches value gives true; a holder or null gives false.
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
