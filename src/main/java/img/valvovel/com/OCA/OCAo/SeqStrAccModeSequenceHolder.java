/*
 * Wraps an array of str_acc_mode values that send writes with a type string and receive replaces
 * with the array read from the input stream.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqStrAccModeSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public str_acc_mode[] value;


    /** default constructor */
    public SeqStrAccModeSequenceHolder() {
	value = new str_acc_mode[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqStrAccModeSequenceHolder(final str_acc_mode[] initial) {
	// The array is kept by reference, so the caller and the holder share it; null is stored as
	// given.
	set_value(initial);
    }

    public void set_value(str_acc_mode[] val) {
	value = val;
    }
    
    public str_acc_mode[] value() {
	return value;
    }

    public void send(CDROutputStream out) throws IOException {
	out.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAo.str_acc_mode;" );
    }


    public void receive(CDRInputStream input) throws IOException {
	value = (str_acc_mode[])input.
	    receive_array("[Limg.valvovel.com.OCA.OCAo.str_acc_mode;");
    }
}
