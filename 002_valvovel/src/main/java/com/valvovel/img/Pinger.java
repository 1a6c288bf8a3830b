package com.valvovel.img;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "Pinger"
 */

public interface Pinger
	extends PingerOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
