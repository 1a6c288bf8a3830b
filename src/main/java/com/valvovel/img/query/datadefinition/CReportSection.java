/*
 * Settings of one report section: a packed section code, a background colour, and on/off flags for
 * paging, visibility, blank suppression, underlay and area display. A new section is visible and
 * shows its area, and every other flag starts false. The colour and the code start at 0. The
 * static helpers pack a section type, a group number and a section number into one int and unpack
 * them again.
 */
package com.valvovel.img.query.datadefinition;

public class CReportSection extends CBase implements IReportSection
{
  // Section Type
  protected int m_SectionCode;
  // Background color
  protected int m_BackgroundColor;
  // Boolean Flags
  protected boolean m_Visible;
  protected boolean m_NewPageAfter;
  protected boolean m_NewPageBefore;
  protected boolean m_KeepTogether;
  protected boolean m_SuppressBlankSection;
  protected boolean m_ResetPageNumberAfter;
  protected boolean m_PrintAtBottomOfPage;
  protected boolean m_UnderlaySection;
  protected boolean m_ShowArea;

  // Members constructor
  public CReportSection()
  {
    m_Visible = true;
    m_NewPageAfter = false;
    m_NewPageBefore = false;
    m_KeepTogether = false;
    m_SuppressBlankSection = false;
    m_ResetPageNumberAfter = false;
    m_PrintAtBottomOfPage = false;
    m_UnderlaySection = false;
    m_ShowArea = true;
  }

  // Section Identifier Helpers: code = type * 1000 + section * 25 + group
  public static int MakeSectionCode(int nSectionType, int nGroupN, int nSectionN)
  {
    // Arguments come as type, group, section. The group is reduced modulo 25 and the section
    // modulo 40, so together they fill 0 to 999 below the type's thousands. Example: type 2, group
    // 3, section 4 gives 2000 + 3 + 4*25 = 2103.
    return (nSectionType*1000) + (nGroupN%25) + (nSectionN%40)*25;
  }

  public static int GetSectionType(int nSectionCode)
  {
    // For 2103 this gives 2103 / 1000 = 2.
    return nSectionCode/1000;
  }

  public static int GetGroupN(int nSectionCode)
  {
    // For 2103 this gives 3, since 2103 = 84*25 + 3.
    return nSectionCode%25;
  }

  public static int GetSectionN(int nSectionCode)
  {
    // For 2103, 2103 / 25 = 84, and 84 % 40 = 4.
    return (nSectionCode/25)%40;
  }

  // Section Code
  public int getSectionCode()
  {
    return m_SectionCode;
  }
  public void setSectionCode(int sectionCode)
  {
    m_SectionCode = sectionCode;
  }

  // Visibility
  public boolean isVisible()
  {
    return m_Visible;
  }
  public void setVisible(boolean visible)
  {
    m_Visible = visible;
  }

  // New Page After
  public boolean isNewPageAfter()
  {
    return m_NewPageAfter;
  }
  public void setNewPageAfter(boolean newPageAfter)
  {
    m_NewPageAfter = newPageAfter;
  }

  // New Page Before
  public boolean isNewPageBefore()
  {
    return m_NewPageBefore;
  }
  public void setNewPageBefore(boolean newPageBefore)
  {
    m_NewPageBefore = newPageBefore;
  }

  // Keep Together
  public boolean isKeepTogether()
  {
    return m_KeepTogether;
  }
  public void setKeepTogether(boolean keepTogether)
  {
    m_KeepTogether = keepTogether;
  }

  // Suppress Blank Section
  public boolean isSuppressBlankSection()
  {
    return m_SuppressBlankSection;
  }
  public void setSuppressBlankSection(boolean suppressBlankSection)
  {
    m_SuppressBlankSection = suppressBlankSection;
  }

  // Reset Page Number After
  public boolean isResetPageNumberAfter()
  {
    return m_ResetPageNumberAfter;
  }
  public void setResetPageNumberAfter(boolean resetPageNumberAfter)
  {
    m_ResetPageNumberAfter = resetPageNumberAfter;
  }

  // Print At Bottom Of Page
  public boolean isPrintAtBottomOfPage()
  {
    return m_PrintAtBottomOfPage;
  }
  public void setPrintAtBottomOfPage(boolean printAtBottomOfPage)
  {
    m_PrintAtBottomOfPage = printAtBottomOfPage;
  }

  // Background color
  public int getBackgroundColor()
  {
    return m_BackgroundColor;
  }
  public void setBackgroundColor(int color)
  {
    m_BackgroundColor = color;
  }

  // Underlay Section
  public boolean isUnderlaySection()
  {
    return m_UnderlaySection;
  }
  public void setUnderlaySection(boolean underlaySection)
  {
    m_UnderlaySection = underlaySection;
  }

  // Show Area
  public boolean isShowArea()
  {
    return m_ShowArea;
  }
  public void setShowArea(boolean showArea)
  {
    m_ShowArea = showArea;
  }
}
