/*
 * Object reference type for client security, combining ClientSecurityOperations with CORBA object
 * behaviour.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface ClientSecurity 
	extends   ClientSecurityOperations,
		org.omg.CORBA.Object, 
		org.omg.CORBA.portable.IDLEntity{

}
