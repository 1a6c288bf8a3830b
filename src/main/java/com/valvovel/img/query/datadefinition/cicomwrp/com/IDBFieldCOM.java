/*
 * Extends the generic field interface with getTableName, which is a plain method like getLongName
 * rather than a get_/put_ property pair. Every other member repeats IFieldCOM exactly, so a field
 * reached through either type exposes the same accessors.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IDBFieldCOM
  extends IFieldCOM
{
  public static final _Guid iid = new _Guid(1309189011, (short)-8704, (short)4561, (byte)188, (byte)79, (byte)0, (byte)160, (byte)201, (byte)90, (byte)133, (byte)39);
  
  public abstract String getTableName();
  
  public abstract String get_Separator();
  
  public abstract void put_Qualifier(String value);
  
  public abstract void put_Length(int value);
  
  public abstract int get_FieldType();
  
  public abstract String getLongName();
  
  public abstract void put_Type(int value);
  
  public abstract void put_Name(String value);
  
  public abstract int get_Length();
  
  public abstract void put_Separator(String value);
  
  public abstract String get_Qualifier();
  
  public abstract String get_Name();
  
  public abstract int get_Type();
}
