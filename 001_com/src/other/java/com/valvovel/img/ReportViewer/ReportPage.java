/*
 * Holds the decoded content of one report page received from the server and answers viewer queries
 * about it. processRecord turns each incoming record into an EP object chosen by its tag and
 * passes this page to that object's init. The add, current and Nth methods keep per-page lists of
 * reports, pages, formats, font colours and adornments, where the current element is the last one
 * added. mainPage is the root of the page content, and most queries delegate to it, converting
 * viewer pixels to twips on the way in and twips back to pixels on the way out. Each query that
 * delegates to mainPage returns a fixed default (null, false, -1, 0 or page 1) while mainPage is
 * null.
 */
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

public class ReportPage extends ServerMessage
{
   /**
    * Root of the page content. It stays null until setMainPage is called, and every delegating
    * query checks it first.
    */
   private EPPageStart mainPage;
   private ReportDocument document;
   /**
    * Added to page numbers within the document to give page numbers across all documents.
    */
   private int pageNOffset;
   /**
    * Only a page of the last document can be the overall last page.
    */
   private boolean inLastDocument;
   /**
    * These lists are filled while records are processed, and the current element of each is the
    * one most recently added.
    */
   private Vector reports = new Vector();
   private Vector pages = new Vector();
   private Vector objectFormats = new Vector();
   private Vector fieldFormats = new Vector();
   private Vector fontColours = new Vector();
   private Vector adornments = new Vector();

   /* Current context saved during server message processing. */
   private EPSectionStart curSection;
   private EP_TextObject curTextObject;
   private EPCrossTabInstanceStart curCrossTab;

   /**
    * Index into reports for the report that getCurImageReport returns. It starts at 0 and only
    * grows, through incrCurImageReportN.
    */
   private int curImageReportN;
   /**
    * Counter handed out by getNextOOPSubreportInstanceId, starting at 0.
    */
   private int nextInstanceId;


   public ReportPage(ReportViewer applet, JobObserver processor,
                     ReportDocument document, ReportChannel channel,
                     int pageNOffset, boolean inLastDocument)
   {
      super(applet, processor, channel);
      this.document = document;
      this.pageNOffset = pageNOffset;
      this.inLastDocument = inLastDocument;
   }


   public boolean hasContent()
   {
      // The page counts as having content only once the superclass has some and the main page has
      // been set. processRecord relies on this when the end of the message arrives.
      if(super.hasContent() && mainPage != null)
         return true;
      else
         return false;
   }


   public void draw(Graphics g, int x, int y, Component forComponent,
                    Rectangle clipRectangle)
   {
      // The origin and the clip rectangle are converted to twips using g, whereas the other
      // conversions in this class pass a null Graphics.
      if(mainPage != null)
         mainPage.draw(g,
                       Twip.fromNPixels(g, x), Twip.fromNPixels(g, y),
                       forComponent,
                       Twip.fromNPixels(g, clipRectangle));
   }


   public int getNParts()
   {
      if(mainPage == null)
         return 0;

      return(mainPage.getNParts());
   }


   public void print(Graphics g, int partN, Component forComponent)
   {
      if(mainPage != null)
         mainPage.print(g, partN, forComponent);
   }


   public Dimension getPageSize()
   {
      // The full page size in pixels is the twip size from getPageSizeInTwips, scaled by
      // Twip.toNPixels.
      Dimension d = getPageSizeInTwips();
      if(d == null)
         return null;
      else
         return Twip.toNPixels(null, d);
   }


   public Dimension getPageSizeInTwips()
   {
      // Width is left margin + body width + right margin, and height is worked out the same way,
      // all in twips. For example, margins of 720 and a body width of 10800 give a page 12240
      // twips wide.
      if(mainPage == null)
         return null;
      else
         return new Dimension(mainPage.getLeftMargin() +
                              mainPage.getWidth() +
                              mainPage.getRightMargin(),
                              mainPage.getTopMargin() +
                              mainPage.getHeight() +
                              mainPage.getBottomMargin());
   }


   public Insets getPageMargins()
   {
      Insets i = getPageMarginsInTwips();
      if(i == null)
         return null;
      else
         return Twip.toNPixels(null, i);
   }


   public Insets getPageMarginsInTwips()
   {
      // java.awt.Insets takes its values in the order top, left, bottom, right.
      if(mainPage == null)
         return null;
      else
         return new Insets(mainPage.getTopMargin(),
                           mainPage.getLeftMargin(),
                           mainPage.getBottomMargin(),
                           mainPage.getRightMargin());
   }


   public ReportDocument getDocument()
   {
      return document;
   }



   public int getPageNOffset()
   {
      return pageNOffset;
   }


   public void setPageNOffset(int offset)
   {
      pageNOffset = offset;
   }


   public int getPageN()
   {
      // With an offset of 10 and page 3 of this document, the overall page number is 13. With no
      // main page, the document page counts as 1.
      return pageNOffset + getDocPageN();
   }


   public int getLastPageN()
   {
      return pageNOffset + getLastDocPageN();
   }


   public boolean isLastPage()
   {
      // Requires both that this page is in the last document and that it is that document's last
      // page.
      return inLastDocument && isLastDocPage();
   }


   public boolean isLastPageNKnown()
   {
      return inLastDocument && isLastDocPageNKnown();
   }


   public int getDocPageN()
   {
      if(mainPage == null)
         return 1;
      else
         return mainPage.getPageN();
   }


   public int getLastDocPageN()
   {
      if(mainPage == null)
         return 1;
      else
         return mainPage.getLastPageN();
   }




   public boolean isLastDocPage()
   {
      if(mainPage == null)
         return false;
      else
         return mainPage.isLastPage();
   }


   public boolean isLastDocPageNKnown()
   {
      if(mainPage == null)
         return false;
      else
         return mainPage.isLastPageNKnown();
   }


   public Rectangle findGroup(ReportGroup group,
                              boolean caseSensitive)
   {
      if(mainPage == null)
         return null;

      Rectangle r = mainPage.findGroup(group, caseSensitive);
      if(r == null)
         return null;
      else
         return Twip.toNPixels(null, r);
   }



   public Rectangle findString(String str, int minIndex)
   {
      if(mainPage == null)
         return null;

      // minIndex is passed in a one-element array, the form mainPage.findString takes. The array
      // is not read after the call.
      int[] index = new int[1];
      index[0] = minIndex;
      Rectangle r = mainPage.findString(str, index);
      if(r == null)
         return null;
      else
         return Twip.toNPixels(null, r);
   }


   public Rectangle findSection(int section)
   {
      if(mainPage == null)
         return null;

      Rectangle r = mainPage.findSection(section);
      if(r == null)
         return null;
      else
         return Twip.toNPixels(null, r);
   }


   public Rectangle getReportObjectRectangleInPage(Object id)
   {
      Rectangle twipRectangle;
      twipRectangle = getReportObjectRectangleInPageInTwip(id);
      if(twipRectangle == null)
         return null;
      else
         return Twip.toNPixels(null, twipRectangle);
   }


   /**********************************************************************
    * Returns the rectangle in twips instead of scaled to pixels, as
    * getReportObjectRectangleInPage does.
    *********************************************************************/
   public Rectangle getReportObjectRectangleInPageInTwip(Object id)
   {
      if(mainPage == null)
         return null;

      Rectangle twipRectangle;
      twipRectangle = mainPage.getReportObjectRectangleInPage(id);
      if(twipRectangle == null)
         return null;
      else
         return twipRectangle;
   }


   public Rectangle getSectionRectangleInPage(Object id)
   {
      if(mainPage == null)
         return null;

      Rectangle r = mainPage.getSectionRectangleInPage(id);
      if(r == null)
         return null;
      else
         return Twip.toNPixels(null, r);
   }


   public boolean canDrillDownOnChart(int x, int y)
   {
      if(mainPage == null)
         return false;

      // Pixel coordinates relative to the page are converted to twips before mainPage tests them.
      // The other hit tests below follow the same pattern.
      return mainPage.canDrillDownOnChart(Twip.fromNPixels(null, x),
                                          Twip.fromNPixels(null, y));
   }


   public boolean canDrillDownOnMap(int x, int y)
   {
      if(mainPage == null)
         return false;

      return mainPage.canDrillDownOnMap(Twip.fromNPixels(null, x),
                                        Twip.fromNPixels(null, y));
   }


   public boolean canDrillDownOnGroup(int x, int y)
   {
      if(mainPage == null)
         return false;

      return mainPage.canDrillDownOnGroup(Twip.fromNPixels(null, x),
                                          Twip.fromNPixels(null, y));
   }


   public ReportGroup findDrillDownGroup(int x, int y)
   {
      if(mainPage == null)
         return null;

      return mainPage.findDrillDownGroup(Twip.fromNPixels(null, x),
                                         Twip.fromNPixels(null, y));
   }


   public boolean canDrillDownOnSubreport(int x, int y)
   {
      if(mainPage == null)
         return false;

      return mainPage.canDrillDownOnSubreport(Twip.fromNPixels(null, x),
                                              Twip.fromNPixels(null, y));
   }


   public Object findReportObjectId(int x, int y)
   {
      if(mainPage == null)
         return null;

      return mainPage.findReportObjectId(Twip.fromNPixels(null, x),
                                         Twip.fromNPixels(null, y));
   }

   public SubReportId findSubreportId(int x, int y)
   {
      if(mainPage == null)
         return null;

      return mainPage.findSubreportId(Twip.fromNPixels(null, x),
                                      Twip.fromNPixels(null, y));
   }


   public int getNextOOPSubreportInstanceId()
   {
      // Post-increment: the first call returns 0, the next 1, and so on for the life of this page.
      return nextInstanceId++;
   }


   public void buildReportFieldList(Hashtable fields)
   {
      // Only the first report contributes fields. With no reports, the table is left unchanged.
      if(getNReports() > 0)
         getNthReport(0).buildReportFieldList(fields);
   }


   public String findTooltip(int x, int y)
   {
      if(mainPage == null)
         return null;

      return mainPage.findTooltip(Twip.fromNPixels(null, x),
                                  Twip.fromNPixels(null, y));
   }


   public int getInteger(Object id, String option)
   {
      if(mainPage == null)
         return -1;

      return mainPage.getInteger(id, option);
   }


   public Color getColor(Object id, String option)
   {
      if(mainPage == null)
         return null;

      return mainPage.getColor(id, option);
   }


   public boolean getBoolean(Object id, String option)
   {
      if(mainPage == null)
         return false;

      return mainPage.getBoolean(id, option);
   }


   public Font getFont(Object id)
   {
      if(mainPage == null)
         return null;

      return mainPage.getFont(id);
   }


   public String getFaceName(Object id)
   {
      if(mainPage == null)
         return null;

      return mainPage.getFaceName(id);
   }


   /* Returns the character set for the report object with the given id. */
   public int getCharSet(Object id)
   {
      if(mainPage == null)
         return 0;
      else
         return mainPage.getCharSet(id);
   }


   public Font getFontInTwip(Object id)
   {
      if(mainPage == null)
         return null;

      return mainPage.getFontInTwip(id);
   }



   public String getText(Object id)
   {
      if(mainPage == null)
         return null;

      return mainPage.getText(id);
   }


   public ReportField getReportField(Object id)
   {
      if(mainPage == null)
         return null;

      return mainPage.getReportField(id);
   }


   public Object findSectionId(int x, int y)
   {
      if(mainPage == null)
         return null;

      return mainPage.findSectionId(Twip.fromNPixels(null, x),
                                    Twip.fromNPixels(null, y));
   }


   public Color getSectionColor(Object id, String option)
   {
      if(mainPage == null)
         return null;

      return mainPage.getSectionColor(id, option);
   }


   public boolean getSectionBoolean(Object id, String option)
   {
      if(mainPage == null)
         return false;

      return mainPage.getSectionBoolean(id, option);
   }



   /**********************************************************************
    * These methods are used during processing of the page record.
    *********************************************************************/
   public void setMainPage(EPPageStart mainPage)
   {
      this.mainPage = mainPage;
   }


   public void addReport(EP_ReportStart r)
   {
      reports.addElement(r);
   }


   public EP_ReportStart getCurReport()
   {
      // Vector.lastElement throws NoSuchElementException if no report has been added yet. The same
      // holds for getCurPage and getCurFieldFormat.
      return(EP_ReportStart) reports.lastElement();
   }


   public int getNReports()
   {
      return reports.size();
   }


   public EP_ReportStart getNthReport(int n)
   {
      return(EP_ReportStart) reports.elementAt(n);
   }


   public void addPage(EP_PageStart p)
   {
      pages.addElement(p);
   }


   public EP_PageStart getCurPage()
   {
      return(EP_PageStart) pages.lastElement();
   }


   public int getNPages()
   {
      return pages.size();
   }


   public EP_PageStart getNthPage(int n)
   {
      return(EP_PageStart) pages.elementAt(n);
   }


   public void addObjectFormat(EPObjectFormat f)
   {
      objectFormats.addElement(f);
   }


   public int getNObjectFormats()
   {
      return objectFormats.size();
   }


   public EPObjectFormat getNthObjectFormat(int n)
   {
      return(EPObjectFormat) objectFormats.elementAt(n);
   }


   public void addFieldFormat(EPFieldFormatStart f)
   {
      fieldFormats.addElement(f);
   }


   public int getNFieldFormats()
   {
      return fieldFormats.size();
   }


   public EPFieldFormatStart getNthFieldFormat(int n)
   {
      return(EPFieldFormatStart) fieldFormats.elementAt(n);
   }


   public EPFieldFormatStart getCurFieldFormat()
   {
      return(EPFieldFormatStart) fieldFormats.lastElement();
   }


   public void addFontColour(EPFontColour f)
   {
      fontColours.addElement(f);
   }


   public int getNFontColours()
   {
      return fontColours.size();
   }


   public EPFontColour getNthFontColour(int n)
   {
      return(EPFontColour) fontColours.elementAt(n);
   }


   public void addAdornment(EPAdornment a)
   {
      adornments.addElement(a);
   }


   public int getNAdornments()
   {
      return adornments.size();
   }


   public EPAdornment getNthAdornment(int n)
   {
      return(EPAdornment) adornments.elementAt(n);
   }


   public EPSectionStart getCurSection()
   {
      return curSection;
   }


   public void setCurSection(EPSectionStart sec)
   {
      curSection = sec;
   }


   public EP_TextObject getCurTextObject()
   {
       return curTextObject;
   }


   public void setCurTextObject(EP_TextObject textObject)
   {
       curTextObject = textObject;
   }


   public EPCrossTabInstanceStart getCurCrossTab()
   {
      return curCrossTab;
   }


   public void setCurCrossTab(EPCrossTabInstanceStart cx)
   {
      curCrossTab = cx;
   }


   public void incrCurImageReportN()
   {
      curImageReportN++;
   }


   public EP_ReportStart getCurImageReport()
   {
      // Indexes reports by curImageReportN rather than by recency, so the result can differ from
      // getCurReport. An index past the end throws ArrayIndexOutOfBoundsException.
      return(EP_ReportStart) reports.elementAt(curImageReportN);
   }


   /**********************************************************************
    * processRecord() creates the record-specific EP objects when
    * appropriate.
    *********************************************************************/
   protected boolean processRecord(TSLVRecord rec)
   {
      // A true result from the superclass means it consumed the record, so none of the handling
      // below runs.
      if(super.processRecord(rec)) /* Superclass takes care of certain things */
         return true;


      /* A null record marks the end of the message */
      if(rec == null)
      {
         // If the message ended without content and was not cancelled, finished is cleared and
         // false is returned. Otherwise the message counts as complete.
         if(!hasContent() && !wasCancelled())
         {
            finished = false;
            return false;
         }
         else
         {
            // Every page collected while the message was processed is marked ready and finished
            // once the message has ended.
            Enumeration pgs = pages.elements();
            EP_PageStart nth;
            while(pgs.hasMoreElements())
            {
               nth = (EP_PageStart) pgs.nextElement();
               nth.setPageReady(true);
               nth.setPageFinished(true);
            }
         }
         return true;
      }


      String className;
      // The record's tag selects the name of the EP class to build. A null name means the tag is
      // not recognised.
      className = EP_Object.getClassName(rec.tag);

      if(className == null)
      {
         System.err.println("Ignoring unknown record with tag = 0x"
                            + HexString.to4HexDigits(rec.rawTag) + ".");
         // Unknown records are logged and skipped but still reported as handled, so processing of
         // the message goes on.
         return true;
      }

      Throwable error = null;
      EP_Object p = null;

      try
      {
	 // The class is loaded by name from this package and created with its no-argument constructor.
	 p = (EP_Object) Class.forName("com.valvovel.img." +
				       "ReportViewer." + className).newInstance();
      }
      catch (ThreadDeath td)
      {
	 // ThreadDeath is an Error, so it has to be caught and rethrown before the general Error
	 // handler below. Reordering the catch clauses would swallow it.
	 throw td;
      }
      catch(Exception e)
      {
	 error = e;
      }
      catch(Error e)
      {
	 error = e;
      }

      if(error != null)
      {
         System.err.println("Couldn't create an '"
                            + className + "' object: " + error);
	 error.printStackTrace();
         // A class that cannot be created is logged along with its stack trace, and the record is
         // still reported as handled.
         return true;
      }

      // init receives the record and this page. If no object was made or init returns false, this
      // is only logged, and the record still counts as handled.
      if(p == null || !p.init(rec, this))
         System.err.println("Couldn't initialize an '" +
                            className + "' object.");

      return true;
   }


   public boolean isConsumable(TSLVRecord rec)
   {
      // A record is consumable when EP_Object recognises its tag.
      return EP_Object.isOneOf(rec.tag);
   }

}
