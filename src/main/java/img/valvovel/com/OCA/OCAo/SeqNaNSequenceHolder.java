/*
 * Wraps an array of NaN elements in a public field that send serialises with a type string and
 * receive overwrites with the decoded array.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqNaNSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public NaN[] value;


    /** default constructor */
    public SeqNaNSequenceHolder() {
	value = new NaN[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqNaNSequenceHolder(final NaN[] initial) {
	// set_value keeps the reference it is given, so value() returns the very array passed here, or
	// null if null was passed.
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
	value = (NaN[])input.
	    receive_array("[Limg.valvovel.com.OCA.OCAo.NaN;");
    }
}
