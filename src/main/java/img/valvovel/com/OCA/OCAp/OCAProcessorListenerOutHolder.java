/*
 * Holds an OCAProcessorListener reference for an out parameter, passing the interface's type name
 * to ReferenceOutHolder and casting the stored ref back in get_ref.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.ReferenceOutHolder;

public class OCAProcessorListenerOutHolder extends ReferenceOutHolder {
	public	OCAProcessorListener	type_marker;

	public OCAProcessorListenerOutHolder() {
		super("img.valvovel.com.OCA.OCAp.OCAProcessorListener");
	}

	public OCAProcessorListenerOutHolder(OCAProcessorListener arg) {
		super(arg,"img.valvovel.com.OCA.OCAp.OCAProcessorListener");
	}

	public void set_ref(OCAProcessorListener arg) {
		super.set_ref(arg,type);
	}

	public OCAProcessorListener get_ref() {
		return (OCAProcessorListener)ref;
	}
}
