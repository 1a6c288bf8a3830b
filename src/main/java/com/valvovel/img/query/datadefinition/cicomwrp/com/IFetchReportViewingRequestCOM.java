/*
 * Describes what to view or export from a report: a page number, X and Y offsets, an int export
 * format, a search string, a search path and a group path, along with ID and options. Each is its
 * own get_/put_ pair and can be set independently.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IFetchReportViewingRequestCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(-77242399, (short)384, (short)4562, (byte)188, (byte)88, (byte)0, (byte)160, (byte)201, (byte)200, (byte)70, (byte)8);
  
  public abstract void put_PageN(int value);
  
  public abstract int get_ID();
  
  public abstract void put_YOffset(int value);
  
  public abstract int get_YOffset();
  
  public abstract String get_SearchString();
  
  public abstract void put_SearchString(String value);
  
  public abstract void put_Options(int value);
  
  public abstract int get_ExportFormat();
  
  public abstract void put_ExportFormat(int value);
  
  public abstract int get_Options();
  
  /**
   * SearchPath and GroupPath have the same type, IGroupPathCOM, but are separate properties that
   * do not share state through this interface.
   */
  public abstract IGroupPathCOM get_SearchPath();
  
  public abstract void put_SearchPath(IGroupPathCOM value);
  
  public abstract int get_PageN();
  
  public abstract void put_XOffset(int value);
  
  public abstract int get_XOffset();
  
  public abstract void put_GroupPath(IGroupPathCOM value);
  
  public abstract IGroupPathCOM get_GroupPath();
  
  public abstract void put_ID(int value);
}
