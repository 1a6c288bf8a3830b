/*
 * Holds an OSCADimensionIterator reference for output through ReferenceOutHolder, keyed by the
 * interface's qualified name. set_ref stores the value with the inherited type, and get_ref casts
 * the inherited ref back.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.ReferenceOutHolder;

public class OSCADimensionIteratorOutHolder
	extends ReferenceOutHolder
{

	public OSCADimensionIterator type_marker;
	public OSCADimensionIteratorOutHolder()
	{
		super("img.valvovel.com.OSCA.OSCAo.OSCADimensionIterator");
	}
	public OSCADimensionIteratorOutHolder(final OSCADimensionIterator c) 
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
