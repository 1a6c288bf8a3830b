/*
 * Same as OCADimensionIteratorHolder except that it extends ReferenceOutHolder, with the same type
 * name; get_ref casts the inherited ref field back to OCADimensionIterator.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCADimensionIteratorOutHolder extends ReferenceOutHolder
{
  // declares the type of the held reference
  public OCADimensionIterator type_marker;

  public OCADimensionIteratorOutHolder ()
  {
    super ("OCA.OCADimensionIterator");
  }

  public OCADimensionIteratorOutHolder (OCADimensionIterator initial)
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

} // class OCADimensionIteratorOutHolder
