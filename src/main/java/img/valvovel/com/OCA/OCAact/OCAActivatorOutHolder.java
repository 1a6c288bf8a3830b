/*
 * Holds an activator reference in the ORB's out holder under the interface name. set_ref stores
 * with the inherited type, and get_ref casts back.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.ReferenceOutHolder;

public class OCAActivatorOutHolder
	extends
		ReferenceOutHolder
{
	public OCAActivator type_marker;

	public OCAActivatorOutHolder()
	{
		super("img.valvovel.com.OCA.OCAact.OCAActivator");
	}

	public OCAActivatorOutHolder(OCAActivator r)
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
