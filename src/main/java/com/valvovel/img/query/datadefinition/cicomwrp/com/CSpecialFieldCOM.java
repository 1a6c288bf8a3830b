/*
 * Describes a special field whose type, name, qualifier, separator, length and field type are held
 * on the COM object and reached through native calls. FieldType has only a getter, so a field's
 * kind cannot be set through this wrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CSpecialFieldCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISpecialFieldCOM
{
	public native int get_SpecialFieldType();
	public native void put_SpecialFieldType(int specialFieldType);
	/**
	 * This is a plain method rather than a get_ accessor, and it has no put_ counterpart.
	 */
	public native String getLongName();
	public native String get_Qualifier();
	public native void put_Qualifier(String qualifier);
	public native String get_Separator();
	public native void put_Separator(String separator);
	public native String get_Name();
	public native void put_Name(String name);
	public native int get_Type();
	public native void put_Type(int type);
	public native int get_Length();
	public native void put_Length(int length);
	public native int get_FieldType();

	public CSpecialFieldCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0xdefe7f42, (short)0x06e1, (short)0x11d2, (byte)0xbc, (byte)0x59, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xc8, (byte)0x46, (byte)0x08);
}
