package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.rowset.IGroupPath;

/**
 * Always bundled inside the request result as result object(s).
 */
public interface ISearchReportRecordResult extends IBase {
    /**
     * Always returned inside the request result.
     */
    public IGroupPath getGroupPath();

    /**
     * Set the group/record path identifying the record with the matching search
     * text.
     */
    public void setGroupPath(IGroupPath grpPth);

    /**
     * The page number is one-based, and it is a short, so it cannot exceed 32767.
     */
    public short getPageNumber();

    /**
     * @note the page number of the section in which the found section reside, 
     *       always 1-based
     */
    public void setPageNumber(short secPageNum);

    /**
     * @note the section number of the found section within its containing page
     */
    public int getSectionNumber();

    public void setSectionNumber(int secNum);

    /**
     * Only the server sets this, during the search.
     */
    public boolean getFullMatch();

    /**
     * Note that this flag is set by the method when doing the search on the
     * server
     */
    public void setFullMatch(boolean fulMatch);
}
