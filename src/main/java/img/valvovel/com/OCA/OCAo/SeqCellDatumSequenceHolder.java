/*
 * Wraps a cellDatum array in a public mutable field that send writes to a CDR output stream and
 * receive replaces from a CDR input stream.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqCellDatumSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public cellDatum[] value;


    /** default constructor */
    public SeqCellDatumSequenceHolder() {
	value = new cellDatum[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqCellDatumSequenceHolder(final cellDatum[] initial) {
	// The given array is stored by reference, not copied, so later edits by the caller show
	// through value(); null is accepted without a check.
	set_value(initial);
	}

    public void set_value(cellDatum[] val) {
	value = val;
    }
    
    public cellDatum[] value() {
	return value;
    }

    public void send(CDROutputStream out) throws IOException {
	out.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAo.cellDatum;" );
    }


    public void receive(CDRInputStream input) throws IOException {
	value = (cellDatum[])input.
	    receive_array("[Limg.valvovel.com.OCA.OCAo.cellDatum;");
    }
}
