/*
 * Holds an OCADatafeedListener reference for parameter passing. The value lives in the inherited
 * ref, tagged with the interface name passed to the superclass constructor.
 */
package img.valvovel.com.OCA.OCAo;

/**
 *
 * A holder class for : OCADatafeedListener.
 *
 */

public class OCADatafeedListenerHolder
    extends jacorb.Orb.ReferenceHolder {
    public OCADatafeedListener type_marker;

    public OCADatafeedListenerHolder() {
        super(
            "img.valvovel.com.OCA.OCAo.OCADatafeedListener");
    }

    public OCADatafeedListenerHolder(OCADatafeedListener obj) {
        super(
            obj,
            "img.valvovel.com.OCA.OCAo.OCADatafeedListener");
    }

    /**
     * Reuses the inherited type string, so the stored value keeps the tag set by the constructor.
     */
    public void set_ref(OCADatafeedListener value) {
        super.set_ref(value, type);
    }

    public OCADatafeedListener get_ref() {
        return (OCADatafeedListener) ref;
    }
}
