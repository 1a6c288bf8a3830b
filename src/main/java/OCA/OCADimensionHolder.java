/*
 * Wraps an OCADimension reference in ReferenceHolder, handing it the Java type name
 * "OCA.OCADimension"; get_ref casts the stored ref back to OCADimension.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCADimensionHolder extends ReferenceHolder
{
  // declares the type of the held reference
  public OCADimension type_marker;

  public OCADimensionHolder ()
  {
    super ("OCA.OCADimension");
  }

  public OCADimensionHolder (OCADimension initial)
  {
    super (initial, "OCA.OCADimension");
  }

  public void set_ref (OCADimension value)
  {
    super.set_ref (value, type);
  }

  public OCADimension get_ref ()
  {
    return (OCADimension) ref;
  }

} // class OCADimensionHolder
