/*
 * Declares a COM interface, identified by the GUID in iid, that saves a wrapped object to an XML
 * string and loads one back.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IXMLSerializerCOM extends IUnknown
{
	_Guid iid =  new _Guid(0xB56047A0, (short)0xD1D0, (short)0x11d2, (byte)0xBC, (byte)0xCE, (byte)0x00, (byte)0x90, (byte)0x27, (byte)0x34, (byte)0x7E, (byte)0x71);
	public String saveToXML(IUnknown object);
	public IUnknown loadFromXML(String XML);
}
