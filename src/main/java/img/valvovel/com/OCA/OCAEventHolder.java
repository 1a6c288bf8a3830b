/*
 * Holds an OCAEvent reference for an inout parameter, with the base class keyed by the interface's
 * dotted name; get_ref casts it back.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.ReferenceHolder;

public class OCAEventHolder
	extends ReferenceHolder
 {
	public OCAEvent type_marker;

	public OCAEventHolder()
	{
		super("img.valvovel.com.OCA.OCAEvent");
	}

	public OCAEventHolder(OCAEvent value)
	{
		super(value,"img.valvovel.com.OCA.OCAEvent");
	}

	public void set_ref(OCAEvent value)
	{
		super.set_ref(value,type);
	}

	public OCAEvent get_ref()
	{

		return (OCAEvent)ref;
	}

}
