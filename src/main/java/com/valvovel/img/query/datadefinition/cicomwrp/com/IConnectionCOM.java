/*
 * A named data connection with a location, holding tables, the links between them and a
 * DetailFetched flag. Through ITableCollectionCOM it belongs with the table collections, and both
 * of its lists follow the same pattern of count, indexed get/put, and add and remove by value.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IConnectionCOM extends ITableCollectionCOM
{
	public final static _Guid iid = new _Guid(0xe95bfe25,(short)0xdedc,(short)0x11d1,(byte)0xbc,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);

	public abstract  String get_Name();
	public abstract  void put_Name(String bstrValue);
	public abstract  String get_Location();
	public abstract  void put_Location(String bstrValue);
	public abstract  int get_TableCount();
	public abstract  ITableCOM get_Tables(int index);
	public abstract  void put_Tables(int index,ITableCOM rhs);
	/**
	 * Table links are kept in their own list, apart from the tables they join.
	 */
	public abstract  int get_TableLinkCount();
	public abstract  ITableLinkCOM get_TableLinks(int index);
	public abstract  void put_TableLinks(int index,ITableLinkCOM rhs);
	/**
	 * DetailFetched is an int flag that put_DetailFetched sets directly.
	 */
	public abstract  int get_DetailFetched();
	public abstract  void put_DetailFetched(int fValue);
	public abstract  void addTable(ITableCOM value);
	public abstract  void removeTable(ITableCOM value);
	public abstract  void addTableLink(ITableLinkCOM value);
	public abstract  void removeTableLink(ITableLinkCOM value);
}
