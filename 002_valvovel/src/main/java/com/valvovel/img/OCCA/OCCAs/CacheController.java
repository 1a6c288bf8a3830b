package com.valvovel.img.OCCA.OCCAs;

/**
 * Object reference type combining the operations with the CORBA object contract.
 */
public interface CacheController 
	extends   CacheControllerOperations,
		com.crystaldecisions.thirdparty.org.omg.CORBA.Object, 
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity{

}
