/*
 * Java proxy for a COM group path, an indexed sequence of ints with size, indexed read and write,
 * append, and conversion to and from a string, all native. The report viewing request uses it for
 * its group and search paths.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CGroupPathCOM implements NoAutoScripting, IGroupPathCOM, IUnknown
{ 
  public native String convertToString();
  public native int size();
  public native int elementAt(int index);
  /**
   * param1 and param2 pass through unchanged, and the COM side decides which is the index and
   * which is the value.
   */
  public native void setElementAt(int param1, int param2);
  public native void addElement(int element);
  /**
   * Rebuilds the path from the string form that convertToString produces on the COM side.
   */
  public native void convertFromString(String path);
  

// CLSID: 93A880FB-EF77-11D1-AA0C-5891A7000000
  public static final _Guid clsid = 
new _Guid(
        (int)(0x93A880FB),        (short)(0xEF77),        (short)(0x11D1),
        (byte)(0xAA),(byte)(0x0C),(byte)(0x58),(byte)(0x91),(byte)(0xA7),(byte)(0x00),(byte)(0x00),(byte)(0x00)
);

}
