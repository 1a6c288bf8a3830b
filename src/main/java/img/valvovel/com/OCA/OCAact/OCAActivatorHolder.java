/*
 * Holds an activator reference for the ORB by passing the interface name to the base holder.
 * set_ref stores with the inherited type, and get_ref casts back.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.ReferenceHolder;

public class OCAActivatorHolder
	extends
		ReferenceHolder
{
	public OCAActivator type_marker;

	public OCAActivatorHolder()
	{
		super("img.valvovel.com.OCA.OCAact.OCAActivator");
	}

	public OCAActivatorHolder(OCAActivator r)
	{
		super(r, "img.valvovel.com.OCA.OCAact.OCAActivator");
	}

	public void set_ref(OCAActivator r)
	{
		super.set_ref(r, type);
	}

	public OCAActivator get_ref()
	{
		return (OCAActivator)ref;
	}
}
