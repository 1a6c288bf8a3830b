/*
 * Object reference type for the cache controller, combining its operations with CORBA object
 * behaviour.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface CacheController 
	extends   CacheControllerOperations,
		org.omg.CORBA.Object, 
		org.omg.CORBA.portable.IDLEntity{

}
