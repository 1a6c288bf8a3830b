/*
 * Java proxy for COM group options: an option code that can be set and a group type that can only
 * be read, both native.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CGroupOptionsCOM implements NoAutoScripting, IGroupOptionsCOM, IUnknown
{ 
  public native int get_Option();
  public native void put_Option(int option);
  public native int get_GroupType();
  

// CLSID: B62BED61-0002-11D2-BC57-00A0C9C84608
  public static final _Guid clsid = 
new _Guid(
        (int)(0xB62BED61),        (short)(0x0002),        (short)(0x11D2),
        (byte)(0xBC),(byte)(0x57),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xC8),(byte)(0x46),(byte)(0x08)
);

}
