/*
 * Descriptive report metadata: title, subject, author, keywords and comments strings, plus a
 * save-with-preview flag, all read-write.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ISummaryInfoCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x8AADAE11, (short)0xE2EE, (short)0x11D2, (byte)0x9E, (byte)0xB0, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x86, (byte)0xF9, (byte)0xC7);
	public String get_ReportComments();
	public String get_ReportSubject();
	public void put_ReportSubject(String reportSubject);
	public void put_ReportComments(String reportComments);
	/**
	 * The preview flag is an int rather than a boolean, so callers set it with an integer value.
	 */
	public int get_SaveWithPreview();
	public void put_SaveWithPreview(int saveWithPreview);
	public String get_ReportAuthor();
	public void put_ReportAuthor(String reportAuthor);
	public String get_ReportKeywords();
	public void put_ReportKeywords(String reportKeywords);
	public String get_ReportTitle();
	public void put_ReportTitle(String reportTitle);
}
