/*
 * Wraps an int array in a public field; send writes it to a CDR stream with a type string and
 * receive replaces it with the decoded array.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class TupleSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public int[] value;


    /** default constructor */
    public TupleSequenceHolder() {
	value = new int[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public TupleSequenceHolder(final int[] initial) {
	// Keeps the caller's array itself, so edits made before send are what gets written.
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
	value = (int[])input.
	    receive_array("[Lint;");
    }
}
