/*
 * Out-parameter holder for an OCADimensionIterator reference, built on ReferenceOutHolder rather
 * than ReferenceHolder; constructors pass the interface name and get_ref casts the inherited ref
 * back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceOutHolder;

public class OCADimensionIteratorOutHolder
	extends
		ReferenceOutHolder
{
	public OCADimensionIterator type_marker;

	public OCADimensionIteratorOutHolder()
	{
		super("img.valvovel.com.OCA.OCAo.OCADimensionIterator");
	}

	public OCADimensionIteratorOutHolder(OCADimensionIterator val)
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
