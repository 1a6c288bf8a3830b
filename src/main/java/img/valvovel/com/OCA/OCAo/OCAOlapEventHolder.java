/*
 * Holds an OCAOlapEvent reference through jacorb.Orb.ReferenceHolder, keyed by the dotted
 * interface name; get_ref casts the inherited ref back to OCAOlapEvent.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAOlapEventHolder
	extends jacorb.Orb.ReferenceHolder
{
	public OCAOlapEvent type_marker;

	public OCAOlapEventHolder()
	{
		super("img.valvovel.com.OCA.OCAo.OCAOlapEvent");
	}

	public OCAOlapEventHolder(OCAOlapEvent value)
	{
		super(value, "img.valvovel.com.OCA.OCAo.OCAOlapEvent");
	}

	public void set_ref(OCAOlapEvent value)
	{
		super.set_ref(value, type);
	}

	public OCAOlapEvent get_ref()
	{
		return (OCAOlapEvent)this.ref;
	}
}
