/*
 * Wraps a COM database description with indexed tables and table links, a name and SQL text.
 * Tables and links are walked with their count and indexed getters and changed with add, remove or
 * indexed put. findTable finds a table by name. findField finds a field by table name and field
 * name together, and findFieldByID finds one from a single ID string.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDatabaseCOM extends Object implements IUnknown, NoAutoScripting , IDatabaseCOM
{

	static public final _Guid clsid = 
		new _Guid(0x497274b1,(short)0xe527,(short)0x11d1,(byte)0xbc,(byte)0x50,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);


	public native int get_TableCount();


	public native ITableCOM get_Tables(int  index);
	public native void put_Tables(int  index, ITableCOM  table);


	public native void addTable(ITableCOM  table);
	public native void removeTable(ITableCOM  table);
	public native int get_TableLinkCount();


	public native ITableLinkCOM get_TableLinks(int  index);
	public native void put_TableLinks(int  index, ITableLinkCOM  tableLink);


	public native void addTableLink(ITableLinkCOM  tableLink);
	public native void removeTableLink(ITableLinkCOM  tableLink);
	public native String get_Name();
	public native void put_Name(String  value);

	public native ITableCOM findTable(String  name);
	public native IFieldCOM findField(String  tableName, String  fieldName);
	public native IFieldCOM findFieldByID(String  id);
	public native String get_SQLText();
	public native void put_SQLText(String  value);

}
