/*
 * A request that names a data document in two ways, by a document path string and by a directory
 * item UID. Both are settable, alongside an int ID and options.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IFetchDataDocumentRequestCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(-1629729567, (short)1210, (short)4562, (byte)158, (byte)31, (byte)0, (byte)160, (byte)201, (byte)184, (byte)35, (byte)100);
  
  public abstract int get_ID();
  
  public abstract void put_ID(int value);
  
  public abstract String get_DocumentPath();
  
  public abstract String get_DirItemUID();
  
  public abstract int get_Options();
  
  public abstract void put_Options(int value);
  
  public abstract void put_DirItemUID(String value);
  
  public abstract void put_DocumentPath(String value);
}
