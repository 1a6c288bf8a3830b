/*
 * Holds an fld_cons_mode array behind the OutHolder interface, with value() and the public field
 * giving the same reference that send writes and receive replaces.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqConsModeSequenceOutHolder implements OutHolder {
    
    /**
     * Internal holder value.
     */
    
    public fld_cons_mode[] value;


    /** default constructor */
    public SeqConsModeSequenceOutHolder() {
        value = new fld_cons_mode[0];
    }


    /**
     * Initializes the Holder with an initial value.
     */
    public SeqConsModeSequenceOutHolder(final fld_cons_mode[] initial) {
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
        // Assigns a new array rather than filling the old one, so any reference obtained earlier
        // from value() still points to the previous contents.
        value = (fld_cons_mode[])input.
            receive_array("[Limg.valvovel.com.OCA.OCAo.fld_cons_mode;");
    }
}
