package img.valvovel.com.OCA.OCAo;

/**
 *
 * Stub class for the IDL interface
 * img.valvovel.com.OCA.OCAo.OCADatafeedListener.
 *
 */

public class OCADatafeedListenerStub
    extends jacorb.Orb.Stub
    implements img
    .valvovel.com.OCA.OCAo.OCADatafeedListener {

    public String typeId() {
        return "img.valvovel.com.OCA.OCAo.OCADatafeedListener";
    }

    public void datafeedInvalid() {

        Object[] args = null;

        try {
            orb.invoke(this, "datafeedInvalid", "", "V", args);

            return;
        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            throw new jacorb.Orb.SystemException(s);
        }
    }

    // oneway operation: sent without waiting for a reply
    public void free() {

        Object[] args = null;

        try {
            // send() does not wait for a reply, so no server error reaches this caller.
            orb.send(this, "free", "", "V", args);

            return;
        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            throw new jacorb.Orb.SystemException(s);
        }
    }
}
