/*
 * Describes the outcome of an operation: an int result code, error and detail messages, a source
 * string and an arbitrary COM object. PreviousResult links each result to an earlier
 * IResultInfoCOM, so a caller can walk back through a chain of results with get_PreviousResult.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IDetailResultInfoCOM
  extends IResultInfoCOM
{
  public static final _Guid iid = new _Guid(-1117599933, (short)-5184, (short)4562, (byte)157, (byte)31, (byte)0, (byte)144, (byte)39, (byte)65, (byte)238, (byte)128);
  
  public abstract void put_Object(IUnknown value);
  
  public abstract String get_Source();
  
  public abstract void put_Source(String value);
  
  public abstract IResultInfoCOM get_PreviousResult();
  
  public abstract void put_PreviousResult(IResultInfoCOM value);
  
  public abstract String get_DetailMsg();
  
  public abstract void put_DetailMsg(String value);
  
  public abstract String get_ErrorMsg();
  
  public abstract void put_ErrorMsg(String value);
  
  public abstract int get_ResultCode();
  
  public abstract void put_ResultCode(int value);
  
  public abstract IUnknown get_Object();
}
