/*
 * Adapts an ISearchReportRecordRequest for COM callers. Each constructor passes the request to the
 * base class, and each accessor casts the base-held m_Object to ISearchReportRecordRequest. ID and
 * Options can be read and written; the search formula, record number and both group paths can only
 * be read through this wrapper. Group paths are returned as COM wrappers built by
 * CCOMWrapperBase.NewCOMWrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSearchReportRecordRequest;
import com.valvovel.img.query.client.request.ISearchReportRecordRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISearchReportRecordRequestCOM;

public final class CSearchReportRecordRequestCOMWrapper extends CCOMWrapperBase implements
    ISearchReportRecordRequestCOM
{

    public int get_ID()
    {
        return ((ISearchReportRecordRequest)m_Object).getID();
    }

    public void put_ID(int id)
    {
        ((ISearchReportRecordRequest)m_Object).setID(id);
    }

    public IGroupPathCOM get_SearchContextGroupPath()
    {
        // Reads the search context group path, which comes from a different getter than
        // get_GroupPath, and casts the wrapped result to IGroupPathCOM.
        return (IGroupPathCOM)CCOMWrapperBase.NewCOMWrapper(((ISearchReportRecordRequest)m_Object).getSearchContextGroupPath());
    }

    public CSearchReportRecordRequestCOMWrapper(ISearchReportRecordRequest iSearchReportRecordRequest)
    {
        super(iSearchReportRecordRequest);
    }

    public String get_SearchFormula()
    {
        return ((ISearchReportRecordRequest)m_Object).getSearchFormula();
    }

    public CSearchReportRecordRequestCOMWrapper()
    {
        // Wraps a newly created CSearchReportRecordRequest.
        super(new CSearchReportRecordRequest());
    }

    public int get_RecordNumber()
    {
        return ((ISearchReportRecordRequest)m_Object).getRecordNumber();
    }

    public int get_Options()
    {
        return ((ISearchReportRecordRequest)m_Object).getOptions();
    }

    public void put_Options(int options)
    {
        ((ISearchReportRecordRequest)m_Object).setOptions(options);
    }

    public IGroupPathCOM get_GroupPath()
    {
        // Casting to IGroupPathCOM throws ClassCastException if NewCOMWrapper yields an object
        // that does not implement it.
        return (IGroupPathCOM)CCOMWrapperBase.NewCOMWrapper(((ISearchReportRecordRequest)m_Object).getGroupPath());
    }

}
