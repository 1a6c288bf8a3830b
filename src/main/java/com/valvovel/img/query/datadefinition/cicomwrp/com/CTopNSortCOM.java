/*
 * Carries the same field and direction accessors as the plain sort wrapper, plus
 * NIndividualGroups, DiscardOthers and NotInTopBottomName. All of these values are stored on the
 * COM object and reached through native calls.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CTopNSortCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ITopNSortCOM
{
	public native void put_Direction(int direction);
	public native IFieldCOM get_SortField();
	public native void put_SortField(IFieldCOM sortField);
	public native String get_NotInTopBottomName();
	public native void put_NotInTopBottomName(String notInTopBottomName);
	/**
	 * DiscardOthers is an int, not a boolean, so test it numerically.
	 */
	public native int get_DiscardOthers();
	public native void put_DiscardOthers(int discardOthers);
	/**
	 * This is an int with no range check on the Java side.
	 */
	public native int get_NIndividualGroups();
	public native void put_NIndividualGroups(int nIndividualGroups);
	public native int get_Direction();

	public CTopNSortCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x1a244910, (short)0xe935, (short)0x11d1, (byte)0xbc, (byte)0x50, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x5a, (byte)0x85, (byte)0x27);
}
