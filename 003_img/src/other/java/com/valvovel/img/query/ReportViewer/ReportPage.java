/*
 * ReportPage builds one report page from a stream of TSLV records and then answers viewer queries
 * about it. processRecord maps each record tag to a class in this package, creates it by
 * reflection and hands it this page through init, so the new object can use the add/set/getCur
 * methods to file itself among reports, pages, formats, colours, adornments and the current
 * section, text object or cross-tab. Once setMainPage has supplied the top-level page object,
 * drawing, printing, searching, hit-testing and property lookups are delegated to it. Pixel
 * coordinates are turned into twips on the way in, and rectangles are turned back into pixels on
 * the way out. Until mainPage is set, these queries fall back to null, false, -1 or 1.
 */
package com.valvovel.img.query.ReportViewer;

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

public class ReportPage extends RecordConsumer {
    private ReportDocument document;
    /**
     * Added to page numbers within the document to give the absolute page number across the whole
     * TSLV file.
     */
    private int pageNOffset;
    private EPPageStart mainPage;
    /**
     * Kept in arrival order; getCurReport returns the most recently added one, and
     * Vector.lastElement throws if none has been added yet.
     */
    private Vector reports = new Vector();
    /**
     * Starts at 0 and only moves forward through incrCurImageReportN; getCurImageReport throws
     * once it reaches reports.size().
     */
    private int curImageReportN;	// index into reports of the current image report
    private Vector pages = new Vector();
    private Vector objectFormats = new Vector();
    private Vector fieldFormats = new Vector();
    private Vector fontColours = new Vector();
    private Vector adornments = new Vector();
    private EPSectionStart curSection;
    private EP_TextObject curTextObject;
    private EPCrossTabInstanceStart curCrossTab;
    /**
     * Ids are handed out post-incremented, so the first call returns 0, then 1, and so on.
     */
    private int nextInstanceId;
    /**
     * Gates isLastPage and isLastPageNKnown, because a last page inside an earlier document is not
     * the last page of the file.
     */
    private boolean inLastDocument;

    // ----------------------------------

    public ReportPage(ReportViewer vwr, JobObserver jo, ReportDocument d,
		      int pNOffset, boolean inLastDoc)
    {
	super(vwr, jo);
	document = d;
	pageNOffset = pNOffset;
	inLastDocument = inLastDoc;
    }

    // ----------------------------------

    public boolean hasContent()
	{ return (super.hasContent() && mainPage != null); }

    /**
     * Every pixel argument is converted to twips against g before mainPage draws, so the page
     * itself works only in twips.
     */
    public void draw(Graphics g, int left, int top,
		     Component owner, int x, int y, int width, int height)
    {
	if (mainPage == null)
	    return;
	mainPage.draw(g, Twip.fromNPixels(g, left), Twip.fromNPixels(g, top),
		      owner, Twip.fromNPixels(g, x), Twip.fromNPixels(g, y),
		      Twip.fromNPixels(g, width), Twip.fromNPixels(g, height));
    }

    public void print(Graphics g, Component owner) {
	if (mainPage == null)
	    return;
	mainPage.print(g, owner);
    }

    // ----------------------------------

    public Dimension getPageSize() {
	if (mainPage == null)
	    return null;
	// Each axis is margin plus content plus margin, so left 1440 + width 9000 + right 1440 gives
	// 11880 twips before conversion to pixels.
	return Twip.toNPixels(null,
			      new Dimension(mainPage.getLeftMargin()
					    + mainPage.getWidth()
					    + mainPage.getRightMargin(),
					    mainPage.getTopMargin()
					    + mainPage.getHeight()
					    + mainPage.getBottomMargin()));
    }

    public Insets getPageMargins() {
	Insets in = getPageMarginsInTwip();
	if (in == null)
	    return null;
	return Twip.toNPixels(null, in);
    }

    public Insets getPageMarginsInTwip() {
	if (mainPage == null)
	    return null;
	// Insets takes its arguments in the order top, left, bottom, right.
	return new Insets(mainPage.getTopMargin(),
			  mainPage.getLeftMargin(),
			  mainPage.getBottomMargin(),
			  mainPage.getRightMargin());
    }

    // ----------------------------------

    public ReportDocument getDocument()
	{ return document; }
    public int getPageNOffset()
	{ return pageNOffset; }	// for multi-doc TSLV files
    public void setPageNOffset(int pageNOffset)
	{ this.pageNOffset = pageNOffset; }

    /**
     * For example, an offset of 10 plus document page 3 gives absolute page 13.
     */
    public int getPageN()
	{ return pageNOffset + getDocPageN(); } // abs. page no. in TSLV file
    public int getLastPageN() {
	return pageNOffset + getLastDocPageN();	// assumed last, but may not be
    }

    public boolean isLastPage() {
	if (inLastDocument && isLastDocPage())
	    return true;
	else
	    return false;
    }

    public boolean isLastPageNKnown() {
	if (inLastDocument && isLastDocPageNKnown())
	    return true;
	else
	    return false;
    }

    // ----------------------------------

    public int getDocPageN() { // abs. page no. in module (1-based)
	// With no main page yet, the page reports itself as page 1 of its document.
	if (mainPage == null)
	    return 1;
	else
	    return mainPage.getPageN();
    }
    public int getLastDocPageN() {
	if (mainPage == null)
	    return 1;
	else
	    return mainPage.getLastPageN();
    }

    public boolean isLastDocPage()
	{ return (mainPage != null && mainPage.isLastPage()); }
    public boolean isLastDocPageNKnown()
	{ return (mainPage != null && mainPage.isLastPageNKnown()); }

    // ----------------------------------

    public Rectangle findGroup(ReportGroup group, boolean exact) {
	if (mainPage == null)
	    return null;
	Rectangle gRect = mainPage.findGroup(group, exact);
	if (gRect == null)
	    return null;
	return Twip.toNPixels(null, gRect);
    }

    public Rectangle findString(String target, int startIndex) {
	if (mainPage == null)
	    return null;
	// mainPage.findString receives the start index in a one-element array, so it can read the
	// value and write a new one back.
	int startVec[] = new int[1];
	startVec[0] = startIndex;	// vector used to get around Java restr.
	Rectangle sRect = mainPage.findString(target, startVec);
	if (sRect == null)
	    return null;
	return Twip.toNPixels(null, sRect);
    }

    public Rectangle findSection(int sectionN) {
	if (mainPage == null)
	    return null;
	Rectangle sRect = mainPage.findSection(sectionN);
	if (sRect == null)
	    return null;
	return Twip.toNPixels(null, sRect);
    }

    public Rectangle getReportObjectRectangleInPage(Object rObjectId) {
	Rectangle rc = getReportObjectRectangleInPageInTwip(rObjectId);
	if (rc == null)
	    return null;
	return Twip.toNPixels(null, rc);
    }

    /**
     * Unlike getReportObjectRectangleInPage, the result is left in twips.
     */
    public Rectangle getReportObjectRectangleInPageInTwip(Object rObjectId) {
	if (mainPage == null)
	    return null;
	Rectangle rc
	    = mainPage.getReportObjectRectangleInPage(rObjectId);
	if (rc == null)
	    return null;
	return rc;
    }

    public Rectangle getSectionRectangleInPage(Object rObjectId) {
	if (mainPage == null)
	    return null;
	Rectangle rc = mainPage.getSectionRectangleInPage(rObjectId);
	if (rc == null)
	    return null;
	return Twip.toNPixels(null, rc);
    }

    // ----------------------------------

    public boolean canDrillDownOnChart(int x, int y) {
	if (mainPage == null)
	    return false;
	// A null Graphics is passed to the conversion, so hit-testing does not depend on any
	// particular device context.
	return mainPage.canDrillDownOnChart(Twip.fromNPixels(null, x),
					 Twip.fromNPixels(null, y));
    }

    public boolean canDrillDownOnMap(int x, int y) {
	if (mainPage == null)
	    return false;
	return mainPage.canDrillDownOnMap(Twip.fromNPixels(null, x),
					  Twip.fromNPixels(null, y));
    }

    public boolean canDrillDownOnGroup(int x, int y) {
	if (mainPage == null)
	    return false;
	return mainPage.canDrillDownOnGroup(Twip.fromNPixels(null, x),
					 Twip.fromNPixels(null, y));
    }

    public ReportGroup findDrillDownGroup(int x, int y) {
	if (mainPage == null)
	    return null;
	return mainPage.findDrillDownGroup(Twip.fromNPixels(null, x),
					   Twip.fromNPixels(null, y));
    }

    public boolean canDrillDownOnSubreport(int x, int y) {
	if (mainPage == null)
	    return false;
	return mainPage.canDrillDownOnSubreport(Twip.fromNPixels(null, x),
					 Twip.fromNPixels(null, y));
    }

    public Object findReportObjectId(int x, int y) {
	if (mainPage == null)
	    return null;
	return mainPage.findReportObjectId(Twip.fromNPixels(null, x),
					   Twip.fromNPixels(null, y));
    }

    public SubReportId findOOPSubreportId(int x, int y) {
	if (mainPage == null)
	    return null;
	return mainPage.findOOPSubreportId(Twip.fromNPixels(null, x),
					   Twip.fromNPixels(null, y));
    }

    public int getNextOOPSubreportInstanceId()
	{ return nextInstanceId++; }

    public void buildReportFieldList(Hashtable h) {
	// Only the first report contributes fields, and an empty list leaves h untouched.
	if (getNReports() > 0)
	    getNthReport(0).buildReportFieldList(h);
    }

    // ----------------------------------

    public int getInteger(Object targetKey, String pNameSuffix) {
	// -1 is returned when there is no page to ask.
	if (mainPage == null)
	    return -1;
	return mainPage.getInteger(targetKey, pNameSuffix);
    }

    public Color getColor(Object targetKey, String pNameSuffix) {
	if (mainPage == null)
	    return null;
	return mainPage.getColor(targetKey, pNameSuffix);
    }

    public boolean getBoolean(Object targetKey, String pNameSuffix) {
	if (mainPage == null)
	    return false;
	return mainPage.getBoolean(targetKey, pNameSuffix);
    }

    public Font getFont(Object targetKey) {
	if (mainPage == null)
	    return null;
	return mainPage.getFont(targetKey);
    }

    public Object findSectionId(int x, int y) {
	if (mainPage == null)
	    return null;
	return mainPage.findSectionId(Twip.fromNPixels(null, x),
				      Twip.fromNPixels(null, y));
    }

    public Color getSectionColor(Object targetKey, String pNameSuffix) {
	if (mainPage == null)
	    return null;
	return mainPage.getSectionColor(targetKey, pNameSuffix);
    }

    public boolean getSectionBoolean(Object targetKey, String pNameSuffix) {
	if (mainPage == null)
	    return false;
	return mainPage.getSectionBoolean(targetKey, pNameSuffix);
    }

    // ----------------------------------

    public void setMainPage(EPPageStart epPageStart)
	{ mainPage = epPageStart; }

    // ----------------------------------

    public void addReport(EP_ReportStart r_R)
	{ reports.addElement(r_R); }
    public EP_ReportStart getCurReport()
	{ return (EP_ReportStart) reports.lastElement(); }
    public int getNReports()
	{ return reports.size(); }
    public EP_ReportStart getNthReport(int n)
	{ return (EP_ReportStart) reports.elementAt(n); }

    public void addPage(EP_PageStart r_P)
	{ pages.addElement(r_P); }
    public EP_PageStart getCurPage()
	{ return (EP_PageStart) pages.lastElement(); }
    public int getNPages()
	{ return pages.size(); }
    public EP_PageStart getNthPage(int n)
	{ return (EP_PageStart) pages.elementAt(n); }

    public void addObjectFormat(EPObjectFormat r_O)
	{ objectFormats.addElement(r_O); }
    public int getNObjectFormats()
	{ return objectFormats.size(); }
    public EPObjectFormat getNthObjectFormat(int n)
	{ return (EPObjectFormat) objectFormats.elementAt(n); }

    public void addFieldFormat(EPFieldFormatStart r_FF)
	{ fieldFormats.addElement(r_FF); }
    public int getNFieldFormats()
	{ return fieldFormats.size(); }
    public EPFieldFormatStart getNthFieldFormat(int n)
	{ return (EPFieldFormatStart) fieldFormats.elementAt(n); }
    public EPFieldFormatStart getCurFieldFormat()
	{ return (EPFieldFormatStart) fieldFormats.lastElement(); }

    public void addFontColour(EPFontColour r_FC)
	{ fontColours.addElement(r_FC); }
    public int getNFontColours()
	{ return fontColours.size(); }
    public EPFontColour getNthFontColour(int n)
	{ return (EPFontColour) fontColours.elementAt(n); }

    public void addAdornment(EPAdornment r_RA)
	{ adornments.addElement(r_RA); }
    public int getNAdornments()
	{ return adornments.size(); }
    public EPAdornment getNthAdornment(int n)
	{ return (EPAdornment) adornments.elementAt(n); }

    public EPSectionStart getCurSection()
	{ return curSection; }
    public void setCurSection(EPSectionStart r_S)
	{ curSection = r_S; }

    public EP_TextObject getCurTextObject()
	{ return curTextObject; }
    public void setCurTextObject(EP_TextObject r_T)
	{ curTextObject = r_T; }

    public EPCrossTabInstanceStart getCurCrossTab()
	{ return curCrossTab; }
    public void setCurCrossTab(EPCrossTabInstanceStart r_Y)
	{ curCrossTab = r_Y; }

    public void incrCurImageReportN()
	{ curImageReportN++; }

    public EP_ReportStart getCurImageReport()
	{ return (EP_ReportStart) reports.elementAt(curImageReportN); }

    // ----------------------------------

    protected boolean processRecord(TSLVRecord rec) {
	// The superclass gets the first chance at every record, including the end-of-stream null; if
	// it handles the record, nothing more is done here.
	if (super.processRecord(rec))
	    return true;

	// A null record marks the end of input; if nothing was built and there was no error or
	// cancellation, finished is cleared and false is returned.
	if (rec == null) {
	    if (!(hasError()) && !(hasContent()) && !(wasCancelled())) {
		finished = false;
		return false;
	    }
	    // make sure all pages in list know no more needed
	    Enumeration e = pages.elements();
	    while (e.hasMoreElements()) {
		EP_PageStart p_P = (EP_PageStart) e.nextElement();
		p_P.setPageReady(true);
		p_P.setPageFinished(true);
	    }
	    updateObservers();
	    return true;
	}

	// Unknown tags are logged and skipped, and true is still returned so the rest of the stream
	// keeps being processed.
	String className = EP_Object.getClassName(rec.tag);
	if (className == null) {
	    System.err.println("Ignoring unknown record with tag = 0x"
			       + HexString.to4HexDigits(rec.rawTag) + ".");
	    return true;
	}

	EP_Object newEI = null;
	Throwable badError = null;
	try {
	    // The class must be in this package and have an accessible no-argument constructor, or
	    // newInstance fails and the failure is logged below.
	    newEI = (EP_Object)
		Class.forName("com.valvovel.img.query.ReportViewer."
			      + className).newInstance();
	}
	catch (ThreadDeath _td) {
	    // ThreadDeath is rethrown so a thread stop is not swallowed; any other Exception or Error
	    // only drops this one record.
	    throw _td;
	}
	catch (Exception exc) {
	    badError = exc;
	}
	catch (Error err) {
	    badError = err;
	}
	if (badError != null) {
	    System.err.println("Couldn't create an '" + className
			       + "' object: " + badError);
	    badError.printStackTrace();
	    return true;
        }
	
	// init receives this page so the new object can register itself here; if init fails, this is
	// only logged and the record is skipped.
	if (newEI == null || !(newEI.init(rec, this)))
	    System.err.println("Couldn't initialize an '" + className
			       + "' object.");

	return true;
    }

    /**
     * A record is accepted only if its tag belongs to the set EP_Object recognises.
     */
    public boolean isConsumable(TSLVRecord rec)
	{ return EP_Object.isOneOf(rec.tag); }
}
