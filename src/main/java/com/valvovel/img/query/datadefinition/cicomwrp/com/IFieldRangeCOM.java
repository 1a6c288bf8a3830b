/*
 * A range condition on one field. It holds the field, an int operation, int inclusive and
 * select-within-range flags, and a list of IFieldValueCOM values. The list has a count, indexed
 * get and put, add, removal by value and clearValues. computeText returns a String produced by the
 * implementation.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFieldRangeCOM
  extends IUnknown
{
  public static final _Guid iid = new _Guid(1232237761, (short)-6873, (short)4561, (byte)188, (byte)80, (byte)0, (byte)160, (byte)201, (byte)90, (byte)133, (byte)39);
  
  public abstract void clearValues();
  
  public abstract int get_Operation();
  
  public abstract void put_Operation(int operation);
  
  public abstract IFieldCOM get_RangeField();
  
  public abstract void put_RangeField(IFieldCOM rangeField);
  
  public abstract IFieldValueCOM get_Values(int index);
  
  public abstract void put_Values(int index, IFieldValueCOM value);
  
  public abstract void removeValue(IFieldValueCOM value);
  
  public abstract void addValue(IFieldValueCOM value);
  
  public abstract int get_Inclusive();
  
  public abstract void put_Inclusive(int inclusive);
  
  public abstract String computeText();
  
  public abstract int get_SelectWithinRange();
  
  public abstract void put_SelectWithinRange(int selectWithinRange);
  
  public abstract int get_ValueCount();
}
