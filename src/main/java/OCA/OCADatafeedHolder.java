/*
 * A ReferenceHolder for OCADatafeed references, registered under that type name; get_ref casts the
 * stored reference back to the interface.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCADatafeedHolder	extends ReferenceHolder
{
	public OCADatafeedHolder()
	{
		super("OCA.OCADatafeed");
	}

	public OCADatafeedHolder(OCADatafeed s)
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
