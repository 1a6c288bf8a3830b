/*
 * Connection information for local connections, adding file name, user name, password and a DLL
 * name to the base connection-info interface, with a read-only connection type and linking flag.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface ILocalConnectionInfoCOM extends IConnectionInfoCOM
{
  public static final _Guid iid = new _Guid(1643692661, (short) -8678, (short) 4561, (byte) -68, (byte) 79, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract void put_UserName(String userName);

  public abstract int get_ConnectionType();

  public abstract String get_FileName();

  public abstract void put_FileName(String fileName);

  public abstract int get_AllowLinking();

  /**
   * The DLL name is a string property with both a getter and a setter.
   */
  public abstract String get_DLLName();

  public abstract String get_Password();

  public abstract void put_Password(String password);

  public abstract void put_DLLName(String dllName);

  public abstract String get_UserName();
}
