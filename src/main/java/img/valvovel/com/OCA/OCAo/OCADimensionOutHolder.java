/*
 * Out-parameter holder for OCADimension references: constructors give ReferenceOutHolder the
 * interface name, and set_ref and get_ref narrow the stored reference to OCADimension.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceOutHolder;

public class OCADimensionOutHolder 
	extends ReferenceOutHolder
{
	public OCADimension	type_marker;

	public OCADimensionOutHolder()
	{
		super("img.valvovel.com.OCA.OCAo.OCADimension");
	}

	public OCADimensionOutHolder(OCADimension ref)
	{
		super(ref, "img.valvovel.com.OCA.OCAo.OCADimension");
	}

	/* Makes holder.set_ref((OCADimension)x) work */
	public void set_ref(OCADimension ref)
	{
		super.set_ref(ref,type);
	}
	public OCADimension get_ref()
	{
	  return (OCADimension)ref;
	}
}
