/*
 * Wraps an OSCAActivator reference tagged with the interface's class name. set_ref stores a new
 * reference with the inherited type, and get_ref casts the stored ref back.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.ReferenceHolder;

public class OSCAActivatorHolder extends ReferenceHolder
{
	public OSCAActivator type_marker;
	
	public OSCAActivatorHolder()
	{
		super ("img.valvovel.com.OSCA.OSCAact.OSCAActivator"); 
	}

	public OSCAActivatorHolder(OSCAActivator r)
	{
		super(r,"img.valvovel.com.OSCA.OSCAact.OSCAActivator"); 
	}

	public void set_ref(OSCAActivator r)
	{
	
	super.set_ref(r,type);
	}

	public OSCAActivator get_ref()
	{ return (OSCAActivator)ref;} 
}
