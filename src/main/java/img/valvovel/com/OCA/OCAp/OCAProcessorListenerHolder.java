/*
 * Holds an OCAProcessorListener reference for inout passing. The constructors register the
 * interface name with the base holder, set_ref hands that stored name back with the new reference,
 * and get_ref casts the reference the base keeps.
 */
package img.valvovel.com.OCA.OCAp;

public class OCAProcessorListenerHolder
	extends jacorb.Orb.ReferenceHolder
{
	public OCAProcessorListener type_marker;

	public OCAProcessorListenerHolder() {
		super("img.valvovel.com.OCA.OCAp.OCAProcessorListener");
	}

	public OCAProcessorListenerHolder(OCAProcessorListener ref) {
		super(ref, "img.valvovel.com.OCA.OCAp.OCAProcessorListener");
	}

	public void set_ref(OCAProcessorListener ref) {
		super.set_ref(ref, this.type);
	}

	public OCAProcessorListener get_ref() {
		return (OCAProcessorListener)this.ref;
	}

}
