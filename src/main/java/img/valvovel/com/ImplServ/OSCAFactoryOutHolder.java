/*
 * Holds an OSCAFactory reference for an out parameter. Both constructors give the
 * ReferenceOutHolder base the expected type name, set_ref passes that inherited type on, and
 * get_ref casts the inherited ref back.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.ReferenceOutHolder;

/**
 * Out parameter holder for {@code OSCAFactory} object references.
 *
 */

public class OSCAFactoryOutHolder
	extends ReferenceOutHolder
{
	public img.valvovel.com.ImplServ.OSCAFactory type_marker;

	public OSCAFactoryOutHolder()
	{
		super( "img.valvovel.com.ImplServ.OSCAFactory" );
	}
	public OSCAFactoryOutHolder( OSCAFactory initial )
	{
		super( initial, "img.valvovel.com.ImplServ.OSCAFactory" );
	}
	public void set_ref( OSCAFactory value )
	{
		super.set_ref( value, type );
	}
	public  OSCAFactory get_ref()
	{
		// The cast throws ClassCastException if the stored reference is not an OSCAFactory.
		return (OSCAFactory)ref;
	}
} // class OSCAFactoryOutHolder
