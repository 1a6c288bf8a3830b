/*
 * A field of a relational table that always reports itself as recurring.
 */
package com.valvovel.img.query.datadefinition;

/** Relational DB field 
 */

public class CDBField extends CField implements IDBField 
{
	public CDBField() 
	{
		super();
	}

	public CDBField(String sName, String sLabel, String sDelimiter, FieldValueType fieldValueType, int fieldType) 
	{
		super(sName, sLabel, sDelimiter, fieldValueType, fieldType);
	}

	public boolean isRecurringField()
	{
		return true;
	}

	public String getTableName() 
	{
		// The qualifier kept by the CField base serves as the table name.
		return getQualifier();
	}

}
