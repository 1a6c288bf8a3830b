/*
 * Holds an OCADatafeedListener reference under that type name for parameter passing; get_ref casts
 * the stored reference back to the interface type.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCADatafeedListenerHolder	extends ReferenceHolder
{
	public OCADatafeedListenerHolder()
	{
		super("OCA.OCADatafeedListener");
	}

	public OCADatafeedListenerHolder(OCADatafeedListener s)
	{
		super(s, "OCA.OCADatafeedListener");
	}

	public void set_ref(OCADatafeedListener s)
	{
		super.set_ref(s, type);
	}

	public OCADatafeedListener get_ref()
	{
		return (OCADatafeedListener)ref;
	}

	public OCADatafeedListener type_marker;
}
