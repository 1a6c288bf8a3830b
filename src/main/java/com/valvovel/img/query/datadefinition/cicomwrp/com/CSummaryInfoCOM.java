/*
 * Holds report summary details: the title, subject, author, keywords and comments as strings, plus
 * SaveWithPreview as an int. Each value is read and written through native calls on the COM
 * object, with no Java fields.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CSummaryInfoCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISummaryInfoCOM
{
	public native String get_ReportComments();
	public native String get_ReportSubject();
	public native void put_ReportSubject(String reportSubject);
	public native void put_ReportComments(String reportComments);
	/**
	 * SaveWithPreview is an int, not a Java boolean, so callers compare it numerically.
	 */
	public native int get_SaveWithPreview();
	public native void put_SaveWithPreview(int saveWithPreview);
	public native String get_ReportAuthor();
	public native void put_ReportAuthor(String reportAuthor);
	public native String get_ReportKeywords();
	public native void put_ReportKeywords(String reportKeywords);
	public native String get_ReportTitle();
	public native void put_ReportTitle(String reportTitle);

	public CSummaryInfoCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x8aadae12, (short)0xe2ee, (short)0x11d2, (byte)0x9e, (byte)0xb0, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x86, (byte)0xf9, (byte)0xc7);
}
