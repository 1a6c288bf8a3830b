/*
 * Like the plain holder but built on ReferenceOutHolder: the reference is stored under the
 * interface name, and get_ref casts the inherited ref back to OSCAOlapEvent.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.ReferenceOutHolder;

public class OSCAOlapEventOutHolder
	extends ReferenceOutHolder
{
	public OSCAOlapEvent type_marker;

	public OSCAOlapEventOutHolder()
	{
		super("img.valvovel.com.OSCA.OSCAo.OSCAOlapEvent");
	}

	public OSCAOlapEventOutHolder(OSCAOlapEvent init)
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
