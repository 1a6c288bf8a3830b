/*
 * Holder for an OCADimensionIterator reference built on ReferenceHolder: constructors pass the
 * interface name, set_ref stores with the inherited type, and get_ref casts the inherited ref
 * back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceHolder;

public class OCADimensionIteratorHolder
	extends
		ReferenceHolder
{
	public OCADimensionIterator type_marker;

	public OCADimensionIteratorHolder()
	{
		super("img.valvovel.com.OCA.OCAo.OCADimensionIterator");
	}

	public OCADimensionIteratorHolder(OCADimensionIterator val)
	{
		super(val, "img.valvovel.com.OCA.OCAo.OCADimensionIterator");
	}

	public void set_ref(OCADimensionIterator obj)
	{
		super.set_ref(obj, type);
	}

	public OCADimensionIterator get_ref()
	{
		return (OCADimensionIterator)ref;
	}
}
