/*
 * Wraps a ProxyPushSupplier reference for parameter passing and gives typed access to the
 * reference that ReferenceHolder keeps.
 */
package org.omg.CosEventChannelAdmin;

public class ProxyPushSupplierHolder
    extends jacorb.Orb.ReferenceHolder 
{

	public org.omg.CosEventChannelAdmin.ProxyPushSupplier type_marker;

	public ProxyPushSupplierHolder ( ) 
	{
		super("org.omg.CosEventChannelAdmin.ProxyPushSupplier");
	}

	public ProxyPushSupplierHolder(org.omg.CosEventChannelAdmin.ProxyPushSupplier _ref) 
	{
		super(_ref, "org.omg.CosEventChannelAdmin.ProxyPushSupplier");
	}

	public void set_ref(org.omg.CosEventChannelAdmin.ProxyPushSupplier _ref) {
	    // Stores the reference together with the inherited type field.
	    super.set_ref(_ref, type);
	}

	/**
	 * Casts the stored reference back to the interface type.
	 */
	public org.omg.CosEventChannelAdmin.ProxyPushSupplier get_ref() {
	    return (org.omg.CosEventChannelAdmin.ProxyPushSupplier)this.ref;
	}

}
