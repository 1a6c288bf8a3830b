/*
 * Holds an OCAProcEvent reference for inout passing. The base holder keeps the type name, set_ref
 * passes that name back to it, and get_ref casts the stored reference.
 */
package img.valvovel.com.OCA.OCAp;

public class OCAProcEventHolder
	extends jacorb.Orb.ReferenceHolder
{
	public OCAProcEvent type_marker;

	public OCAProcEventHolder() {
		super("img.valvovel.com.OCA.OCAp.OCAProcEvent");
	}

	public OCAProcEventHolder(OCAProcEvent ref) {
		super(ref, "img.valvovel.com.OCA.OCAp.OCAProcEvent");
	}

	public void set_ref(OCAProcEvent ref) {
		super.set_ref(ref, this.type);
	}

	public OCAProcEvent get_ref() {
		return (OCAProcEvent)this.ref;
	}

}
