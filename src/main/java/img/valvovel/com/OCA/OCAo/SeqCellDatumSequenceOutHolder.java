/*
 * Holds a cellDatum array for the OutHolder interface; the body matches the Holder variant, and
 * receive overwrites the field with the array read back from the stream.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqCellDatumSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public cellDatum[] value;


    /** default constructor */
    public SeqCellDatumSequenceOutHolder() {
	value = new cellDatum[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqCellDatumSequenceOutHolder(final cellDatum[] initial) {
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
	// The stream result is cast to cellDatum[], so any other array type raises ClassCastException;
	// the previous array is dropped, not filled in place.
	value = (cellDatum[])input.
	    receive_array("[Limg.valvovel.com.OCA.OCAo.cellDatum;");
    }
}
