/*
 * Remote Batch object type, combining the Batch operations with CORBA object behaviour.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.portable.IDLEntity;

public interface Batch extends BatchOperations, org.omg.CORBA.Object, IDLEntity
	{
	}
