/*
 * Holds an array of nameValuePair arrays for the OutHolder interface; set_value and receive each
 * replace the whole outer reference at once.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.nameValuePair;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqDatasetURCSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public nameValuePair[][] value;


    /** default constructor */
    public SeqDatasetURCSequenceOutHolder() {
	// The default is an empty outer array rather than null, so value().length is 0 for a fresh
	// holder.
	value = new nameValuePair[0][0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqDatasetURCSequenceOutHolder(final nameValuePair[][] initial) {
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
	// The cast to nameValuePair[][] needs the stream to return exactly that array type, otherwise
	// ClassCastException is thrown.
	value = (nameValuePair[][])input.
	    receive_array("[Limg.valvovel.com.OCA.nameValuePair[];");
    }
}
