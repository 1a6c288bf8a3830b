package com.valvovel.img;

/**
 *	Generated from IDL interface "PingerEx"
 */

public interface PingerExOperations
	extends PingerOperations
{
	//	Methods from com.valvovel.img.PingerEx
	public void PingEx(String[] sessionIds);
}
