/*
 * Out-parameter holder for an OCADatafeed reference. The value is kept in the inherited ref under
 * the interface name passed to ReferenceOutHolder.
 */
package img.valvovel.com.OCA.OCAo;

/**
 *
 * Holder class for : OCADatafeed
 *
 */

public class OCADatafeedOutHolder
    extends jacorb.Orb.ReferenceOutHolder {
    public OCADatafeed type_marker;

    public OCADatafeedOutHolder() {
        super(
            "img.valvovel.com.OCA.OCAo.OCADatafeed");
    }

    public OCADatafeedOutHolder(OCADatafeed obj) {
        super(
            obj,
            "img.valvovel.com.OCA.OCAo.OCADatafeed");
    }

    public void set_ref(OCADatafeed value) {
        super.set_ref(value, type);
    }

    /**
     * Casts the inherited ref, giving null until a value has been set.
     */
    public OCADatafeed get_ref() {
        return (OCADatafeed) ref;
    }
}
