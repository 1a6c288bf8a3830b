/*
 * A node in a tree of totallers. Each node has a name, a first record number and a record count,
 * plus child nodes of the same type managed with add, remove, count and indexed access.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ITotallerNodeCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x93A880F4, (short)0xEF77, (short)0x11D1, (byte)0xAA, (byte)0x0C, (byte)0x58, (byte)0x91, (byte)0xA7, (byte)0x00, (byte)0x00, (byte)0x00);
	public int get_FirstRecordN();
	public void put_FirstRecordN(int firstRecordN);
	public int get_RecordCount();
	public void put_RecordCount(int recordCount);
	/**
	 * Child nodes are themselves ITotallerNodeCOM, so the tree can nest to any depth, and removal
	 * takes the node object rather than an index.
	 */
	public void removeSubtotallerNode(ITotallerNodeCOM subtotallerNode);
	public void addSubtotallerNode(ITotallerNodeCOM subtotallerNode);
	/**
	 * The index is bounded by get_SubtotallerNodeCount.
	 */
	public ITotallerNodeCOM get_SubtotallerNodes(int index);
	public void put_SubtotallerNodes(int index, ITotallerNodeCOM value);
	public String get_Name();
	public void put_Name(String name);
	public int get_SubtotallerNodeCount();
}
