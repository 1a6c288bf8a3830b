/*
 * Holds an OCAStructure array for the OutHolder interface, with send writing the field out and
 * receive overwriting it from the input stream.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqOCAStructureSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public OCAStructure[] value;


    /** default constructor */
    public SeqOCAStructureSequenceOutHolder() {
	// A fresh holder has a zero-length array, so value().length is 0 rather than throwing
	// NullPointerException.
	value = new OCAStructure[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqOCAStructureSequenceOutHolder(final OCAStructure[] initial) {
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
        // Assigns a new array; references obtained earlier from value() still see the old one.
        value = (OCAStructure[])input.
            receive_array("[Limg.valvovel.com.OCA.OCAo.OCAStructure;");
    }
}
