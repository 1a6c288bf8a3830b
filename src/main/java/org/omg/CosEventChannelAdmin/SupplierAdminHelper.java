/*
 * Supplies the repository id, the type code and the narrowing of references for SupplierAdmin.
 */
package org.omg.CosEventChannelAdmin;

public class SupplierAdminHelper {

	public static String id() {
		return "IDL:omg.org/CosEventChannelAdmin/SupplierAdmin:1.0";
	}

	/**
	 * Returns obj itself if it already implements SupplierAdmin. Otherwise it binds a new stub to
	 * obj's string form when the remote object reports this id, and returns null when it does not.
	 * A null obj, a non-Stub object or any other failure becomes BAD_PARAM.
	 */
	public static org.omg.CosEventChannelAdmin.SupplierAdmin narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM 
	{
	    try {
	        if (obj instanceof org.omg.CosEventChannelAdmin.SupplierAdmin)
	           return (org.omg.CosEventChannelAdmin.SupplierAdmin) obj;
	        else
	       if (obj._is_a(id())) {
	           org.omg.CosEventChannelAdmin.SupplierAdminStub stub;
	           stub = new org.omg.CosEventChannelAdmin.SupplierAdminStub();
	           stub.bind(((jacorb.Orb.Stub)obj).toString());
	           return stub;
	       } else {
	          return null;
	       }
	    } catch (Exception e) {
	       throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
	    }
	}

	/**
	 * Returns null rather than throwing when the type code cannot be obtained.
	 */
	public static org.omg.CORBA.TypeCode type () {
	    try {
	    	return jacorb.Orb.TypeCodes.getTypeCode(java.lang.Class.forName("org.omg.CosEventChannelAdmin.SupplierAdmin"), null);
	    } catch (Exception e) {
		return null;
	    }
	}

}
