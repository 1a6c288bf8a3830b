/*
 * Models a database as two collections, tables and the links between them. Each collection has a
 * count, indexed get and put, add and remove. The database also has a name and SQL text. Fields
 * are reached through it either by table name and field name together or by a single ID string.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IDatabaseCOM
  extends ITableCollectionCOM
{
  public static final _Guid iid = new _Guid(1232237744, (short)-6873, (short)4561, (byte)188, (byte)80, (byte)0, (byte)160, (byte)201, (byte)90, (byte)133, (byte)39);
  
  public abstract ITableCOM findTable(String name);
  
  public abstract int get_TableLinkCount();
  
  public abstract int get_TableCount();
  
  public abstract void removeTable(ITableCOM tableX);
  
  public abstract IFieldCOM findFieldByID(String tableFieldIDString);
  
  public abstract void removeTableLink(ITableLinkCOM tableLinkX);
  
  public abstract void addTable(ITableCOM table);
  
  /**
   * findFieldByID takes one identifier string, named for both table and field, instead of the two
   * names findField needs.
   */
  public abstract IFieldCOM findField(String tableName, String fieldName);
  
  public abstract ITableLinkCOM get_TableLinks(int index);
  
  public abstract void put_TableLinks(int index, ITableLinkCOM value);
  
  public abstract String get_Name();
  
  public abstract void put_Name(String value);
  
  public abstract ITableCOM get_Tables(int index);
  
  public abstract void put_Tables(int index, ITableCOM value);
  
  public abstract void addTableLink(ITableLinkCOM newTableLink);
  
  public abstract void put_SQLText(String value);
  
  public abstract String get_SQLText();
}
