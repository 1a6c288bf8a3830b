/*
 * Wraps an array of int arrays in a public field and writes or reads it through CDR streams via
 * send and receive.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqFieldListSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public int[][] value;


    /** default constructor */
    public SeqFieldListSequenceHolder() {
	value = new int[0][0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqFieldListSequenceHolder(final int[][] initial) {
	// Stores the caller's array itself with no copy or null check, so row edits made after
	// construction but before send are what send passes on.
	set_value(initial);
    }

    public void set_value(int[][] val) {
	value = val;
    }
    
    public int[][] value() {
	return value;
    }

    public void send(CDROutputStream out) throws IOException {
	out.send_object_with_type(value, "[Lint[];" );
    }


    public void receive(CDRInputStream input) throws IOException {
	value = (int[][])input.
	    receive_array("[Lint[];");
    }
}
