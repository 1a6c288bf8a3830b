/*
 * Holds an OCADimension array behind the OutHolder interface; receive fills the public field from
 * the stream and value() hands that same array back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqOCADimensionSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public OCADimension[] value;


    /** default constructor */
    public SeqOCADimensionSequenceOutHolder() {
	value = new OCADimension[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqOCADimensionSequenceOutHolder(final OCADimension[] initial) {
        // No copy is made, so the holder and the caller share one array; a null initial leaves
        // value null.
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
        // The previous array is replaced, not updated in place.
        value = (OCADimension[])input.
            receive_array("[Limg.valvovel.com.OCA.OCAo.OCADimension;");
    }
}
