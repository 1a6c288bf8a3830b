/*
 * Wraps an OSCADimension reference in a ReferenceHolder keyed by the interface's qualified name.
 * set_ref stores the value with the inherited type, and get_ref casts the inherited ref back.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.ReferenceHolder;

public class OSCADimensionHolder
	extends ReferenceHolder
{

	public OSCADimension type_marker;
	public OSCADimensionHolder()
	{
		super("img.valvovel.com.OSCA.OSCAo.OSCADimension");
	}
	public OSCADimensionHolder(final OSCADimension c) 
	{
		super(c,"img.valvovel.com.OSCA.OSCAo.OSCADimension");
	}
	public void set_ref(final OSCADimension value) 
	{
		super.set_ref(value,type);
	}
	public OSCADimension get_ref()
	{
		return (OSCADimension)ref;
	}
}
