/*
 * Wraps a section-visibility request whose values live on the COM object. ID and Options can be
 * read and set, while SectionType and Visible can only be read through this wrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CSetSectionVisibilityByTypeRequestCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISetSectionVisibilityByTypeRequestCOM
{
	public native int get_ID();
	/**
	 * Unlike the other properties, SectionType is returned as a 16-bit short.
	 */
	public native short get_SectionType();
	public native int get_Visible();
	public native int get_Options();
	public native void put_Options(int options);
	public native void put_ID(int id);

	public CSetSectionVisibilityByTypeRequestCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0xb9195454, (short)0x3863, (short)0x11d2, (byte)0xb5, (byte)0x38, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xb4, (byte)0x70, (byte)0x2d);
}
