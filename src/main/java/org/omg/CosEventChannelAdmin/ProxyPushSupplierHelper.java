/*
 * Supplies the repository id, the type code and the narrowing of references for ProxyPushSupplier.
 */
package org.omg.CosEventChannelAdmin;

public class ProxyPushSupplierHelper {

	public static String id() {
		return "IDL:omg.org/CosEventChannelAdmin/ProxyPushSupplier:1.0";
	}

	/**
	 * Returns obj unchanged when it already implements the interface. Otherwise, if the remote
	 * object reports this id, it builds a new stub bound to obj's string form, and returns null
	 * when it does not. Any failure, including a null obj or one that is not a jacorb Stub,
	 * becomes BAD_PARAM.
	 */
	public static org.omg.CosEventChannelAdmin.ProxyPushSupplier narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM 
	{
	    try {
	        if (obj instanceof org.omg.CosEventChannelAdmin.ProxyPushSupplier)
	           return (org.omg.CosEventChannelAdmin.ProxyPushSupplier) obj;
	        else
	       if (obj._is_a(id())) {
	           org.omg.CosEventChannelAdmin.ProxyPushSupplierStub stub;
	           stub = new org.omg.CosEventChannelAdmin.ProxyPushSupplierStub();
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
	 * Looks the type code up by class; any failure yields null instead of an exception.
	 */
	public static org.omg.CORBA.TypeCode type () {
	    try {
	    	return jacorb.Orb.TypeCodes.getTypeCode(java.lang.Class.forName("org.omg.CosEventChannelAdmin.ProxyPushSupplier"), null);
	    } catch (Exception e) {
		return null;
	    }
	}

}
