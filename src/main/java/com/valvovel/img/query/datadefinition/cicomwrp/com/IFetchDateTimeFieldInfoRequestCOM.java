/*
 * Carries the same three read-write properties as the date and number field info requests: a
 * report object identifier, an int ID and an int options value.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IFetchDateTimeFieldInfoRequestCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(-1421832076, (short)-7662, (short)4562, (byte)180, (byte)73, (byte)0, (byte)160, (byte)201, (byte)238, (byte)154, (byte)126);
  
  public abstract IReportObjectIdentifierCOM get_ReportObjectIdentifier();
  
  public abstract void put_Options(int value);
  
  public abstract int get_Options();
  
  public abstract void put_ID(int value);
  
  public abstract void put_ReportObjectIdentifier(IReportObjectIdentifierCOM value);
  
  public abstract int get_ID();
}
