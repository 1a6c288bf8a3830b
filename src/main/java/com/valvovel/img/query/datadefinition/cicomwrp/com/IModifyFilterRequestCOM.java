/*
 * Request to modify a filter, holding new and old objects as IUnknown references, along with an
 * ID, options, an append flag and a read-only text.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IModifyFilterRequestCOM extends IModifyObjectRequestCOM
{
  public static final _Guid iid = new _Guid(-1553902201, (short) -1028, (short) 4561, (byte) -86, (byte) 26, (byte) -64, (byte) 53, (byte) 15, (byte) 0, (byte) 0, (byte) 0);

  /**
   * Objects are typed as IUnknown, so the concrete interface must be obtained by casting before
   * use.
   */
  public abstract void put_Object(IUnknown object);

  public abstract IUnknown get_OldObject();

  public abstract void put_OldObject(IUnknown oldObject);

  public abstract int get_ID();

  public abstract void put_ID(int id);

  /**
   * Append is an int flag with its own get_/put_ pair.
   */
  public abstract int get_Append();

  public abstract void put_Append(int append);

  public abstract int get_Options();

  public abstract void put_Options(int options);

  public abstract String get_Text();

  public abstract IUnknown get_Object();
}
