package com.valvovel.img;

import org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "PingerEx"
 */

public interface PingerEx
	extends PingerExOperations, Pinger, IDLEntity
{
}
