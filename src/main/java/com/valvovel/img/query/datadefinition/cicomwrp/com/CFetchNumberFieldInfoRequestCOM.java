/*
 * Java proxy for a COM request with the same members as the date and date-time request proxies: a
 * report object identifier, an ID and options. All of them are native, and only the clsid sets
 * this type apart.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFetchNumberFieldInfoRequestCOM implements NoAutoScripting, IFetchNumberFieldInfoRequestCOM, IUnknown
{ 
  public native IReportObjectIdentifierCOM get_ReportObjectIdentifier();
  public native void put_ReportObjectIdentifier(IReportObjectIdentifierCOM reportObjectIdentifier);
  public native int get_ID();
  public native void put_ID(int id);
  /**
   * Options is a raw int with no Java-side check.
   */
  public native int get_Options();
  public native void put_Options(int options);
  

// CLSID: AB409077-E212-11D2-B449-00A0C9EE9A7E
  public static final _Guid clsid = 
new _Guid(
        (int)(0xAB409077),        (short)(0xE212),        (short)(0x11D2),
        (byte)(0xB4),(byte)(0x49),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xEE),(byte)(0x9A),(byte)(0x7E)
);

}
