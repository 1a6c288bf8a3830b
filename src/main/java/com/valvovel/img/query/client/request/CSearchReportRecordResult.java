/*
 * Reports where a record search landed: the group path of the match, its page number, the section
 * number within that page and a full-match flag. The values are stored as given, with no range
 * checks.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.CBase;
import com.valvovel.img.query.rowset.IGroupPath;

public class CSearchReportRecordResult extends CBase implements ISearchReportRecordResult {
    protected IGroupPath m_groupPath;
    /**
     * Kept as a short, so a page number above 32767 cannot be stored here.
     */
    protected short m_pageNumber;
    protected int m_sectionNumber;
    protected boolean m_bFullMatch;

    public CSearchReportRecordResult() {
        super();
        // do nothing
    }

    /**
     * The full-match flag is not taken by this constructor and stays false until setFullMatch is
     * called.
     */
    public CSearchReportRecordResult(IGroupPath groupPath, short pageNumber, int sectionNumber) {
        m_groupPath = groupPath;
        m_pageNumber = pageNumber;
        m_sectionNumber = sectionNumber;
    }

    public IGroupPath getGroupPath() { return m_groupPath; }

    public void setGroupPath(IGroupPath groupPath) { m_groupPath = groupPath; }

    public short getPageNumber() { return m_pageNumber; }

    public void setPageNumber(short pageNumber) { m_pageNumber = pageNumber; }

    public int getSectionNumber() { return m_sectionNumber; }

    public void setSectionNumber(int sectionNumber) { m_sectionNumber = sectionNumber; }

    public boolean getFullMatch() { return m_bFullMatch; }

    public void setFullMatch(boolean bFullMatch) { m_bFullMatch = bFullMatch; }
}
