/*
 * Out-parameter holder for an OSCAConnection reference that names the class to ReferenceOutHolder;
 * get_ref casts the stored ref back to OSCAConnection.
 */
package OSCA;

public class OSCAConnectionOutHolder
    extends jacorb.Orb.ReferenceOutHolder
 {
      public OSCAConnection type_marker;

	  public OSCAConnectionOutHolder()
	  {
		super("OSCA.OSCAConnection");
	  }
	  public OSCAConnectionOutHolder(OSCAConnection s)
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
