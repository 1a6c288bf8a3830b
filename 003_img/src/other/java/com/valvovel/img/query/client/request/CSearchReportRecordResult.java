/*
 * Holds where a record search landed: a page number and a section number, both 0 until they are
 * set.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.CBase;

public class CSearchReportRecordResult extends CBase
							implements ISearchReportRecordResult {

	/**
	 * Stored as a short, so page numbers above 32767 cannot be represented.
	 */
	protected short m_pageNumber;
	protected int m_sectionNumber;

	public CSearchReportRecordResult() { }

	public CSearchReportRecordResult(short pageNumber, int sectionNumber) {
		m_pageNumber = pageNumber;
		m_sectionNumber = sectionNumber;
	}

	public short getPageNumber() {
		return m_pageNumber;
	}

	public void setPageNumber(short pageNumber) {
		m_pageNumber = pageNumber;
	}

	public int getSectionNumber() {
		return m_sectionNumber;
	}

	public void setSectionNumber(int sectionNumber) {
		m_sectionNumber = sectionNumber;
	}
}
