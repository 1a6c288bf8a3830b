/*
 * A named filter that keeps an indexed list of range items, edited by add, remove and index-based
 * get and put, plus a free-editing text and a computed text form.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFilterCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(1232237765, (short) -6873, (short) 4561, (byte) -68, (byte) 80, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract void removeFieldRangeItem(IFieldRangeItemCOM item);

  public abstract int get_FieldRangeItemCount();

  public abstract void addFieldRangeItem(IFieldRangeItemCOM item);

  /**
   * The index is a position in the item list; get_FieldRangeItemCount gives the number of items
   * that bounds it.
   */
  public abstract IFieldRangeItemCOM get_FieldRangeItems(int index);

  public abstract void put_FieldRangeItems(int index, IFieldRangeItemCOM item);

  public abstract String get_FreeEditingText();

  public abstract void put_FreeEditingText(String text);

  public abstract String computeText();

  public abstract String get_Name();

  public abstract void put_Name(String name);
}
