/*
 * Wraps COM date grouping options: an int date condition and an int option that can both be set,
 * and a group type that has only a getter and so cannot be changed through this wrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDateGroupOptionsCOM extends Object implements IUnknown, NoAutoScripting , IDateGroupOptionsCOM
{

	static public final _Guid clsid = 
		new _Guid(0x497274c7,(short)0xe527,(short)0x11d1,(byte)0xbc,(byte)0x50,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);


	public native int get_DateCondition();
	public native void put_DateCondition(int  value);

	public native int get_GroupType();

	public native int get_Option();
	public native void put_Option(int  value);

}
