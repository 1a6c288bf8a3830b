/*
 * Wraps a SupplierAdmin reference for parameter passing, with typed access to the reference kept
 * by ReferenceHolder.
 */
package org.omg.CosEventChannelAdmin;

public class SupplierAdminHolder
    extends jacorb.Orb.ReferenceHolder 
{

	public org.omg.CosEventChannelAdmin.SupplierAdmin type_marker;

	public SupplierAdminHolder ( ) 
	{
		super("org.omg.CosEventChannelAdmin.SupplierAdmin");
	}

	public SupplierAdminHolder(org.omg.CosEventChannelAdmin.SupplierAdmin _ref) 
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
