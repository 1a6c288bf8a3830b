/*
 * Out-parameter variant built on ReferenceOutHolder. It stores an OCADatafeedListener reference
 * under that type name, and get_ref returns it cast to the interface.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCADatafeedListenerOutHolder	extends ReferenceOutHolder
{
	public OCADatafeedListenerOutHolder()
	{
		super("OCA.OCADatafeedListener");
	}

	public OCADatafeedListenerOutHolder(OCADatafeedListener s)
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
