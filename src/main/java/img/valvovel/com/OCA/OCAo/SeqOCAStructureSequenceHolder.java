/*
 * Wraps an OCAStructure array in a public field; send writes it with its type string and receive
 * assigns the array decoded from the stream.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqOCAStructureSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public OCAStructure[] value;


    /** default constructor */
    public SeqOCAStructureSequenceHolder() {
	value = new OCAStructure[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqOCAStructureSequenceHolder(final OCAStructure[] initial) {
    // Delegates to set_value, which keeps the given array by reference with no copy or null check.
    set_value(initial);
    }

    public void set_value(OCAStructure[] val) {
        value = val;
    }
    
    public OCAStructure[] value() {
        return value;
    }

    public void send(CDROutputStream out) throws IOException {
        out.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAo.OCAStructure;" );
    }


    public void receive(CDRInputStream input) throws IOException {
        // A stream returning another array type makes this cast fail with ClassCastException.
        value = (OCAStructure[])input.
            receive_array("[Limg.valvovel.com.OCA.OCAo.OCAStructure;");
    }
}
