/*
 * Java proxy for a COM request that carries a report object identifier, an ID and option flags.
 * All accessors are native get_/put_ pairs run by the COM object, and clsid names the COM class to
 * create.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFetchDateFieldInfoRequestCOM implements NoAutoScripting, IFetchDateFieldInfoRequestCOM, IUnknown
{ 
  /**
   * The identifier is an IReportObjectIdentifierCOM interface reference, not a Java value.
   */
  public native IReportObjectIdentifierCOM get_ReportObjectIdentifier();
  public native void put_ReportObjectIdentifier(IReportObjectIdentifierCOM reportObjectIdentifier);
  public native int get_ID();
  public native void put_ID(int id);
  /**
   * Options is a plain int, so what each bit means is defined on the COM side.
   */
  public native int get_Options();
  public native void put_Options(int options);
  
// CLSID: 13395A08-E655-11D2-B44F-00A0C9EE9A7E
  public static final _Guid clsid = 
new _Guid(
        (int)(0x13395A08),        (short)(0xE655),        (short)(0x11D2),
        (byte)(0xB4),(byte)(0x4F),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xEE),(byte)(0x9A),(byte)(0x7E)
);

}
