package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

/**
 * @note Used to indicate a search starting at a groupPath or record position
 * within a groupPath and stopping when a record is found where the searchText
 * formula evaluates to true
 */
public interface ISearchReportRecordRequest extends IRequestBase {
    /**
     * Descriptive object specifying which the search is to start.  Not
     * restrictive on the result which is returned -- may be a following or
     * preceding section.
     * 
     * @return groupPath or null if start of document, no expected.
     */
    public IGroupPath getSearchContextGroupPath();

    /**
     * Null means the search starts at the beginning of the document. A hit may fall before or
     * after this context.
     */
    public void setSearchContextGroupPath(IGroupPath grpPthSearchContext);

    /**
     * Descriptive object specifying where the search is to start within
     * the search context data row.
     * @return non-null groupPath
     */
    public IGroupPath getGroupPath();

    /**
     * This path must not be null.
     */
    public void setGroupPath(IGroupPath groupPath);

    /**
     * 
     * @return one-based record number in the search context.  0 is allowed in
     *         case searchCtxGrpPth identifies the 1st group, since records
     *         within this group cannot be identified.
     */
    public int getRecordNumber();

    public void setRecordNumber(int recordNum);

    /**
     * @note the formula is of the format used in record selection -- just the
     *       search criteria without the {} brackets or any fields
     */
    public String getSearchFormula();

    /**
     * Takes only the selection criteria, without {} brackets or field references.
     */
    public void setSearchFormula(String searchFormula);
}
