/*
 * Holds a str_acc_mode array for the OutHolder interface; value(), set_value and the public field
 * all act on one shared reference.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqStrAccModeSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public str_acc_mode[] value;


    /** default constructor */
    public SeqStrAccModeSequenceOutHolder() {
	value = new str_acc_mode[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqStrAccModeSequenceOutHolder(final str_acc_mode[] initial) {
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
	// Both directions use the same type string; the result is cast to str_acc_mode[], and the old
	// array is dropped rather than refilled.
	value = (str_acc_mode[])input.
	    receive_array("[Limg.valvovel.com.OCA.OCAo.str_acc_mode;");
    }
}
