/*
 * Holds a float array for the OutHolder interface, serialising it through send and refilling the
 * public field in receive.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqCellSValueSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public float[] value;


    /** default constructor */
    public SeqCellSValueSequenceOutHolder() {
	value = new float[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqCellSValueSequenceOutHolder(final float[] initial) {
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


    /**
     * Send and receive pass the same type string; the returned object is cast to float[], so a
     * stream yielding another array type raises ClassCastException.
     */
    public void receive(CDRInputStream input) throws IOException {
	value = (float[])input.
	    receive_array("[Lfloat;");
    }
}
