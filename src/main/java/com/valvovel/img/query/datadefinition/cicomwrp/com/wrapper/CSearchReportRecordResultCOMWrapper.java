/*
 * Exposes the outcome of a report record search as COM accessors: page number, section number, a
 * full-match flag and a group path. Each constructor passes the result to the base class, and each
 * accessor casts the base-held m_Object to ISearchReportRecordResult. The flag travels as an int,
 * and the group path travels as a COM wrapper that is wrapped on the way out and unwrapped on the
 * way in.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSearchReportRecordResult;
import com.valvovel.img.query.client.request.ISearchReportRecordResult;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISearchReportRecordResultCOM;
import com.valvovel.img.query.rowset.IGroupPath;

public final class CSearchReportRecordResultCOMWrapper extends CCOMWrapperBase implements
    ISearchReportRecordResultCOM
{

    public CSearchReportRecordResultCOMWrapper(ISearchReportRecordResult iSearchReportRecordResult)
    {
        super(iSearchReportRecordResult);
    }

    public CSearchReportRecordResultCOMWrapper()
    {
        super(new CSearchReportRecordResult());
    }

    public short get_PageNumber()
    {
        // The page number is a short on both sides, so it passes through without widening or
        // narrowing.
        return ((ISearchReportRecordResult)m_Object).getPageNumber();
    }

    public void put_PageNumber(short pageNumber)
    {
        ((ISearchReportRecordResult)m_Object).setPageNumber(pageNumber);
    }

    public int get_FullMatch()
    {
        // Returns 1 for a full match and 0 otherwise.
        return ((ISearchReportRecordResult)m_Object).getFullMatch() ? 1 : 0;
    }

    /**
     * Any nonzero value sets the flag; put_FullMatch(5) then get_FullMatch returns 1.
     */
    public void put_FullMatch(int fullMatch)
    {
        ((ISearchReportRecordResult)m_Object).setFullMatch(fullMatch != 0);
    }

    public int get_SectionNumber()
    {
        return ((ISearchReportRecordResult)m_Object).getSectionNumber();
    }

    public void put_SectionNumber(int sectionNumber)
    {
        ((ISearchReportRecordResult)m_Object).setSectionNumber(sectionNumber);
    }

    public IGroupPathCOM get_GroupPath()
    {
        return (IGroupPathCOM)CCOMWrapperBase.NewCOMWrapper(((ISearchReportRecordResult)m_Object).getGroupPath());
    }

    /**
     * The argument must be an ICOMWrapperBase holding an IGroupPath; null fails with
     * NullPointerException at getObject, and any other object fails a cast.
     */
    public void put_GroupPath(IGroupPathCOM groupPath)
    {
        ((ISearchReportRecordResult)m_Object).setGroupPath((IGroupPath)((ICOMWrapperBase)groupPath).getObject());
    }

}
