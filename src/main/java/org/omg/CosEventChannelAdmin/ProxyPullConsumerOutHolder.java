/*
 * Out-parameter holder for a ProxyPullConsumer reference: it tags its ReferenceOutHolder base with
 * the interface's class name, and get_ref casts the stored ref back to ProxyPullConsumer.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.ReferenceOutHolder;

public class ProxyPullConsumerOutHolder 
	extends 	ReferenceOutHolder
{
	// constructors
	public ProxyPullConsumerOutHolder()
	{
		super("org.omg.CosEventChannelAdmin.ProxyPullConsumer");
	}

	public ProxyPullConsumerOutHolder(ProxyPullConsumer ob)
	{
		super(ob, "org.omg.CosEventChannelAdmin.ProxyPullConsumer");
	}

	// method set_ref()
	public void set_ref(ProxyPullConsumer s) {super.set_ref(s, type);}

	// method get_ref() 
	public ProxyPullConsumer get_ref() {return (ProxyPullConsumer)ref;}
	
	// the type marker object
	public ProxyPullConsumer type_marker;
}
