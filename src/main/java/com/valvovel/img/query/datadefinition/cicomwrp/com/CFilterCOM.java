/*
 * Java proxy for a COM filter that holds a name, free editing text and an indexed collection of
 * field range items. Items are added, removed, read and replaced through native methods, and
 * computeText returns the COM object's text form of the filter.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFilterCOM implements NoAutoScripting, IFilterCOM, IUnknown
{ 
  /**
   * Removes an item by reference. Index-based replacement goes through put_FieldRangeItems.
   */
  public native void removeFieldRangeItem(IFieldRangeItemCOM fieldRangeItem);
  public native int get_FieldRangeItemCount();
  public native void addFieldRangeItem(IFieldRangeItemCOM fieldRangeItem);
  public native IFieldRangeItemCOM get_FieldRangeItems(int index);
  public native void put_FieldRangeItems(int index, IFieldRangeItemCOM value);
  /**
   * Free editing text is stored separately from the field range items.
   */
  public native String get_FreeEditingText();
  public native void put_FreeEditingText(String freeEditingText);
  public native String computeText();
  public native String get_Name();
  public native void put_Name(String name);
  

// CLSID: 497274CE-E527-11D1-BC50-00A0C95A8527
  public static final _Guid clsid = 
new _Guid(
        (int)(0x497274CE),        (short)(0xE527),        (short)(0x11D1),
        (byte)(0xBC),(byte)(0x50),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0x5A),(byte)(0x85),(byte)(0x27)
);

}
