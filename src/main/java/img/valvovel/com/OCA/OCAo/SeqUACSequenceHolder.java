/*
 * Wraps an array of WString objects from the ORB library and moves it through CDR streams, with
 * receive replacing the public field.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;
import jacorb.Orb.WString;

import java.io.IOException;

public class SeqUACSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public WString[] value;


    /** default constructor */
    public SeqUACSequenceHolder() {
	// Defaults to an empty WString array so value() is non-null on a new holder.
	value = new WString[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqUACSequenceHolder(final WString[] initial) {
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
	// The cast fails if another array type comes back from the stream.
	value = (WString[])input.
	    receive_array("[Ljacorb.Orb.WString;");
    }
}
