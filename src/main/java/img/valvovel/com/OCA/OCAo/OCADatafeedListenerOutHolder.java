/*
 * Out-parameter holder for an OCADatafeedListener reference. It keeps the value in the inherited
 * ref under the interface name given to ReferenceOutHolder.
 */
package img.valvovel.com.OCA.OCAo;

/**
 *
 * Holder class for : OCADatafeedListener
 *
 */

public class OCADatafeedListenerOutHolder
    extends jacorb.Orb.ReferenceOutHolder {
    public OCADatafeedListener type_marker;

    public OCADatafeedListenerOutHolder() {
        super(
            "img.valvovel.com.OCA.OCAo.OCADatafeedListener");
    }

    public OCADatafeedListenerOutHolder(OCADatafeedListener obj) {
        super(
            obj,
            "img.valvovel.com.OCA.OCAo.OCADatafeedListener");
    }

    /**
     * Passes the inherited type string, so the value is stored under the same interface name as at
     * construction.
     */
    public void set_ref(OCADatafeedListener value) {
        super.set_ref(value, type);
    }

    public OCADatafeedListener get_ref() {
        return (OCADatafeedListener) ref;
    }
}
