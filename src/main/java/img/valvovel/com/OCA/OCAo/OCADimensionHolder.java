/*
 * Holder for an OCADimension reference: constructors pass the interface name to ReferenceHolder,
 * set_ref stores with the inherited type, and get_ref casts the inherited ref back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceHolder;

public class OCADimensionHolder
	extends
		ReferenceHolder
{
	public OCADimension type_marker;

	public OCADimensionHolder()
	{
		super("img.valvovel.com.OCA.OCAo.OCADimension");
	}

	public OCADimensionHolder(OCADimension val)
	{
		super(val, "img.valvovel.com.OCA.OCAo.OCADimension");
	}

	public void set_ref(OCADimension obj)
	{
		super.set_ref(obj, type);
	}

	public OCADimension get_ref()
	{
		return (OCADimension)ref;
	}
}
