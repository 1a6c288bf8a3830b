/*
 * Declares the Components remote object type, joining its operations with CORBA object behaviour,
 * and defines two short error codes.
 */
package com.valvovel.img;

import org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "Components"
 */

public interface Components
	extends ComponentsOperations, org.omg.CORBA.Object, IDLEntity
{
	public final short ERR_UNDEFINED = 0;
	public final short ERR_INVALID_PATH = 1;
}
