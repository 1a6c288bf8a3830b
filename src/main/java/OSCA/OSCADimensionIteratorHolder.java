/*
 * Holds an OSCADimensionIterator reference, passing the name "OSCA.OSCADimensionIterator" to the
 * base class.
 */
package OSCA;

import jacorb.Orb.ReferenceHolder;

public class OSCADimensionIteratorHolder
	extends ReferenceHolder
{
	public OSCADimensionIterator type_marker;
	public OSCADimensionIteratorHolder()
	{
		super("OSCA.OSCADimensionIterator");
	}

	public OSCADimensionIteratorHolder(OSCADimensionIterator obj)
	{
		super(obj, "OSCA.OSCADimensionIterator");
	}

	public void set_ref(OSCADimensionIterator obj)
	{
		super.set_ref(obj, this.type);}

	public OSCADimensionIterator get_ref()
	{
		// Casts the inherited ref back to the iterator type.
		return (OSCADimensionIterator)this.ref;
	}

}
