/*
 * Holds an OCADimensionIterator reference through ReferenceHolder, passing its Java type name so
 * the superclass knows the target type; set_ref forwards the inherited type value with the new
 * reference.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCADimensionIteratorHolder extends ReferenceHolder
{
  // declares the type of the held reference
  public OCADimensionIterator type_marker;

  public OCADimensionIteratorHolder ()
  {
    super ("OCA.OCADimensionIterator");
  }

  public OCADimensionIteratorHolder (OCADimensionIterator initial)
  {
    super (initial, "OCA.OCADimensionIterator");
  }

  public void set_ref (OCADimensionIterator value)
  {
    super.set_ref (value, type);
  }

  public OCADimensionIterator get_ref ()
  {
    return (OCADimensionIterator) ref;
  }

} // class OCADimensionIteratorHolder
