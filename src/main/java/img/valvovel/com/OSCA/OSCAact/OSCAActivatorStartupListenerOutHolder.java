/*
 * Carries an OSCAActivatorStartupListener reference on a ReferenceOutHolder, built with or without
 * an initial reference and tagged by the interface's class name. set_ref replaces the reference
 * using the inherited type, and get_ref casts the stored ref back.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.ReferenceOutHolder;

public class OSCAActivatorStartupListenerOutHolder extends ReferenceOutHolder
{
	public OSCAActivatorStartupListener type_marker;
	
	public OSCAActivatorStartupListenerOutHolder()
	{ 
		super ("img.valvovel.com.OSCA.OSCAact.OSCAActivatorStartupListener"); 
	}

	public OSCAActivatorStartupListenerOutHolder(OSCAActivatorStartupListener r)
	{
		super(r,"img.valvovel.com.OSCA.OSCAact.OSCAActivatorStartupListener"); 
	}

	public void set_ref(OSCAActivatorStartupListener r)
	{ super.set_ref(r,type);} 

	public OSCAActivatorStartupListener get_ref()
	{ return (OSCAActivatorStartupListener)ref;} 
}
