/*
 * Java proxy for a COM field that names a group. It carries the usual field properties (name,
 * qualifier, separator, type and length) plus a link to its IGroupCOM, all native.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CGroupNameFieldCOM implements NoAutoScripting, IGroupNameFieldCOM, IUnknown
{ 
  /**
   * Has no setter. CFormulaFieldCOM declares the same method.
   */
  public native String getLongName();
  public native String get_Qualifier();
  public native void put_Qualifier(String qualifier);
  public native String get_Separator();
  public native void put_Separator(String separator);
  public native String get_Name();
  public native void put_Name(String name);
  public native int get_Type();
  public native void put_Type(int type);
  /**
   * Links the field to its group object, an IGroupCOM such as CGroupCOM.
   */
  public native IGroupCOM get_Group();
  public native void put_Group(IGroupCOM group);
  public native int get_Length();
  public native void put_Length(int length);
  /**
   * FieldType is read-only here and separate from the settable Type.
   */
  public native int get_FieldType();
  

// CLSID: 45D9EFE1-F42B-11D1-AA13-E23D7B000000
  public static final _Guid clsid = 
new _Guid(
        (int)(0x45D9EFE1),        (short)(0xF42B),        (short)(0x11D1),
        (byte)(0xAA),(byte)(0x13),(byte)(0xE2),(byte)(0x3D),(byte)(0x7B),(byte)(0x00),(byte)(0x00),(byte)(0x00)
);

}
