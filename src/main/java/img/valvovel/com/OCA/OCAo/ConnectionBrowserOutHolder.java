/*
 * Holds a ConnectionBrowser reference as an output holder. It stores through the base class with
 * the type name passed to its constructor, and get_ref casts ref back to the interface.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceOutHolder;

public class ConnectionBrowserOutHolder
  extends ReferenceOutHolder
{
  public ConnectionBrowser type_marker;
  
  public ConnectionBrowserOutHolder()
  {
    super ("img.valvovel.com.OCA.OCAo.ConnectionBrowser");
  }
  
  public ConnectionBrowserOutHolder(ConnectionBrowser obj)
  {
    super (obj, "img.valvovel.com.OCA.OCAo.ConnectionBrowser");
  }
  
  public void set_ref (ConnectionBrowser obj)
  {
    // Reuses the type name already stored by the constructor.
    super.set_ref (obj, type);
  }
  
  public ConnectionBrowser get_ref ()
  {
    return (ConnectionBrowser)ref;
  }
}
