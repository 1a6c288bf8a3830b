package img.valvovel.com.OCA.OCAo;

import org.omg.CORBA.CORBject;

/**
 *
 * The OCADatafeedListener IDL interface.
 *
 */

public interface OCADatafeedListener extends CORBject {

    short ERR_UNDEFINED = ((short)0);

    /**
     * Sent to the listener when the datafeed it is registered with becomes invalid.
     */
    void datafeedInvalid();

    void free();

    // marks free() as a oneway operation
    static final boolean free$oneway = true;
}
