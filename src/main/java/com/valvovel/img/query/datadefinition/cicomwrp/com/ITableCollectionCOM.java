/*
 * A collection of tables and of the links joining them. Each of the two lists has add, remove,
 * count and indexed get and put.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ITableCollectionCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x6DAC4131, (short)0xEDE3, (short)0x11D1, (byte)0xBC, (byte)0x55, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xC8, (byte)0x46, (byte)0x08);
	public int get_TableLinkCount();
	public int get_TableCount();
	/**
	 * Tables and links are kept in separate lists, so removing a table here does not itself remove
	 * a link to it through this interface.
	 */
	public void removeTable(ITableCOM table);
	public void removeTableLink(ITableLinkCOM tableLink);
	public void addTable(ITableCOM table);
	public ITableLinkCOM get_TableLinks(int index);
	public void put_TableLinks(int index, ITableLinkCOM value);
	public ITableCOM get_Tables(int index);
	public void put_Tables(int index, ITableCOM value);
	public void addTableLink(ITableLinkCOM tableLink);
}
