/*
 * Java proxy for a COM report viewing request. It holds a page number, X and Y offsets, a search
 * string and search path, a group path, an export format, options and an ID. Every accessor is a
 * native get_/put_ pair on the COM object, and clsid names the COM class.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFetchReportViewingRequestCOM implements NoAutoScripting, IFetchReportViewingRequestCOM, IUnknown
{ 
  /**
   * The page number and the two offsets are independent ints, and nothing in Java ties them
   * together.
   */
  public native void put_PageN(int pageN);
  public native int get_ID();
  public native void put_ID(int id);
  public native int get_YOffset();
  public native void put_YOffset(int yOffset);
  public native String get_SearchString();
  public native void put_SearchString(String searchString);
  public native int get_Options();
  public native void put_Options(int options);
  /**
   * The export format is an int code whose values are defined on the COM side.
   */
  public native int get_ExportFormat();
  public native void put_ExportFormat(int exportFormat);
  /**
   * Both the search path and the group path are IGroupPathCOM objects, which CGroupPathCOM
   * implements and which can be built from a string with convertFromString.
   */
  public native IGroupPathCOM get_SearchPath();
  public native void put_SearchPath(IGroupPathCOM searchPath);
  public native int get_XOffset();
  public native void put_XOffset(int xOffset);
  public native IGroupPathCOM get_GroupPath();
  public native void put_GroupPath(IGroupPathCOM groupPath);
  public native int get_PageN();
  

// CLSID: FB655FE2-0180-11D2-BC58-00A0C9C84608
  public static final _Guid clsid = 
new _Guid(
        (int)(0xFB655FE2),        (short)(0x0180),        (short)(0x11D2),
        (byte)(0xBC),(byte)(0x58),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xC8),(byte)(0x46),(byte)(0x08)
);

}
