/*
 * Wraps an OCADimension array so it can be written to a CDR output stream by send and replaced
 * from a CDR input stream by receive.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqOCADimensionSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public OCADimension[] value;


    /** default constructor */
    public SeqOCADimensionSequenceHolder() {
	// A zero-length default keeps value() returning a non-null array before any data is set.
	value = new OCADimension[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqOCADimensionSequenceHolder(final OCADimension[] initial) {
    set_value(initial);
    }

    public void set_value(OCADimension[] val) {
        value = val;
    }
    
    public OCADimension[] value() {
        return value;
    }

    public void send(CDROutputStream out) throws IOException {
        out.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAo.OCADimension;" );
    }


    public void receive(CDRInputStream input) throws IOException {
        // The cast to OCADimension[] throws ClassCastException if the stream yields another array
        // type.
        value = (OCADimension[])input.
            receive_array("[Limg.valvovel.com.OCA.OCAo.OCADimension;");
    }
}
