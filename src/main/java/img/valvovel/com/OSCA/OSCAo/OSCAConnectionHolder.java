/*
 * Carries an OSCAConnection reference for parameter passing on top of jacorb.Orb.ReferenceHolder,
 * tagged with the interface's class name. set_ref stores a reference with the inherited type, and
 * get_ref casts the inherited ref back.
 */
package img.valvovel.com.OSCA.OSCAo;

public class OSCAConnectionHolder
	extends jacorb.Orb.ReferenceHolder 
{

	public OSCAConnection type_marker;

    public OSCAConnectionHolder()
	{
        super("img.valvovel.com.OSCA.OSCAo.OSCAConnection");
    }

	public OSCAConnectionHolder(OSCAConnection obj)
    {
        super(obj,"img.valvovel.com.OSCA.OSCAo.OSCAConnection");
    }

    public void set_ref(OSCAConnection obj)
    {
        super.set_ref(obj,type);
    }

    public OSCAConnection get_ref()
    {
        return (OSCAConnection)ref;
    }
}
