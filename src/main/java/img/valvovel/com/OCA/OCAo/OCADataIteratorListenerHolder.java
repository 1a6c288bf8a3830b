/*
 * Holder for an OCADataIteratorListener reference. The constructors give the base class the
 * interface's class name, set_ref passes the value with the inherited type, and get_ref casts the
 * inherited ref back to the interface.
 */
package img.valvovel.com.OCA.OCAo;

public class OCADataIteratorListenerHolder
   extends jacorb.Orb.ReferenceHolder
{
   public OCADataIteratorListener type_marker;

   public OCADataIteratorListenerHolder()
   {
      super("img.valvovel.com.OCA.OCAo.OCADataIteratorListener");
   }

   public OCADataIteratorListenerHolder(OCADataIteratorListener initial_value)
   {
      super(initial_value,"img.valvovel.com.OCA.OCAo.OCADataIteratorListener");
   }

   public void set_ref( OCADataIteratorListener value )
   {
       super.set_ref(value,type);
   }

   public OCADataIteratorListener get_ref()
   {
      return (OCADataIteratorListener)ref;
   }
}
