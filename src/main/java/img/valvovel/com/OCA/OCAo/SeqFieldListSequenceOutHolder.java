/*
 * Holds an array of int arrays for the OutHolder interface, exchanging it with CDR streams through
 * send and receive.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqFieldListSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public int[][] value;


    /** default constructor */
    public SeqFieldListSequenceOutHolder() {
	value = new int[0][0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqFieldListSequenceOutHolder(final int[][] initial) {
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
	// The cast expects int[][] back from receive_array; the old array is replaced wholesale, and
	// rows still referenced elsewhere keep their old values.
	value = (int[][])input.
	    receive_array("[Lint[];");
    }
}
