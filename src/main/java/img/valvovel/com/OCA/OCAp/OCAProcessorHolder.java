/*
 * Holds an OCAProcessor reference for inout passing, registering the interface name with the base
 * holder. set_ref reuses the type name the base holder stored, and get_ref casts the stored
 * reference back.
 */
package img.valvovel.com.OCA.OCAp;

public class OCAProcessorHolder
	extends jacorb.Orb.ReferenceHolder
{
	public OCAProcessor type_marker;

	public OCAProcessorHolder() {
		super("img.valvovel.com.OCA.OCAp.OCAProcessor");
	}

	public OCAProcessorHolder(OCAProcessor ref) {
		super(ref, "img.valvovel.com.OCA.OCAp.OCAProcessor");
	}

	public void set_ref(OCAProcessor ref) {
		super.set_ref(ref, this.type);
	}

	public OCAProcessor get_ref() {
		return (OCAProcessor)this.ref;
	}

}
