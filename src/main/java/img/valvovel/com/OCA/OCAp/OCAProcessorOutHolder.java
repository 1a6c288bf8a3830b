/*
 * Holds an OCAProcessor reference for an out parameter; the type name goes to ReferenceOutHolder,
 * and get_ref casts the stored ref back.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.ReferenceOutHolder;

public class OCAProcessorOutHolder extends ReferenceOutHolder {
	public	OCAProcessor	type_marker;

	public OCAProcessorOutHolder() {
		super("img.valvovel.com.OCA.OCAp.OCAProcessor");
	}

	public OCAProcessorOutHolder(OCAProcessor arg) {
		super(arg,"img.valvovel.com.OCA.OCAp.OCAProcessor");
	}

	public void set_ref(OCAProcessor arg) {
		super.set_ref(arg,type);
	}

	public OCAProcessor get_ref() {
		return (OCAProcessor)ref;
	}
}
