/*
 * In/out holder for a ProxyPullSupplier reference: the ReferenceHolder base is tagged with the
 * interface's class name, and get_ref casts the stored ref back.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.ReferenceHolder;

public class ProxyPullSupplierHolder
	extends 	ReferenceHolder
{
	// constructors
	public ProxyPullSupplierHolder()
	{
		super("org.omg.CosEventChannelAdmin.ProxyPullSupplier");
	}

	public ProxyPullSupplierHolder(ProxyPullSupplier ob)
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
