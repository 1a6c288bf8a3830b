/*
 * Asks for a report record to be found from a group path, a record number and a search formula,
 * tagged with the searchReportRecord type code. Only getters are exposed, so the no-argument form
 * keeps a null path, a null formula and record 0.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

public class CSearchReportRecordRequest extends CRequestBase
				implements ISearchReportRecordRequest {

	protected IGroupPath m_groupPath;
	protected int m_recordNum;
	protected String m_searchFormula;

	public CSearchReportRecordRequest() {
		super(DataRequestType.searchReportRecord);
	}

	public CSearchReportRecordRequest(
		IGroupPath m_groupPath,
		int    recordNum,
		String searchFormula) {

		super(DataRequestType.searchReportRecord);

		// The first parameter has the same name as the field, so dropping this. would assign the
		// parameter to itself.
		this.m_groupPath       = m_groupPath;
		this.m_recordNum       = recordNum;
		this.m_searchFormula   = searchFormula;
	}


	public IGroupPath getGroupPath() {
		return m_groupPath;
	}

	public int getRecordNumber() {
		return m_recordNum;
	}

	public String getSearchFormula() {
		return m_searchFormula;
	}
}
