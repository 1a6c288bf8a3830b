package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CSummaryInfo;
import com.valvovel.img.query.datadefinition.ISummaryInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISummaryInfoCOM;

/**
 * COM view of the document summary; the preview flag crosses COM as 0 or 1.
 */
public final class CSummaryInfoCOMWrapper extends CCOMWrapperBase implements ISummaryInfoCOM
{
	public CSummaryInfoCOMWrapper(ISummaryInfo info) {
		super(info);
	}

	public CSummaryInfoCOMWrapper() {
		super(new CSummaryInfo());
	}

	public String get_ReportTitle() {
		return ((ISummaryInfo) m_Object).getReportTitle();
	}

	public void put_ReportTitle(String reportTitle) {
		((ISummaryInfo) m_Object).setReportTitle(reportTitle);
	}

	public String get_ReportSubject() {
		return ((ISummaryInfo) m_Object).getReportSubject();
	}

	public void put_ReportSubject(String reportSubject) {
		((ISummaryInfo) m_Object).setReportSubject(reportSubject);
	}

	public String get_ReportAuthor() {
		return ((ISummaryInfo) m_Object).getReportAuthor();
	}

	public void put_ReportAuthor(String reportAuthor) {
		((ISummaryInfo) m_Object).setReportAuthor(reportAuthor);
	}

	public String get_ReportKeywords() {
		return ((ISummaryInfo) m_Object).getReportKeywords();
	}

	public void put_ReportKeywords(String reportKeywords) {
		((ISummaryInfo) m_Object).setReportKeywords(reportKeywords);
	}

	public String get_ReportComments() {
		return ((ISummaryInfo) m_Object).getReportComments();
	}

	public void put_ReportComments(String reportComments) {
		((ISummaryInfo) m_Object).setReportComments(reportComments);
	}

	public int get_SaveWithPreview() {
		return ((ISummaryInfo) m_Object).isSaveWithPreview() ? 1 : 0;
	}

	public void put_SaveWithPreview(int saveWithPreview) {
		((ISummaryInfo) m_Object).setSaveWithPreview(saveWithPreview != 0);
	}
}
