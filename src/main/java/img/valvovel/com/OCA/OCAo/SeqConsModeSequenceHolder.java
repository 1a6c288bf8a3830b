/*
 * Wraps an array of fld_cons_mode in a public field; send hands it with its type string to the
 * output stream and receive swaps in the decoded array.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqConsModeSequenceHolder implements Holder {
    
    /**
     * Internal holder value.
     */
    
    public fld_cons_mode[] value;


    /** default constructor */
    public SeqConsModeSequenceHolder() {
        value = new fld_cons_mode[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqConsModeSequenceHolder(final fld_cons_mode[] initial) {
    // Goes through set_value, so the caller's array becomes the field itself; a null argument is
    // stored as is and later passed to send.
    set_value(initial);
    }

    public void set_value(fld_cons_mode[] val) {
        value = val;
    }
    
    public fld_cons_mode[] value() {
        return value;
    }

    public void send(CDROutputStream out) throws IOException {
        out.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAo.fld_cons_mode;" );
    }


    public void receive(CDRInputStream input) throws IOException {
        value = (fld_cons_mode[])input.
            receive_array("[Limg.valvovel.com.OCA.OCAo.fld_cons_mode;");
    }
}
