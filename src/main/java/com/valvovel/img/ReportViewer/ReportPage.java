package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>A report page.  It can be received from the server complete with
 * data, or as a placeholder (i.e., with gray boxes everywhere, no
 * data).</p>
 *
 * <p>A single report page is used to display all parts of a split page.</p>
 */
public class ReportPage extends ServerMessage {
  // drill down types
  static public final int canDrillDownOnNothing = 0;
  static public final int canDrillDownOnGroup = 1;
  static public final int canDrillDownOnGroupBackground = 2;
  static public final int canDrillDownOnChart = 3;
  static public final int canDrillDownOnMap = 4;
  static public final int canDrillDownOnSubreport = 5;
  static public final int canDrillDownOnOOPSubreport = 6;

  /**
   * Set only through setMainPage. While it is null, every query returns a neutral value (null,
   * false, 0, -1 or 1), draw and print do nothing, and hasContent is false.
   */
  protected ReportDocument document;
  /**
   * Added to document page numbers to give overall page numbers. With offset 20 and document page
   * 3, getPageN returns 23.
   */
  protected int pageNOffset;
  /**
   * Gates isLastPage and isLastPageNKnown. A page can be last in its own document without being
   * last overall.
   */
  protected boolean inLastDocument;
  protected EPPageStart mainPage;
  protected EPPrinterInformation printerInformation;
  /**
   * These lists fill in arrival order. The getCur accessors read the last element, so they throw
   * NoSuchElementException while the list is empty.
   */
  protected Vector reports = new Vector();	// EP_ReportStart
  protected Vector pages = new Vector();	// EP_PageStart
  protected Vector objectFormats = new Vector(); // EPObjectFormat
  protected Vector fieldFormats = new Vector(); // EPFieldFormatStart
  protected Vector fontColours = new Vector(); // EPFontColour
  protected Vector adornments = new Vector(); // EPAdornment
  protected Vector gridLines = new Vector();	// EPGridLine
  /**
   * Current-context pointers, read and replaced through the getCur and setCur methods.
   */
  protected EPSectionStart curSection;
  protected EP_FormattedText curFormattedText;
  protected EPCrossTabInstanceStart curCrossTab;
  /**
   * Index into reports, moved only forward by incrCurImageReportN. getCurImageReport throws once
   * it passes the end of the list.
   */
  protected int curImageReportN;
  /**
   * Handed out by getNextOOPSubreportInstanceId as 0, 1, 2 and so on, one per call.
   */
  protected int nextInstanceId = 0;

  public ReportPage(ReportViewer viewer, JobObserver jobObserver,
		    ReportDocument document, ReportChannel channel,
		    int pageNOffset, boolean inLastDocument) {
    super(viewer, jobObserver, channel);
    this.document = document;
    this.pageNOffset = pageNOffset;
    this.inLastDocument = inLastDocument;
  }

  /** Add an adornment. */
  public void addAdornment(EPAdornment adornment) {
    adornments.addElement(adornment);
  }

  /** Add a field format. */
  public void addFieldFormat(EPFieldFormatStart fieldFormat) {
    fieldFormats.addElement(fieldFormat);
  }

  /** Add a font color. */
  public void addFontColour(EPFontColour fontColour) {
    fontColours.addElement(fontColour);
  }

  /** Add a grid line. */
  public void addGridLine(EPGridLine gridLine) {
    gridLines.addElement(gridLine);
  }

  /** Add an object format. */
  public void addObjectFormat(EPObjectFormat objectFormat) {
    objectFormats.addElement(objectFormat);
  }

  /** Add a page. */
  public void addPage(EP_PageStart page) {
    pages.addElement(page);
  }

  /** Add a report. */
  public void addReport(EP_ReportStart report) {
    reports.addElement(report);
  }

  //--------------------------------------------------
  //  Report Objects
  //--------------------------------------------------

  /**
   * Builds the list of report fields for the main report.
   */
  public void buildReportFieldList(Hashtable reportFields) {
    // Only report 0 contributes fields. With no reports, the table is left untouched.
    if (getNReports() > 0) {
      getNthReport(0).buildReportFieldList(reportFields);
    }
  }

  /**
   * Draws the page.
   */
  public void draw(Graphics g, int xOffset, int yOffset,
		   Component component, Rectangle clip) {
    // No main page means nothing is drawn.
    if (mainPage == null) {
      return;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    mainPage.draw(g, Twip.fromNPixels(g, xOffset), Twip.fromNPixels(g, yOffset),
		  component, Twip.fromNPixels(g, clip));
  }

  /**
   * If (xDraw, yDraw) is within a drill-down group, return the
   * group.  Otherwise return null.
   */
  public ReportGroup findDrillDownGroup(int xDraw, int yDraw) {
    if (mainPage == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return mainPage.findDrillDownGroup(Twip.fromNPixels(null, xDraw),
				       Twip.fromNPixels(null, yDraw));
  }

  /**
   * Return the bounding box for the given ReportGroup.
   */
  public Rectangle findGroup(ReportGroup group, boolean partial) {
    if (mainPage == null) {
      return null;
    }
    // mainPage answers in twips. A miss stays null, and a hit is converted to pixels.
    Rectangle r = mainPage.findGroup(group, partial);
    if (r == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return Twip.toNPixels(null, r);
  }

  /**
   * If (xDraw, yDraw) is within a report object, return the report
   * object ID.  Otherwise return null;
   */
  public Object findReportObjectId(int xDraw, int yDraw) {
    if (mainPage == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return mainPage.findReportObjectId(Twip.fromNPixels(null, xDraw),
				       Twip.fromNPixels(null, yDraw));
  }

  /**
   * Returns a bounding rectangle for the given section, or null if it
   * is not in this page.
   */
  public Rectangle findSection(int sectionId) {
    if (mainPage == null) {
      return null;
    }
    Rectangle r = mainPage.findSection(sectionId);
    if (r == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return Twip.toNPixels(null, r);
  }

  /**
   * If (xDraw, yDraw) is within a section, return the section ID.
   * Otherwise return null.
   */
  public Object findSectionId(int xDraw, int yDraw) {
    if (mainPage == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return mainPage.findSectionId(Twip.fromNPixels(null, xDraw),
				  Twip.fromNPixels(null, yDraw));
  }

  /**
   * Search for a bounding rectangle for the given string.
   */
  public Rectangle findString(String s, int startPos) {
    if (mainPage == null) {
      return null;
    }
    // mainPage.findString takes the position as a one-element array. Any value written back into
    // it is not passed on to the caller.
    int[] startPos2 = new int[1];
    startPos2[0] = startPos;
    Rectangle r = mainPage.findString(s, startPos2);
    if (r == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return Twip.toNPixels(null, r);
  }

  /**
   * If (xDraw, yDraw) is within a subreport link, return
   * object for linking.  Otherwise return null.
   */
  public SubReportId findSubreportId(int xDraw, int yDraw) {
    if (mainPage == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return mainPage.findSubreportId(Twip.fromNPixels(null, xDraw),
				    Twip.fromNPixels(null, yDraw));
  }

  /**
   * If (xDraw, yDraw) is over some text, return the tooltip string.
   */
  public String findTooltip(int xDraw, int yDraw) {
    if (mainPage == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return mainPage.findTooltip(Twip.fromNPixels(null, xDraw),
				Twip.fromNPixels(null, yDraw));
  }

  public boolean getBoolean(Object reportObject, String name) {
    if (mainPage == null) {
      return false;
    }
    return mainPage.getBoolean(reportObject, name);
  }

  public int getCharSet(Object reportObject) {
    if (mainPage == null) {
      return 0;
    }
    return mainPage.getCharSet(reportObject);
  }

  public Color getColor(Object reportObject, String name) {
    if (mainPage == null) {
      return null;
    }
    return mainPage.getColor(reportObject, name);
  }

  public EPCrossTabInstanceStart getCurCrossTab() {
    return curCrossTab;
  }

  public EPFieldFormatStart getCurFieldFormat() {
    // The field format most recently added. It throws if none has been added.
    return (EPFieldFormatStart)fieldFormats.lastElement();
  }

  public EP_FormattedText getCurFormattedText() {
    return curFormattedText;
  }

  public EP_ReportStart getCurImageReport() {
    return (EP_ReportStart)reports.elementAt(curImageReportN);
  }

  public EP_PageStart getCurPage() {
    return (EP_PageStart)pages.lastElement();
  }

  public EP_ReportStart getCurReport() {
    return (EP_ReportStart)reports.lastElement();
  }

  public EPSectionStart getCurSection() {
    return curSection;
  }

  public int getDocPageN() {
    if (mainPage == null) {
      // Defaults to 1 without a main page, so getPageN then yields pageNOffset + 1.
      return 1;
    }
    return mainPage.getPageN();
  }

  public ReportDocument getDocument() {
    return document;
  }

  public int getDrillDownType(int xDraw, int yDraw) {
    if (mainPage == null) {
      return canDrillDownOnNothing;
    }
    return mainPage.getDrillDownType(Twip.fromNPixels(null, xDraw),
				     Twip.fromNPixels(null, yDraw));
  }

  public String getFaceName(Object reportObject) {
    if (mainPage == null) {
      return null;
    }
    return mainPage.getFaceName(reportObject);
  }

  public Font getFont(Object reportObject) {
    if (mainPage == null) {
      return null;
    }
    return mainPage.getFont(reportObject);
  }

  public Font getFontInTwip(Object reportObject) {
    if (mainPage == null) {
      return null;
    }
    return mainPage.getFontInTwip(reportObject);
  }

  public String getHyperlinkText(int xDraw, int yDraw) {
    if (mainPage == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return mainPage.getHyperlinkText(Twip.fromNPixels(null, xDraw),
				     Twip.fromNPixels(null, yDraw));
  }

  public int getInteger(Object reportObject, String name) {
    if (mainPage == null) {
      // -1 marks "no main page", unlike the 0 returned by getCharSet.
      return -1;
    }
    return mainPage.getInteger(reportObject, name);
  }

  public int getLastDocPageN() {
    if (mainPage == null) {
      return 1;
    }
    return mainPage.getLastPageN();
  }

  public int getLastPageN() {
    // With offset 20 and a last document page of 5, this returns 25.
    return pageNOffset + getLastDocPageN();
  }

  public int getNAdornments() {
    return adornments.size();
  }

  public int getNFieldFormats() {
    return fieldFormats.size();
  }

  public int getNFontColours() {
    return fontColours.size();
  }

  public int getNGridLines() {
    return gridLines.size();
  }

  public int getNObjectFormats() {
    return objectFormats.size();
  }

  public int getNPages() {
    return pages.size();
  }

  public int getNParts() {
    if (mainPage == null) {
      return 0;
    }
    return mainPage.getNParts();
  }

  public int getNReports() {
    return reports.size();
  }

  public int getNextOOPSubreportInstanceId() {
    // Post-increment: the first call returns 0.
    return nextInstanceId++;
  }

  public EPAdornment getNthAdornment(int n) {
    return (EPAdornment)adornments.elementAt(n);
  }

  public EPFieldFormatStart getNthFieldFormat(int n) {
    return (EPFieldFormatStart)fieldFormats.elementAt(n);
  }

  public EPFontColour getNthFontColour(int n) {
    return (EPFontColour)fontColours.elementAt(n);
  }

  public EPGridLine getNthGridLine(int n) {
    return (EPGridLine)gridLines.elementAt(n);
  }

  public EPObjectFormat getNthObjectFormat(int n) {
    return (EPObjectFormat)objectFormats.elementAt(n);
  }

  public EP_PageStart getNthPage(int n) {
    return (EP_PageStart)pages.elementAt(n);
  }

  public EP_ReportStart getNthReport(int n) {
    return (EP_ReportStart)reports.elementAt(n);
  }

  public Insets getPageMargins() {
    Insets m = getPageMarginsInTwips();
    if (m == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return Twip.toNPixels(null, m);
  }

  public Insets getPageMarginsInTwips() {
    if (mainPage == null) {
      return null;
    }
    // Insets takes top, left, bottom, right, in that order. The values stay in twips.
    return new Insets(mainPage.getTopMargin(), mainPage.getLeftMargin(),
		      mainPage.getBottomMargin(), mainPage.getRightMargin());
  }

  public int getPageN() {
    return pageNOffset + getDocPageN();
  }

  public int getPageNOffset() {
    return pageNOffset;
  }

  public Dimension getPageSize() {
    Dimension d = getPageSizeInTwips();
    if (d == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return Twip.toNPixels(null, d);
  }

  public Dimension getPageSizeInTwips() {
    if (mainPage == null) {
      return null;
    }
    // Page size includes the margins. With margins of 1440 each side and a width of 9360, the
    // width here is 12240.
    return new Dimension(mainPage.getLeftMargin() + mainPage.getWidth() +
			 mainPage.getRightMargin(),
			 mainPage.getTopMargin() + mainPage.getHeight() +
			 mainPage.getBottomMargin());
  }

  public int getPaperHeight() {
    return Twip.toNPixels(null, getPaperHeightInTwips());
  }

  public int getPaperHeightInTwips() {
    // A paper height of 0 counts as missing, the same as no printer information. The fallback adds
    // the margins to the physical height, or gives 0 with no main page. The message is printed on
    // every such call.
    if (printerInformation == null ||
	printerInformation.getPaperHeight() == 0) {
      System.err.println("Missing printer information.");
      if (mainPage == null) {
	return 0;
      }
      return mainPage.getTopMargin() +
             mainPage.getPhysicalHeight() +
	     mainPage.getBottomMargin();
    }
    return printerInformation.getPaperHeight();
  }

  public int getPaperWidth() {
    return Twip.toNPixels(null, getPaperWidthInTwips());
  }

  public int getPaperWidthInTwips() {
    // Same rule as getPaperHeightInTwips: a width of 0 falls back to the margins plus the physical
    // width.
    if (printerInformation == null ||
	printerInformation.getPaperWidth() == 0) {
      System.err.println("Missing printer information.");
      if (mainPage == null) {
	return 0;
      }
      return mainPage.getLeftMargin() +
             mainPage.getPhysicalWidth() +
	     mainPage.getRightMargin();
    }
    return printerInformation.getPaperWidth();
  }

  public ReportField getReportField(Object reportObject) {
    if (mainPage == null) {
      return null;
    }
    return mainPage.getReportField(reportObject);
  }

  public Rectangle getReportObjectRectangleInPage(Object reportObject) {
    Rectangle m = getReportObjectRectangleInPageInTwip(reportObject);
    if (m == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return Twip.toNPixels(null, m);
  }

  public Rectangle getReportObjectRectangleInPageInTwip(Object reportObject) {
    if (mainPage == null) {
      return null;
    }
    // Returned in twips as mainPage gives it. getReportObjectRectangleInPage converts it to
    // pixels.
    Rectangle m = mainPage.getReportObjectRectangleInPage(reportObject);
    if (m == null) {
      return null;
    }
    return m;
  }

  public boolean getSectionBoolean(Object section, String name) {
    if (mainPage == null) {
      return false;
    }
    return mainPage.getSectionBoolean(section, name);
  }

  public Color getSectionColor(Object section, String name) {
    if (mainPage == null) {
      return null;
    }
    return mainPage.getSectionColor(section, name);
  }

  /**
   * Returns a rectangle (inside the margins of the page) that
   * describes the given section.
   *
   * @param section Section ID.
   * @return Rectangle, or null if section not found.
   */
  public Rectangle getSectionRectangleInPage(Object section) {
    if (mainPage == null) {
      return null;
    }
    Rectangle s = mainPage.getSectionRectangleInPage(section);
    if (s == null) {
      return null;
    }
    // client Graphics objects have a resolution of 1 pixel (not twips).
    return Twip.toNPixels(null, s);
  }

  public String getText(Object reportObject) {
    if (mainPage == null) {
      return null;
    }
    return mainPage.getText(reportObject);
  }

  public boolean hasContent() {
    // Content needs both the superclass's content and a main page. A page with no page start
    // therefore never counts as loaded.
    return super.hasContent() && mainPage != null;
  }

  public boolean hasHyperlink(int xDraw, int yDraw) {
    if (mainPage == null) {
      return false;
    }
    return mainPage.hasHyperlink(Twip.fromNPixels(null, xDraw),
				 Twip.fromNPixels(null, yDraw));
  }

  public boolean hasPlaceholders() {
    // Without a main page the answer is false, so toString and the cache treat the page as
    // complete.
    return mainPage != null && mainPage.hasPlaceholders();
  }

  public void incrCurImageReportN() {
    ++curImageReportN;
  }

  public boolean isConsumable(TSLVRecord tslvRecord) {
    // Only tags known to EP_Object are taken by this message.
    return EP_Object.isOneOf(tslvRecord.tag);
  }

  public boolean isLastDocPage() {
    return mainPage != null && mainPage.isLastPage();
  }

  public boolean isLastDocPageNKnown() {
    return mainPage != null && mainPage.isLastPageNKnown();
  }

  public boolean isLastPage() {
    // True only when this document is the last one and this is its last page.
    return inLastDocument && isLastDocPage();
  }

  public boolean isLastPageNKnown() {
    return inLastDocument && isLastDocPageNKnown();
  }

  public boolean isMissingPageCount() {
    return mainPage != null && mainPage.isMissingPageCount();
  }

  public boolean isPortraitOrientation() {
    // Portrait is assumed when no printer information has arrived.
    if (printerInformation == null) {
      return true;
    }
    return printerInformation.isPortraitOrientation();
  }

  public void print(Graphics g, int xOffset, int yOffset, int scale,
		    Component component) {
    if (mainPage == null) {
      return;
    }
    // Unlike draw, the offsets are passed on without twip conversion, together with the scale.
    mainPage.print(g, xOffset, yOffset, scale, component);
  }

  protected boolean processRecord(TSLVRecord tslvRecord) {
    // The superclass gets the first chance at every record, including the null end marker.
    if (super.processRecord(tslvRecord)) {
      return true;
    }
    // A null record ends the stream. If there is content, or the page was cancelled, every page is
    // marked ready and finished. Otherwise finished is cleared and false is returned.
    if (tslvRecord == null) {
      if (hasContent() || wasCancelled()) {
	// make sure all pages are finished and ready
	for (Enumeration e = pages.elements(); e.hasMoreElements(); ) {
	  EP_PageStart page = (EP_PageStart)e.nextElement();
	  page.setPageReady(true);
	  page.setPageFinished(true);
	}
	return true;
      } else {
	finished = false;
	return false;
      }
    }
    // An unknown tag is logged and still reported as handled, so processing continues.
    String className = EP_Object.getClassName(tslvRecord.tag);
    if (className == null) {
      System.err.println("Ignoring unknown record with tag = 0x" +
			 HexString.to4HexDigits(tslvRecord.rawTag) + ".");
      return true;
    }
    Throwable e = null;
    EP_Object obj = null;
    try {
      // The tag's class name is resolved in this package by reflection. It needs a public
      // no-argument constructor, and it must be an EP_Object or the cast fails into the Error
      // branch below.
      obj = (EP_Object)Class.forName("com.valvovel.img.ReportViewer." +
				     className).newInstance();
    } catch (ThreadDeath t) {
      throw t;
    } catch (Exception e2) {
      e = e2;
    } catch (Error e2) {
      e = e2;
    }
    if (e != null) {
      System.err.println("Couldn't create an '" + className + "' object: " + e);
      e.printStackTrace();
      return true;
    }
    // init receives this page. A failed init is only logged; the record still counts as handled.
    if (obj == null ||
	!obj.init(tslvRecord, this)) {
      System.err.println("Couldn't initialize an '" + className + "' object.");
    }
    return true;
  }

  public void setCurCrossTab(EPCrossTabInstanceStart curCrossTab) {
    this.curCrossTab = curCrossTab;
  }

  public void setCurFormattedText(EP_FormattedText curFormattedText) {
    this.curFormattedText = curFormattedText;
  }

  public void setCurSection(EPSectionStart curSection) {
    this.curSection = curSection;
  }

  public void setMainPage(EPPageStart mainPage) {
    this.mainPage = mainPage;
  }

  public void setPageNOffset(int pageNOffset) {
    this.pageNOffset = pageNOffset;
  }

  public void setPrinterInformation(EPPrinterInformation printerInformation) {
    this.printerInformation = printerInformation;
  }

  public String toString() {
    // Format "<pageN, placeholders, page count>", where i means incomplete and c complete. For
    // example "<23, c, i>" has data but lacks the page count.
    return mainPage == null
           ? "<?>"
           : "<" + getPageN() + ", " +
	   (hasPlaceholders() ? "i" : "c") + ", " +
	   (isMissingPageCount() ? "i" : "c") + ">";
  }

}
