/*
 * Request interface that adds a group path, a record number and a search formula to the base
 * request fields.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

public interface ISearchReportRecordRequest extends IRequestBase
{
	public IGroupPath getGroupPath();
	public int getRecordNumber();
	public String getSearchFormula();

} // end ISearchReportRecordRequest
