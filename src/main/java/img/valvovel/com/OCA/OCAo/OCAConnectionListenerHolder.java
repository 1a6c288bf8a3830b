/*
 * Wraps an OCAConnectionListener reference in the inherited ref field under the listener's type
 * name; set_ref replaces it using the inherited type, and get_ref casts it back.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAConnectionListenerHolder
	extends jacorb.Orb.ReferenceHolder
{
	public OCAConnectionListener type_marker;

	public OCAConnectionListenerHolder()
	{
		super("img.valvovel.com.OCA.OCAo.OCAConnectionListener");
	}

	public OCAConnectionListenerHolder(img.valvovel.com.OCA.OCAo.OCAConnectionListener obj)
	{
		super(obj, "img.valvovel.com.OCA.OCAo.OCAConnectionListener");
	}

	public void set_ref(img.valvovel.com.OCA.OCAo.OCAConnectionListener obj)
	{
		super.set_ref(obj, type);
	}

	public img.valvovel.com.OCA.OCAo.OCAConnectionListener get_ref()
	{
		return (OCAConnectionListener)ref;
	}
}
