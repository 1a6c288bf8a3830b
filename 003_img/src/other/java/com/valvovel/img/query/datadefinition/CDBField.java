/*
 * A field that belongs to a database table, whose table name is the qualifier held by the base
 * field.
 */
package com.valvovel.img.query.datadefinition;

public class CDBField extends CField implements IDBField
{
  public CDBField(){}
  public CDBField(String name, String longName, String tableName, FieldValueType type, int length)
  {
    // The table name is passed as the qualifier, which getTableName later returns.
    super(name, longName, tableName, type, length);
  }
  //// IDBFIELD
  public String getTableName()
  {
    return getQualifier();
  }
}
