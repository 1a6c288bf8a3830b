/*
 * Holds an OCADatafeed reference for parameter passing. The value is kept in the inherited ref,
 * tagged with the interface name given to the superclass.
 */
package img.valvovel.com.OCA.OCAo;

/**
 *
 * A holder class for : OCADatafeed.
 *
 */

public class OCADatafeedHolder
    extends jacorb.Orb.ReferenceHolder {
    public OCADatafeed type_marker;

    public OCADatafeedHolder() {
        super(
            "img.valvovel.com.OCA.OCAo.OCADatafeed");
    }

    public OCADatafeedHolder(OCADatafeed obj) {
        super(
            obj,
            "img.valvovel.com.OCA.OCAo.OCADatafeed");
    }

    public void set_ref(OCADatafeed value) {
        super.set_ref(value, type);
    }

    /**
     * Casts the inherited ref, so it returns null when no reference has been set.
     */
    public OCADatafeed get_ref() {
        return (OCADatafeed) ref;
    }
}
