/*
 * Represents one node of a tree. Each node has a name, a first-record number, a record count and
 * an indexed collection of child ITotallerNodeCOM nodes. A caller walks the tree by reading
 * get_SubtotallerNodeCount and then fetching each child by index, repeating this on each child.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CTotallerNodeCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ITotallerNodeCOM
{
	public native int get_FirstRecordN();
	public native void put_FirstRecordN(int firstRecordN);
	public native int get_RecordCount();
	public native void put_RecordCount(int recordCount);
	/**
	 * Children are added and removed by passing the node object itself.
	 */
	public native void removeSubtotallerNode(ITotallerNodeCOM subtotallerNode);
	public native void addSubtotallerNode(ITotallerNodeCOM subtotallerNode);
	/**
	 * The index goes to native code without a bounds check in Java, so keep it below
	 * get_SubtotallerNodeCount.
	 */
	public native ITotallerNodeCOM get_SubtotallerNodes(int index);
	public native void put_SubtotallerNodes(int index, ITotallerNodeCOM subtotallerNodes);
	public native String get_Name();
	public native void put_Name(String name);
	public native int get_SubtotallerNodeCount();

	public CTotallerNodeCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x93a880f6, (short)0xef77, (short)0x11d1, (byte)0xaa, (byte)0x0c, (byte)0x58, (byte)0x91, (byte)0xa7, (byte)0x00, (byte)0x00, (byte)0x00);
}
