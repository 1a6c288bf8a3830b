/*
 * Wraps a two-level array, an outer array whose elements are nameValuePair arrays, and moves it
 * through CDR streams with a single type string naming the element type.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.nameValuePair;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqDatasetURCSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public nameValuePair[][] value;


    /** default constructor */
    public SeqDatasetURCSequenceHolder() {
	// new nameValuePair[0][0] makes an outer array of length zero with no inner arrays, so reading
	// value()[0] on a fresh holder throws ArrayIndexOutOfBoundsException.
	value = new nameValuePair[0][0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqDatasetURCSequenceHolder(final nameValuePair[][] initial) {
	set_value(initial);
    }

    public void set_value(nameValuePair[][] val) {
	value = val;
    }
    
    public nameValuePair[][] value() {
	return value;
    }

    public void send(CDROutputStream out) throws IOException {
	out.send_object_with_type(value, "[Limg.valvovel.com.OCA.nameValuePair[];" );
    }


    public void receive(CDRInputStream input) throws IOException {
	value = (nameValuePair[][])input.
	    receive_array("[Limg.valvovel.com.OCA.nameValuePair[];");
    }
}
