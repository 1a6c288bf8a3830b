/*
 * Typed wrapper for a SupplierAdmin reference, built on ReferenceOutHolder.
 */
package org.omg.CosEventChannelAdmin;

public class SupplierAdminOutHolder
    extends jacorb.Orb.ReferenceOutHolder 
{

	public org.omg.CosEventChannelAdmin.SupplierAdmin type_marker;

	public SupplierAdminOutHolder ( ) 
	{
		super("org.omg.CosEventChannelAdmin.SupplierAdmin");
	}

	public SupplierAdminOutHolder(org.omg.CosEventChannelAdmin.SupplierAdmin _ref) 
	{
		super(_ref, "org.omg.CosEventChannelAdmin.SupplierAdmin");
	}

	public void set_ref(org.omg.CosEventChannelAdmin.SupplierAdmin _ref) {
	    // Stores the reference together with the inherited type field.
	    super.set_ref(_ref, type);
	}

	/**
	 * Casts the stored reference back to SupplierAdmin.
	 */
	public org.omg.CosEventChannelAdmin.SupplierAdmin get_ref() {
	    return (org.omg.CosEventChannelAdmin.SupplierAdmin)this.ref;
	}

}
