/*
 * Carries a float array that send writes to a CDR stream along with a type string, and that
 * receive replaces with the array the stream returns.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqCellSValueSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public float[] value;


    /** default constructor */
    public SeqCellSValueSequenceHolder() {
	// Starting from an empty array means value() yields a zero-length array, not null, until
	// set_value or receive changes it.
	value = new float[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqCellSValueSequenceHolder(final float[] initial) {
	set_value(initial);
    }

    public void set_value(float[] val) {
	value = val;
    }
    
    public float[] value() {
	return value;
    }

    public void send(CDROutputStream out) throws IOException {
	out.send_object_with_type(value, "[Lfloat;" );
    }


    public void receive(CDRInputStream input) throws IOException {
	value = (float[])input.
	    receive_array("[Lfloat;");
    }
}
