/*
 * Keeps an OSCAActivator reference on a ReferenceOutHolder, named by the interface's class.
 * set_ref replaces the reference using the inherited type, and get_ref returns it cast to the
 * interface.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.ReferenceOutHolder;

public class OSCAActivatorOutHolder extends ReferenceOutHolder
{
	public OSCAActivator type_marker;
	
	public OSCAActivatorOutHolder()
	{ 
		super ("img.valvovel.com.OSCA.OSCAact.OSCAActivator"); 
	}

	public OSCAActivatorOutHolder(OSCAActivator r)
	{
		super(r,"img.valvovel.com.OSCA.OSCAact.OSCAActivator"); 
	}

	public void set_ref(OSCAActivator r)
	{ super.set_ref(r,type);} 

	public OSCAActivator get_ref()
	{ return (OSCAActivator)ref;} 
}
