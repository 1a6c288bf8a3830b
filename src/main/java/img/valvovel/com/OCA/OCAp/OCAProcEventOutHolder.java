package img.valvovel.com.OCA.OCAp;

/**
 * Out-parameter holder for an OCAProcEvent reference. set_ref reuses the type name stored by the
 * base class, and get_ref casts the reference the base class keeps.
 */
public class OCAProcEventOutHolder
	extends jacorb.Orb.ReferenceOutHolder
{
	public OCAProcEvent type_marker;

	public OCAProcEventOutHolder() {
		super("img.valvovel.com.OCA.OCAp.OCAProcEvent");
	}

	public OCAProcEventOutHolder(OCAProcEvent ref) {
		super(ref, "img.valvovel.com.OCA.OCAp.OCAProcEvent");
	}

	public void set_ref(OCAProcEvent ref) {
		super.set_ref(ref, this.type);
	}

	public OCAProcEvent get_ref() {
		return (OCAProcEvent)this.ref;
	}

}
