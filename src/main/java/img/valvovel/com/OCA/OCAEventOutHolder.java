/*
 * Out-parameter holder for an OCAEvent reference, typed by the interface's dotted name; set_ref
 * passes the inherited type and get_ref casts back.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCAEventOutHolder
	extends ReferenceOutHolder
 {
	public OCAEvent type_marker;

	public OCAEventOutHolder()
	{
		super("img.valvovel.com.OCA.OCAEvent");
	}

	public OCAEventOutHolder(OCAEvent value)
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
