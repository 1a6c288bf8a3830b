/*
 * Holds a WString array for the OutHolder interface; send writes the current field and receive
 * swaps in the array read from the input stream.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;
import jacorb.Orb.WString;

import java.io.IOException;

public class SeqUACSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public WString[] value;


    /** default constructor */
    public SeqUACSequenceOutHolder() {
	value = new WString[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqUACSequenceOutHolder(final WString[] initial) {
	// Shares the caller's array rather than copying it; a null argument is kept unchecked.
	set_value(initial);
    }

    public void set_value(WString[] val) {
	value = val;
    }
    
    public WString[] value() {
	return value;
    }

    public void send(CDROutputStream out) throws IOException {
	out.send_object_with_type(value, "[Ljacorb.Orb.WString;" );
    }


    public void receive(CDRInputStream input) throws IOException {
	// Earlier value() results keep pointing at the old array.
	value = (WString[])input.
	    receive_array("[Ljacorb.Orb.WString;");
    }
}
