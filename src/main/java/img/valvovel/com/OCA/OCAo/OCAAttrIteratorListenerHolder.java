/*
 * Holds an OCAAttrIteratorListener reference through the ORB's reference holder. The base class
 * keeps ref under the type name set by the constructor, and get_ref casts it back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceHolder;

public class OCAAttrIteratorListenerHolder
  extends ReferenceHolder
{
  public OCAAttrIteratorListener type_marker;
  
  public OCAAttrIteratorListenerHolder()
  {
    super ("img.valvovel.com.OCA.OCAo.OCAAttrIteratorListener");
  }
  
  public OCAAttrIteratorListenerHolder(OCAAttrIteratorListener obj)
  {
    super (obj, "img.valvovel.com.OCA.OCAo.OCAAttrIteratorListener");
  }
  
  public void set_ref (OCAAttrIteratorListener obj)
  {
    // type is the name stored by the base class from the constructor.
    super.set_ref (obj, type);
  }
  
  public OCAAttrIteratorListener get_ref ()
  {
    return (OCAAttrIteratorListener)ref;
  }
}
