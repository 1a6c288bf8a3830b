/*
 * Holds an int array for the OutHolder interface, writing it through send and overwriting the
 * public field from the stream in receive.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class TupleSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public int[] value;


    /** default constructor */
    public TupleSequenceOutHolder() {
	value = new int[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public TupleSequenceOutHolder(final int[] initial) {
	set_value(initial);
    }

    public void set_value(int[] val) {
	value = val;
    }
    
    public int[] value() {
	return value;
    }

    public void send(CDROutputStream out) throws IOException {
	out.send_object_with_type(value, "[Lint;" );
    }


    public void receive(CDRInputStream input) throws IOException {
	// The cast needs int[] back; a new array replaces the old one rather than filling it.
	value = (int[])input.
	    receive_array("[Lint;");
    }
}
