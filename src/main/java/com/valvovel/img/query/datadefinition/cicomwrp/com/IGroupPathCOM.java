/*
 * An ordered path of int elements with vector-like access through size, elementAt, setElementAt
 * and addElement, and conversion to and from a string form.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IGroupPathCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(-1817673483, (short) -4233, (short) 4561, (byte) -86, (byte) 12, (byte) 88, (byte) -111, (byte) -89, (byte) 0, (byte) 0, (byte) 0);

  public abstract String convertToString();

  public abstract int size();

  /**
   * The index is a position below size(); addElement appends at the end.
   */
  public abstract int elementAt(int index);

  public abstract void setElementAt(int index, int element);

  public abstract void addElement(int element);

  public abstract void convertFromString(String path);
}
