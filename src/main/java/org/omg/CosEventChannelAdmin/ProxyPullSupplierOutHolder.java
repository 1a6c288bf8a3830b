/*
 * Out-parameter holder for a ProxyPullSupplier reference: it tags its ReferenceOutHolder base with
 * the interface's class name, and get_ref casts the stored ref back to ProxyPullSupplier.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.ReferenceOutHolder;

public class ProxyPullSupplierOutHolder 
	extends 	ReferenceOutHolder
{
	// constructors
	public ProxyPullSupplierOutHolder()
	{
		super("org.omg.CosEventChannelAdmin.ProxyPullSupplier");
	}

	public ProxyPullSupplierOutHolder(ProxyPullSupplier ob)
	{
		super(ob, "org.omg.CosEventChannelAdmin.ProxyPullSupplier");
	}

	// method set_ref()
	public void set_ref(ProxyPullSupplier s) {super.set_ref(s, type);}

	// method get_ref() 
	public ProxyPullSupplier get_ref() {return (ProxyPullSupplier)ref;}
	
	// the type marker object
	public ProxyPullSupplier type_marker;
}
