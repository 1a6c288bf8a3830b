/*
 * The base field: name, qualifier, separator, type and length are get_/put_ properties, FieldType
 * is read-only, and getLongName is a plain method. IDBFieldCOM repeats these members and adds a
 * table name.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFieldCOM
  extends IUnknown
{
  public static final _Guid iid = new _Guid(1118892449, (short)-8695, (short)4561, (byte)188, (byte)79, (byte)0, (byte)160, (byte)201, (byte)90, (byte)133, (byte)39);
  
  public abstract String get_Separator();
  
  public abstract void put_Qualifier(String value);
  
  public abstract void put_Length(int value);
  
  /**
   * FieldType has only a getter, unlike Type, which can be changed through put_Type.
   */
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
