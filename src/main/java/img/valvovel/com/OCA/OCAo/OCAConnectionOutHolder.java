/*
 * Out-parameter holder for an OCAConnection reference; the constructors give the base class the
 * interface name, set_ref passes the inherited type along, and get_ref casts ref back.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAConnectionOutHolder
   extends jacorb.Orb.ReferenceOutHolder
{
   public OCAConnection type_marker;

   public OCAConnectionOutHolder()
   {
      super("img.valvovel.com.OCA.OCAo.OCAConnection");
   }

   public OCAConnectionOutHolder(OCAConnection initial_value)
   {
      super(initial_value,"img.valvovel.com.OCA.OCAo.OCAConnection");
   }

   public void set_ref( OCAConnection value )
   {
       super.set_ref(value,type);
   }

   public OCAConnection get_ref()
   {
      return (OCAConnection)ref;
   }
}
