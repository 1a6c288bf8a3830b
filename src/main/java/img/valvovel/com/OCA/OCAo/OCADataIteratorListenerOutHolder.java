/*
 * Out-parameter counterpart of the listener holder, built on ReferenceOutHolder with the same
 * class name, the same set_ref forwarding and a casting get_ref.
 */
package img.valvovel.com.OCA.OCAo;

public class OCADataIteratorListenerOutHolder
   extends jacorb.Orb.ReferenceOutHolder
{
   public OCADataIteratorListener type_marker;

   public OCADataIteratorListenerOutHolder()
   {
      super("img.valvovel.com.OCA.OCAo.OCADataIteratorListener");
   }

   public OCADataIteratorListenerOutHolder(OCADataIteratorListener initial_value)
   {
      super(initial_value,"img.valvovel.com.OCA.OCAo.OCADataIteratorListener");
   }

   public void set_ref( OCADataIteratorListener value )
   {
       super.set_ref(value,type);
   }

   /**
    * The cast holds for values stored through set_ref, which only accepts this interface.
    */
   public OCADataIteratorListener get_ref()
   {
      return (OCADataIteratorListener)ref;
   }
}
