/*
 * Has the same shape as OCAConnectionListenerHolder but is built on ReferenceOutHolder: the
 * constructors record the listener type name, set_ref stores a reference with the inherited type,
 * and get_ref casts ref back.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAConnectionListenerOutHolder
	extends jacorb.Orb.ReferenceOutHolder
{
	public OCAConnectionListener type_marker;

	public OCAConnectionListenerOutHolder()
	{
		super("img.valvovel.com.OCA.OCAo.OCAConnectionListener");
	}

	public OCAConnectionListenerOutHolder(img.valvovel.com.OCA.OCAo.OCAConnectionListener obj)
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
