/*
 * Holds an OCAConnection reference in the inherited ref field, tagged with the interface's type
 * name; get_ref casts it back.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAConnectionHolder
	extends jacorb.Orb.ReferenceHolder
{
	public OCAConnection type_marker;

	public OCAConnectionHolder()
	{
		super("img.valvovel.com.OCA.OCAo.OCAConnection");
	}

	public OCAConnectionHolder(img.valvovel.com.OCA.OCAo.OCAConnection obj)
	{
		super(obj, "img.valvovel.com.OCA.OCAo.OCAConnection");
	}

	public void set_ref(img.valvovel.com.OCA.OCAo.OCAConnection obj)
	{
		super.set_ref(obj, type);
	}

	public img.valvovel.com.OCA.OCAo.OCAConnection get_ref()
	{
		return (OCAConnection)ref;
	}
}
