package com.valvovel.img;

/**
 *	Generated from IDL interface "Pinger"
 */

public interface PingerOperations
{
	//	Methods from com.valvovel.img.Pinger
	public void Ping(int time);
}
