/*
 * Describes a summary field as a summarized IFieldCOM, an int operation code and an IGroupCOM. It
 * also has the same name, qualifier, separator, type, length and long-name accessors as the
 * special field wrapper. All values live on the COM object and pass through native calls.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CSummaryFieldCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISummaryFieldCOM
{
	public native IFieldCOM get_SummarizedField();
	public native void put_SummarizedField(IFieldCOM summarizedField);
	public native int get_Operation();
	public native void put_Operation(int operation);
	public native String getLongName();
	public native String get_Qualifier();
	public native void put_Qualifier(String qualifier);
	public native String get_Separator();
	public native void put_Separator(String separator);
	public native String get_Name();
	public native void put_Name(String name);
	public native int get_Type();
	public native void put_Type(int type);
	/**
	 * The group is held as a COM interface reference, not a copy.
	 */
	public native IGroupCOM get_Group();
	public native void put_Group(IGroupCOM group);
	public native int get_Length();
	public native void put_Length(int length);
	/**
	 * Like getLongName, FieldType has only a reader here, so a summary's field kind cannot be set
	 * through this wrapper.
	 */
	public native int get_FieldType();

	public CSummaryFieldCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x497274c9, (short)0xe527, (short)0x11d1, (byte)0xbc, (byte)0x50, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x5a, (byte)0x85, (byte)0x27);
}
