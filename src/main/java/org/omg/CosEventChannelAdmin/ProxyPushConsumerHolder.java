/*
 * In/out holder for a ProxyPushConsumer reference: the ReferenceHolder base is tagged with the
 * interface's class name, and get_ref casts the stored ref back.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.ReferenceHolder;

public class ProxyPushConsumerHolder
	extends 	ReferenceHolder
{
	// constructors
	public ProxyPushConsumerHolder()
	{
		super("org.omg.CosEventChannelAdmin.ProxyPushConsumer");
	}

	public ProxyPushConsumerHolder(ProxyPushConsumer ob)
	{
		super(ob, "org.omg.CosEventChannelAdmin.ProxyPushConsumer");
	}

	// method set_ref()
	public void set_ref(ProxyPushConsumer s) {super.set_ref(s, type);}

	// method get_ref() 
	public ProxyPushConsumer get_ref() {return (ProxyPushConsumer)ref;}
	
	// the type marker object
	public ProxyPushConsumer type_marker;
}
