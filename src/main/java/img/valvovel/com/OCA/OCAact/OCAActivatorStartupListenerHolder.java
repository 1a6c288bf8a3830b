/*
 * Holds a startup listener reference for the ORB, passing the interface name to the base holder.
 * set_ref stores with the inherited type, and get_ref casts the stored ref back to the listener
 * type.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.ReferenceHolder;

public class OCAActivatorStartupListenerHolder
	extends
		ReferenceHolder
{
	public OCAActivatorStartupListener type_marker;

	public OCAActivatorStartupListenerHolder()
	{
		super(
			"img.valvovel.com.OCA.OCAact.OCAActivatorStartupListener");
	}

	public OCAActivatorStartupListenerHolder(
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
