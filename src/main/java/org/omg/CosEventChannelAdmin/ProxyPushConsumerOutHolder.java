/*
 * Out-parameter holder for a ProxyPushConsumer reference: it tags its ReferenceOutHolder base with
 * the interface's class name, and get_ref casts the stored ref back to ProxyPushConsumer.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.ReferenceOutHolder;

public class ProxyPushConsumerOutHolder 
	extends 	ReferenceOutHolder
{
	// constructors
	public ProxyPushConsumerOutHolder()
	{
		super("org.omg.CosEventChannelAdmin.ProxyPushConsumer");
	}

	public ProxyPushConsumerOutHolder(ProxyPushConsumer ob)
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
