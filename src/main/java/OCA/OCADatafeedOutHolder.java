/*
 * Out-parameter holder for an OCADatafeed reference, stored under that type name; get_ref casts it
 * back to the interface.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCADatafeedOutHolder	extends ReferenceOutHolder
{
	public OCADatafeedOutHolder()
	{
		super("OCA.OCADatafeed");
	}

	public OCADatafeedOutHolder(OCADatafeed s)
	{
		super(s, "OCA.OCADatafeed");
	}

	public void set_ref(OCADatafeed s)
	{
		super.set_ref(s, type);
	}

	public OCADatafeed get_ref()
	{
		return (OCADatafeed)ref;
	}

	public OCADatafeed type_marker;
}
