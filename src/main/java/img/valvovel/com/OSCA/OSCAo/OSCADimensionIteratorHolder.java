/*
 * Holds an OSCADimensionIterator reference in a ReferenceHolder keyed by the interface's qualified
 * name. set_ref stores the value with the inherited type, and get_ref casts the inherited ref
 * back.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.ReferenceHolder;

public class OSCADimensionIteratorHolder
	extends ReferenceHolder
{

	public OSCADimensionIterator type_marker;
	public OSCADimensionIteratorHolder()
	{
		super("img.valvovel.com.OSCA.OSCAo.OSCADimensionIterator");
	}
	public OSCADimensionIteratorHolder(final OSCADimensionIterator c) 
	{
		super(c,"img.valvovel.com.OSCA.OSCAo.OSCADimensionIterator");
	}
	public void set_ref(final OSCADimensionIterator value) 
	{
		super.set_ref(value,type);
	}
	public OSCADimensionIterator get_ref()
	{
		return (OSCADimensionIterator)ref;
	}
}
