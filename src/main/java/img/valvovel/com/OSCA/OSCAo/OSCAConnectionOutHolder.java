/*
 * Out-parameter counterpart of OSCAConnectionHolder, built on jacorb.Orb.ReferenceOutHolder. It
 * tags the reference with the interface's class name, stores it with the inherited type, and casts
 * the inherited ref back in get_ref.
 */
package img.valvovel.com.OSCA.OSCAo;

public class OSCAConnectionOutHolder
	extends jacorb.Orb.ReferenceOutHolder 
{

	public OSCAConnection type_marker;

	public OSCAConnectionOutHolder()
	{
        super("img.valvovel.com.OSCA.OSCAo.OSCAConnection");
    }

    public OSCAConnectionOutHolder(OSCAConnection obj)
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
