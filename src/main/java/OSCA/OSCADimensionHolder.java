/*
 * Stores an OSCADimension reference for reference-holder parameter passing, with the type name
 * "OSCA.OSCADimension" handed to the base class.
 */
package OSCA;

import jacorb.Orb.ReferenceHolder;

public class OSCADimensionHolder
	extends ReferenceHolder
{
	public OSCADimension type_marker;
	public OSCADimensionHolder()
	{
		super("OSCA.OSCADimension");
	}

	public OSCADimensionHolder(OSCADimension obj)
	{
		super(obj, "OSCA.OSCADimension");
	}

	public void set_ref(OSCADimension obj)
	{
		super.set_ref(obj, this.type);}

	public OSCADimension get_ref()
	{
		// The stored ref is cast back, so it must be an OSCADimension.
		return (OSCADimension)this.ref;
	}

}
