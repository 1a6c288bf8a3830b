/*
 * Holds a data document's identity and content as get_/put_ pairs: name, file name, UID, an int
 * options value, an IDatabaseCOM and an IDataDefinitionCOM. ICubeViewDocumentCOM builds on it.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IDataDocumentCOM
  extends IBaseCOM
{
  public static final _Guid iid = new _Guid(1232237748, (short)-6873, (short)4561, (byte)188, (byte)80, (byte)0, (byte)160, (byte)201, (byte)90, (byte)133, (byte)39);
  
  public abstract void put_Options(int value);
  
  public abstract String get_Name();
  
  public abstract void put_DataDefinition(IDataDefinitionCOM value);
  
  public abstract void put_FileName(String value);
  
  public abstract void put_Database(IDatabaseCOM value);
  
  public abstract void put_UID(String value);
  
  public abstract IDatabaseCOM get_Database();
  
  public abstract String get_FileName();
  
  public abstract int get_Options();
  
  public abstract IDataDefinitionCOM get_DataDefinition();
  
  public abstract String get_UID();
  
  public abstract void put_Name(String value);
}
