/*
 * Holds a NaN array for the OutHolder interface; all access goes through the public field, value()
 * and set_value, which share one reference.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqNaNSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public NaN[] value;


    /** default constructor */
    public SeqNaNSequenceOutHolder() {
	value = new NaN[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqNaNSequenceOutHolder(final NaN[] initial) {
	set_value(initial);
    }

    public void set_value(NaN[] val) {
	value = val;
    }
    
    public NaN[] value() {
	return value;
    }

    public void send(CDROutputStream out) throws IOException {
	out.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAo.NaN;" );
    }


    public void receive(CDRInputStream input) throws IOException {
	// Send and receive use the identical type string; after receive the field holds a new array
	// and the default empty one is discarded.
	value = (NaN[])input.
	    receive_array("[Limg.valvovel.com.OCA.OCAo.NaN;");
    }
}
