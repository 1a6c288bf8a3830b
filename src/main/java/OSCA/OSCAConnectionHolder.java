/*
 * Holder for an OSCAConnection reference that passes its class name to the generic
 * ReferenceHolder; get_ref casts the stored ref back to OSCAConnection.
 */
package OSCA;

public class OSCAConnectionHolder
    extends jacorb.Orb.ReferenceHolder
    {
      public OSCAConnection type_marker;

	  public OSCAConnectionHolder()
	  {
		super("OSCA.OSCAConnection");
	  }
	  public OSCAConnectionHolder(OSCAConnection s)
	  {
		super(s, "OSCA.OSCAConnection");
	  }
	  public void set_ref(OSCA.OSCAConnection s)
	  {
		super.set_ref(s, type);
	  }
      public OSCAConnection get_ref()
      {
		return (OSCAConnection) ref;
      }
}
