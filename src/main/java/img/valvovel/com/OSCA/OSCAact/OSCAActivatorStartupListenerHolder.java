/*
 * Holds an OSCAActivatorStartupListener reference for the inherited ReferenceHolder, passing the
 * interface's class name as its type. set_ref stores a replacement with that inherited type, and
 * get_ref returns the stored ref cast back to the interface.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.ReferenceHolder;

public class OSCAActivatorStartupListenerHolder extends ReferenceHolder
{
	public OSCAActivatorStartupListener type_marker;
	
	public OSCAActivatorStartupListenerHolder()
	{
		super ("img.valvovel.com.OSCA.OSCAact.OSCAActivatorStartupListener"); 
	}

	public OSCAActivatorStartupListenerHolder(OSCAActivatorStartupListener r)
	{
		super(r,"img.valvovel.com.OSCA.OSCAact.OSCAActivatorStartupListener"); 
	}

	public void set_ref(OSCAActivatorStartupListener r)
	{
	
	super.set_ref(r,type);
	}

	public OSCAActivatorStartupListener get_ref()
	{ return (OSCAActivatorStartupListener)ref;} 
}
