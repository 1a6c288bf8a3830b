/*
 * Describes a record search in a report document under the searchReportRecord type code: a search
 * context group path, the group path where the search starts, a record number and the search
 * formula. Both constructors set the same type code; the no-argument one leaves the group paths
 * and formula null and the record number 0 until the setters fill them.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

public class CSearchReportRecordRequest extends CRequestBase implements ISearchReportRecordRequest {
    protected IGroupPath m_grpPthSearchContext;
    protected IGroupPath m_groupPath;
    protected int m_recordNum;
    protected String m_searchFormula;

    public CSearchReportRecordRequest() {
        super(DataRequestType.searchReportRecord);
    }

    /**
     * The searchText argument is stored as the search formula that getSearchFormula returns.
     */
    public CSearchReportRecordRequest(IGroupPath searchContextGroupPath, IGroupPath groupPath, int recordNum,
                                      String searchText) {
        super(DataRequestType.searchReportRecord);
        m_grpPthSearchContext = searchContextGroupPath;
        m_groupPath = groupPath;
        m_recordNum = recordNum;
        m_searchFormula = searchText;
    }

    public IGroupPath getSearchContextGroupPath() { return m_grpPthSearchContext; }

    public void setSearchContextGroupPath(IGroupPath searchCtxGrpPth) { m_grpPthSearchContext = searchCtxGrpPth; }

    public IGroupPath getGroupPath() { return m_groupPath; }

    public void setGroupPath(IGroupPath groupPath) { m_groupPath = groupPath; }

    public int getRecordNumber() { return m_recordNum; }

    public void setRecordNumber(int recordNumber) { m_recordNum = recordNumber; }

    public String getSearchFormula() { return m_searchFormula; }

    public void setSearchFormula(String searchFormula) { m_searchFormula = searchFormula; }
}
