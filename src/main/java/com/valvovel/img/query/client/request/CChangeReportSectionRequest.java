/*
 * Request to change one report section's settings, such as background color, visibility and page
 * breaking, each kept as a number. The no-argument constructor gives each setting a start value,
 * -2 for the background and -1 for every short flag, and any setting the caller leaves alone keeps
 * it. The identifier constructor runs that one first, while the section modifier starts at 0 and
 * the identifier at null.
 */
package com.valvovel.img.query.client.request;

public class CChangeReportSectionRequest extends CRequestBase
												  implements IChangeReportSectionRequest
{
  /**
   * Names the section to change; it is set by the second constructor or by its setter.
   */
  IReportObjectIdentifier m_reportSectionIdentifier;
  /**
   * Section modifier, passed through as given and not checked by this class.
   */
  short m_sectionModifier;
  int   m_background;
  short m_visible;
  short m_newPageBefore;
  short m_newPageAfter;
  short m_keepTogether;
  short m_suppressBlankSection;
  short m_resetPageNAfter;
  short m_printAtBottomOfPage;
  public CChangeReportSectionRequest()
  {
    super(DataRequestType.changeReportSection);   // Constructor
    m_background = -2;
    m_visible = -1;
    m_newPageBefore = -1;
    m_newPageAfter	= -1;
    m_keepTogether	= -1;
    m_suppressBlankSection = -1;
    m_resetPageNAfter = -1;
    m_printAtBottomOfPage = -1;
  }
  public CChangeReportSectionRequest(IReportObjectIdentifier roid)
  {
    this();            // Call above constructor, then...
    m_reportSectionIdentifier = roid;
  }

  public IReportObjectIdentifier getReportSectionIdentifier()
  {
    return m_reportSectionIdentifier;
  }

  public void setReportSectionIdentifier(IReportObjectIdentifier identifier)
  {
    m_reportSectionIdentifier = identifier;
  }

  public short getSectionModifier()
  {
    return m_sectionModifier;
  }
  public void setSectionModifier(short nSection)
  {
    m_sectionModifier = nSection;
  }

  public int getBackgroundColor()
  {
    return m_background;
  }
  /**
   * The color is stored as an int without checking and overwrites the -2 start value.
   */
  public void setBackgroundColor(int color)
  {
    m_background = color;
  }

  public short getVisible()
  {
    return m_visible;
  }
  /**
   * Visibility and the page-break flags are shorts stored as given, and this class attaches no
   * meaning to any value beyond the start values.
   */
  public void setVisible(short nVisible)
  {
    m_visible = nVisible;
  }

  public short getNewPageBefore()
  {
    return m_newPageBefore;
  }
  public void setNewPageBefore(short nNewPageBefore)
  {
    m_newPageBefore = nNewPageBefore;
  }

  public short getNewPageAfter()
  {
    return m_newPageAfter;
  }
  public void setNewPageAfter(short nNewPageAfter)
  {
    m_newPageAfter = nNewPageAfter;
  }

  public short getKeepTogether()
  {
    return m_keepTogether;
  }
  public void setKeepTogether(short nKeepTogether)
  {
    m_keepTogether = nKeepTogether;
  }

  public short getSuppressBlankSection()
  {
    // Always -1, regardless of the stored value.
    return (short)-1;
  }
  public void setSuppressBlankSection(short nSuppressBlankSection)
  {
    m_suppressBlankSection = nSuppressBlankSection;
  }

  public short getResetPageNAfter()
  {
    return m_resetPageNAfter;
  }
  public void setResetPageNAfter(short nResetPageNAfter)
  {
    m_resetPageNAfter = nResetPageNAfter;
  }

  public short getPrintAtBottomOfPage()
  {
    return m_printAtBottomOfPage;
  }
  public void setPrintAtBottomOfPage(short nPrintAtBottomOfPage)
  {
    m_printAtBottomOfPage = nPrintAtBottomOfPage;
  }
}
