/*
 * Request to fetch a view of a report, holding the group and page to show, x and y offsets, an
 * export format, and a search string with its search path. Both constructors start the page at 1,
 * and every other value stays 0 or null until its setter runs.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

public class CFetchReportViewingRequest extends CRequestBase implements IFetchReportViewingRequest
{
  protected IGroupPath m_SearchPath;
  protected IGroupPath m_GroupPath;
  protected int m_PageN;
  protected int m_XOffset;
  protected int m_YOffset;
  /**
   * Export format code, kept as a plain int and 0 unless set.
   */
  protected int m_ExportFormat;
  protected String m_SearchString;

  public CFetchReportViewingRequest()
  {
    // Uses the base class's default constructor, unlike the second constructor, which passes a
    // caller-given id.
    super(); // Constructor
    m_PageN = 1;
  }

  public CFetchReportViewingRequest(int nId, IGroupPath groupPath)
  {
    super(nId); // Call super constructor
    m_PageN = 1;
    m_GroupPath = groupPath;
  }

  public IGroupPath getGroupPath()
  {
    return m_GroupPath;
  }

  public void setGroupPath(IGroupPath groupPath)
  {
    m_GroupPath = groupPath;
  }

  public int getPageN()
  {
    return m_PageN;
  }

  public void setPageN(int nPageN)
  {
    m_PageN = nPageN;
  }

  public String getSearchString()
  {
    return m_SearchString;
  }

  public void setSearchString(String sSearchString)
  {
    m_SearchString = sSearchString;
  }

  public IGroupPath getSearchPath()
  {
    return m_SearchPath;
  }

  public void setSearchPath(IGroupPath searchPath)
  {
    m_SearchPath = searchPath;
  }

  public int getXOffset()
  {
    return m_XOffset;
  }

  public void setXOffset(int nXOffset)
  {
    m_XOffset = nXOffset;
  }

  public int getYOffset()
  {
    return m_YOffset;
  }

  public void setYOffset(int nYOffset)
  {
    m_YOffset = nYOffset;
  }

  public int getExportFormat()
  {
    return m_ExportFormat;
  }

  public void setExportFormat(int nExportFormat)
  {
    m_ExportFormat = nExportFormat;
  }
}
