package com.valvovel.img;

import org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "Pinger"
 */

public interface Pinger
	extends PingerOperations, org.omg.CORBA.Object, IDLEntity
{
}
