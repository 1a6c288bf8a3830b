/*
 * Request that changes a boolean data-definition property, carrying an ID, option flags and the
 * new value.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IModifyDataDefBooleanPropertyRequestCOM extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(864364465, (short) 11668, (short) 4562, (byte) -98, (byte) 67, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100);

  public abstract int get_ID();

  public abstract void put_ID(int id);

  public abstract int get_Options();

  public abstract void put_Options(int options);

  /**
   * The new value is exchanged as an int, not a boolean.
   */
  public abstract int get_NewBool();

  public abstract void put_NewBool(int newBool);
}
