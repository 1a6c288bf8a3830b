/*
 * Java proxy for a COM request whose payload is an untyped IUnknown object, together with an ID
 * and options. All members are native, and clsid identifies the COM class.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFetchReportDefinitionExRequestCOM implements NoAutoScripting, IFetchReportDefinitionExRequestCOM, IUnknown
{ 
  /**
   * Accepts any COM interface. get_Object hands it back only as IUnknown, so callers cast it to
   * the interface they expect.
   */
  public native void put_Object(IUnknown object);
  public native int get_ID();
  public native void put_ID(int id);
  public native int get_Options();
  public native void put_Options(int options);
  public native IUnknown get_Object();
  

// CLSID: 7023E0F5-D8AF-11D2-B43C-00A0C9EE9A7E
  public static final _Guid clsid = 
new _Guid(
        (int)(0x7023E0F5),        (short)(0xD8AF),        (short)(0x11D2),
        (byte)(0xB4),(byte)(0x3C),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xEE),(byte)(0x9A),(byte)(0x7E)
);

}
