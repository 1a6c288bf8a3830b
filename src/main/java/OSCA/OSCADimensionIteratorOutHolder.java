/*
 * Out-parameter counterpart of the iterator holder, built on ReferenceOutHolder with the same type
 * name.
 */
package OSCA;

import jacorb.Orb.ReferenceOutHolder;

public class OSCADimensionIteratorOutHolder
	extends ReferenceOutHolder
{
	public OSCADimensionIterator type_marker;
	public OSCADimensionIteratorOutHolder()
	{
		super("OSCA.OSCADimensionIterator");
	}

	public OSCADimensionIteratorOutHolder(OSCADimensionIterator obj)
	{
		super(obj, "OSCA.OSCADimensionIterator");
	}

	public void set_ref(OSCADimensionIterator obj)
	{
		super.set_ref(obj, this.type);}

	public OSCADimensionIterator get_ref()
	{
		// get_ref casts the inherited ref, so only an OSCADimensionIterator may be stored there.
		return (OSCADimensionIterator)this.ref;
	}

}
