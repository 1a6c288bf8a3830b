/*
 * Result object with a settable page number, held as a short, and a settable section number.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IBase;

public interface ISearchReportRecordResult extends IBase
{
	public short getPageNumber();
	public void setPageNumber(short aPageNumber);
	
	public int getSectionNumber();
	public void setSectionNumber(int aSectionNumber);

} // end ISearchReportRecordResult
