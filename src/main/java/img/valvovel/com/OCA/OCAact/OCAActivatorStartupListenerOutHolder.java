/*
 * Holds a startup listener reference in the ORB's out holder under the interface name. set_ref
 * stores with the inherited type, and get_ref casts the stored ref back to the listener type.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.ReferenceOutHolder;

public class OCAActivatorStartupListenerOutHolder
	extends
		ReferenceOutHolder
{
	public OCAActivatorStartupListener type_marker;

	public OCAActivatorStartupListenerOutHolder()
	{
		super(
			"img.valvovel.com.OCA.OCAact.OCAActivatorStartupListener");
	}

	public OCAActivatorStartupListenerOutHolder(
		OCAActivatorStartupListener r)
	{
		super(
			r,
			"img.valvovel.com.OCA.OCAact.OCAActivatorStartupListener");
	}

	public void set_ref(OCAActivatorStartupListener r)
	{
		super.set_ref(r, type);
	}

	public OCAActivatorStartupListener get_ref()
	{
		return (OCAActivatorStartupListener)ref;
	}
}
