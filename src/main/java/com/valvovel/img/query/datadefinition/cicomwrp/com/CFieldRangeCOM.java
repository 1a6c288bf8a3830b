/*
 * Java proxy for a COM field range. It holds a range field, an operation code, an inclusive flag,
 * a select-within-range flag and an indexed collection of field values. Values are managed with
 * addValue, removeValue, clearValues and indexed get/put, and get_ValueCount gives the size.
 * computeText asks the COM object for a text form of the range.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFieldRangeCOM implements NoAutoScripting, IFieldRangeCOM, IUnknown
{ 
  public native void clearValues();
  public native int get_Operation();
  public native void put_Operation(int operation);
  public native IFieldCOM get_RangeField();
  public native void put_RangeField(IFieldCOM rangeField);
  /**
   * Index-based access to the values. get_ValueCount is the only shown count for bounding the
   * index.
   */
  public native IFieldValueCOM get_Values(int index);
  public native void put_Values(int index, IFieldValueCOM value);
  /**
   * Removes a value by object reference rather than by index.
   */
  public native void removeValue(IFieldValueCOM value);
  public native void addValue(IFieldValueCOM value);
  public native int get_Inclusive();
  public native void put_Inclusive(int inclusive);
  public native String computeText();
  public native int get_SelectWithinRange();
  public native void put_SelectWithinRange(int selectWithinRange);
  public native int get_ValueCount();
  

// CLSID: 497274CB-E527-11D1-BC50-00A0C95A8527
  public static final _Guid clsid = 
new _Guid(
        (int)(0x497274CB),        (short)(0xE527),        (short)(0x11D1),
        (byte)(0xBC),(byte)(0x50),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0x5A),(byte)(0x85),(byte)(0x27)
);

}
