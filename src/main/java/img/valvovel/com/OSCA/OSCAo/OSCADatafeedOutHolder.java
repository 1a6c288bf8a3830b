/*
 * Out-parameter counterpart of OSCADatafeedHolder, built on jacorb.Orb.ReferenceOutHolder. It tags
 * the reference with the interface's class name and casts the inherited ref back in get_ref.
 */
package img.valvovel.com.OSCA.OSCAo;

public class OSCADatafeedOutHolder
	extends jacorb.Orb.ReferenceOutHolder 
{

	public OSCADatafeed type_marker;

	public OSCADatafeedOutHolder()
	{
        super("img.valvovel.com.OSCA.OSCAo.OSCADatafeed");
    }

    public OSCADatafeedOutHolder(OSCADatafeed obj)
    {
        super(obj,"img.valvovel.com.OSCA.OSCAo.OSCADatafeed");
    }

    public void set_ref(OSCADatafeed obj)
    {
        super.set_ref(obj,type);
    }

    public OSCADatafeed get_ref()
    {
        return (OSCADatafeed)ref;
    }

}
