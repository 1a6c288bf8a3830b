/*
 * Typed wrapper for a ProxyPushSupplier reference, built on ReferenceOutHolder with the same typed
 * accessors as the plain holder.
 */
package org.omg.CosEventChannelAdmin;

public class ProxyPushSupplierOutHolder
    extends jacorb.Orb.ReferenceOutHolder 
{

	public org.omg.CosEventChannelAdmin.ProxyPushSupplier type_marker;

	public ProxyPushSupplierOutHolder ( ) 
	{
		super("org.omg.CosEventChannelAdmin.ProxyPushSupplier");
	}
	public ProxyPushSupplierOutHolder(org.omg.CosEventChannelAdmin.ProxyPushSupplier _ref) 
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
