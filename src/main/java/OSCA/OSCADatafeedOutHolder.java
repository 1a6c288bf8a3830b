/*
 * ReferenceOutHolder counterpart of OSCADatafeedHolder, with the same constructors, set_ref
 * pairing the reference with the stored type, and the cast in get_ref.
 */
package OSCA;

import jacorb.Orb.ReferenceOutHolder;

public class OSCADatafeedOutHolder
extends ReferenceOutHolder
{
	public OSCA.OSCADatafeed	type_marker;

	public OSCADatafeedOutHolder()
	{
		super	("OSCA.OSCADatafeed");
	}

	public OSCADatafeedOutHolder( OSCA.OSCADatafeed	arg)
	{
		super	(arg,"OSCA.OSCADatafeed");
	}

	public void set_ref ( OSCA.OSCADatafeed arg )
	{
		super.set_ref (arg,type);
	}

	public OSCA.OSCADatafeed get_ref ()
	{
		return (OSCA.OSCADatafeed)ref;
	}

} // class OSCADatafeedOutHolder
