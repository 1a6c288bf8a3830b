/*
 * Works like OCAOlapEventHolder but is built on jacorb.Orb.ReferenceOutHolder; both constructors
 * pass the dotted interface name, and set_ref forwards the inherited type field.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAOlapEventOutHolder
	extends jacorb.Orb.ReferenceOutHolder
{
	public OCAOlapEvent type_marker;

	public OCAOlapEventOutHolder ()
	{
		super("img.valvovel.com.OCA.OCAo.OCAOlapEvent");
	}

	public OCAOlapEventOutHolder (OCAOlapEvent value)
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
