/*
 * Out-parameter holder for an OCA.OCADimension reference, giving the inherited ReferenceOutHolder
 * that type name and casting its stored ref back in get_ref.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCADimensionOutHolder
	extends ReferenceOutHolder
{
	public OCA.OCADimension type_marker;
	public OCADimensionOutHolder()
	{
		super( "OCA.OCADimension" );
	}

	public OCADimensionOutHolder( OCA.OCADimension r )
	{
		super( r, "OCA.OCADimension" );
	}

	public void set_ref( OCA.OCADimension r )
	{
		super.set_ref( r, type );
	}

	public OCA.OCADimension get_ref()
	{
		return (OCA.OCADimension) ref;
	}

}
