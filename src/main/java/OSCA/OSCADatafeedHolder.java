/*
 * Holds an OSCADatafeed reference, giving ReferenceHolder the interface name and casting the
 * stored ref back in get_ref.
 */
package OSCA;

import jacorb.Orb.ReferenceHolder;

public class OSCADatafeedHolder
extends ReferenceHolder
{
	public OSCA.OSCADatafeed	type_marker;

	public OSCADatafeedHolder()
	{
		super	("OSCA.OSCADatafeed");
	}

	public OSCADatafeedHolder( OSCA.OSCADatafeed	arg)
	{
		super	(arg,"OSCA.OSCADatafeed");
	}

	public void set_ref ( OSCA.OSCADatafeed arg )
	{
		// Passes along the type name stored by the constructor.
		super.set_ref (arg,type);
	}

	public OSCA.OSCADatafeed get_ref ()
	{
		return (OSCA.OSCADatafeed)ref;
	}

} // class OSCADatafeedHolder
