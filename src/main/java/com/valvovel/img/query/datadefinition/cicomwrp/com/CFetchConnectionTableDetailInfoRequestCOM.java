/*
 * Wraps a COM request object for Java. Every method is native, so each property read or write goes
 * straight to the COM object. The static clsid identifies the COM class behind it.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

/**
 * The class has no Java state. All data lives in the COM object this proxy stands for.
 */
public class CFetchConnectionTableDetailInfoRequestCOM implements NoAutoScripting, IFetchConnectionTableDetailInfoRequestCOM, IUnknown
{ 
  public native int get_ID();
  public native void put_ID(int id);
  public native int get_ConnectionCount();
  public native int get_Options();
  public native void put_Options(int options);
  /**
   * Reads one connection by index. get_ConnectionCount is the only shown way to learn how many
   * connections there are.
   */
  public native IConnectionCOM get_Connection(int index);
  

// CLSID: FEC2B882-7E6F-11D2-9E74-00A0C9B82364
  public static final _Guid clsid = 
new _Guid(
        (int)(0xFEC2B882),        (short)(0x7E6F),        (short)(0x11D2),
        (byte)(0x9E),(byte)(0x74),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xB8),(byte)(0x23),(byte)(0x64)
);

}
