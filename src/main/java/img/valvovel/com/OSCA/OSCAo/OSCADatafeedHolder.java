/*
 * Carries an OSCADatafeed reference for parameter passing on top of jacorb.Orb.ReferenceHolder,
 * tagged with the interface's class name. get_ref casts the inherited ref back.
 */
package img.valvovel.com.OSCA.OSCAo;

public class OSCADatafeedHolder
	extends jacorb.Orb.ReferenceHolder 
{

	public OSCADatafeed type_marker;

    public OSCADatafeedHolder()
	{
        super("img.valvovel.com.OSCA.OSCAo.OSCADatafeed");
    }

	public OSCADatafeedHolder(OSCADatafeed obj)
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
