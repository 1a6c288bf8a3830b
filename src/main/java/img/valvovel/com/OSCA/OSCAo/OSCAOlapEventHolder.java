/*
 * Keeps an OSCAOlapEvent reference in ReferenceHolder under the interface name; set_ref passes the
 * inherited type along, and get_ref casts the inherited ref back.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.ReferenceHolder;

public class OSCAOlapEventHolder
	extends ReferenceHolder
{
	public OSCAOlapEvent type_marker;

	public OSCAOlapEventHolder()
	{
		super("img.valvovel.com.OSCA.OSCAo.OSCAOlapEvent");
	}

	public OSCAOlapEventHolder(OSCAOlapEvent init)
	{
		super(init, "img.valvovel.com.OSCA.OSCAo.OSCAOlapEvent");
	}

	public void set_ref(OSCAOlapEvent new_ref)
	{
		super.set_ref(new_ref, type);
	}
	public OSCAOlapEvent get_ref()
	{
		return (OSCAOlapEvent)ref;
	}

}
