/*
 * Out-parameter holder for an OSCADimension reference: the constructors pass its type name to
 * ReferenceOutHolder, set_ref passes the inherited type, and get_ref casts ref back.
 */
package OSCA;

import jacorb.Orb.ReferenceOutHolder;

public class OSCADimensionOutHolder extends ReferenceOutHolder
{
	public OSCADimension type_marker;

	public OSCADimensionOutHolder ()
	{
		super("OSCA.OSCADimension");
	}

	public OSCADimensionOutHolder (OSCADimension initial)
	{
		super(initial, "OSCA.OSCADimension");
	}

	public void set_ref(OSCADimension value)
	{
		super.set_ref(value, type);
	}

	public OSCADimension get_ref()
	{
		return (OSCADimension) ref;
	}
}
