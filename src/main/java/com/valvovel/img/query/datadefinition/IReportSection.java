/*
 * Describes one report section: a section code taken from the constants below, together with
 * visibility, pagination, layout flags and a background color. Each setting is an independent
 * getter and setter pair.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IReportSection Java interface class.
 */
public interface IReportSection extends IBase {
/**
 * Section codes run 1 to 5, then 7 and 8. No constant here has the value 6.
 */
public static final int ReportHeader = 0x1;

public static final int PageHeader = 0x2;

public static final int GroupHeader = 0x3;

public static final int Detail = 0x4;

public static final int GroupFooter = 0x5;

public static final int PageFooter = 0x7;

public static final int ReportFooter = 0x8;

/**
 * Holds one of the section constants above. The setter takes any int, so the interface does not
 * restrict it to them.
 */
public int getSectionCode();
public void setSectionCode(int iNewValue);

public boolean isVisible();
public void setVisible(boolean bNewValue);

public boolean isNewPageAfter();

/**
 * New page before and new page after are separate flags, so a section can set either one, both or
 * neither.
 */
public void setNewPageAfter(boolean bNewValue);

public boolean isNewPageBefore();

public void setNewPageBefore(boolean bNewValue);

public boolean isKeepTogether();

public void setKeepTogether(boolean bNewValue);

public boolean isSuppressBlankSection();

public void setSuppressBlankSection(boolean bNewValue);

public boolean isResetPageNumberAfter();

public void setResetPageNumberAfter(boolean bNewValue);

public boolean isPrintAtBottomOfPage();

public void setPrintAtBottomOfPage(boolean bNewValue);

/**
 * The background color is a single int, like the color in IFontColor.
 */
public int getBackgroundColor();

public void setBackgroundColor(int nNewValue);

/**
 * The underlay, show-area and other boolean settings each have their own accessor pair, with no
 * link between them in this interface.
 */
public boolean isUnderlaySection();

public void setUnderlaySection(boolean bNewValue);

public boolean isShowArea();

public void setShowArea(boolean bNewValue);

} // end interface IReportSection
