/*
 * A request naming one report object through an IReportObjectIdentifierCOM and carrying text, an
 * int text width, an int ID and an int options value, all readable and writable.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IEditTextObjectRequestCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(-1600340656, (short)-9261, (short)4562, (byte)180, (byte)63, (byte)0, (byte)160, (byte)201, (byte)238, (byte)154, (byte)126);
  
  public abstract IReportObjectIdentifierCOM get_ReportObjectIdentifier();
  
  public abstract void put_ReportObjectIdentifier(IReportObjectIdentifierCOM value);
  
  public abstract int get_ID();
  
  public abstract void put_ID(int value);
  
  /**
   * TextWidth is a plain int, and this interface gives it no unit.
   */
  public abstract int get_TextWidth();
  
  public abstract void put_TextWidth(int value);
  
  public abstract int get_Options();
  
  public abstract void put_Options(int value);
  
  public abstract String get_Text();
  
  public abstract void put_Text(String value);
}
