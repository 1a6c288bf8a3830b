/*
 * Holds a ConnectionBrowser reference for the ORB's reference-holder machinery. The base class
 * keeps the reference in ref under the type name given here, and get_ref casts it back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceHolder;

public class ConnectionBrowserHolder
  extends ReferenceHolder
{
  public ConnectionBrowser type_marker;
  
  public ConnectionBrowserHolder()
  {
    super ("img.valvovel.com.OCA.OCAo.ConnectionBrowser");
  }
  
  public ConnectionBrowserHolder(ConnectionBrowser obj)
  {
    super (obj, "img.valvovel.com.OCA.OCAo.ConnectionBrowser");
  }
  
  public void set_ref (ConnectionBrowser obj)
  {
    // type is the name the base class stored from the constructor.
    super.set_ref (obj, type);
  }
  
  public ConnectionBrowser get_ref ()
  {
    return (ConnectionBrowser)ref;
  }
}
