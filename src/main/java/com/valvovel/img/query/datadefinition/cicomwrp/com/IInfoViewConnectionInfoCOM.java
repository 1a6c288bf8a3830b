/*
 * Connection information that adds file name, user name and password properties to the base
 * connection-info interface, while connection type and linking permission are read-only.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IInfoViewConnectionInfoCOM extends IConnectionInfoCOM
{
  public static final _Guid iid = new _Guid(1643692659, (short) -8678, (short) 4561, (byte) -68, (byte) 79, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract void put_UserName(String userName);

  public abstract int get_ConnectionType();

  public abstract String get_FileName();

  public abstract void put_FileName(String fileName);

  /**
   * Linking permission is an int flag and has no setter here.
   */
  public abstract int get_AllowLinking();

  public abstract String get_Password();

  public abstract void put_Password(String password);

  public abstract String get_UserName();
}
