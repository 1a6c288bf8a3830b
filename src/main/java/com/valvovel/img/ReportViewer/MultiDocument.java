/*
 * Presents several report channels as one continuous document by building a UniDocument per
 * channel and numbering pages consecutively, each document's page offset being the previous
 * document's last page number. Page-based calls are routed through getDocument to the document
 * whose range holds the page, while group and subreport calls go to the document the group or id
 * carries. The long loops register this object as a job, stop between documents once stop sets the
 * cancelled flag, and clear the applet message between documents. Documents never built stay null,
 * and most accessors check for that.
 */
package com.valvovel.img.ReportViewer;

import java.io.File;
import java.util.Hashtable;

public class MultiDocument extends ReportDocument implements Stoppable
{
  protected ReportChannel[] reportChannels;
  /**
   * One entry per channel, filled in order by start; entries after a cancelled start stay null.
   */
  protected UniDocument[] documents;
  protected boolean cancelled = false;

  public MultiDocument(ReportViewer applet, JobObserver jobObserver,
      ReportChannel[] channels)
  {
    super(applet,jobObserver);

    reportChannels = channels;
    documents = new UniDocument[reportChannels.length];
  }

  public void start()
  {
    // Clears cancellation left from an earlier command; stop only matters while this object is
    // registered with the job observer.
    cancelled = false;
    jobObserver.addJob(this);
    int pageNOffset = 0;
    for (int i = 0; i < documents.length; i++)
    {
      boolean isLast = (i == documents.length-1);
      documents[i] = new UniDocument(applet,jobObserver,
            reportChannels[i],pageNOffset,isLast);
      documents[i].setDocumentId(i);      
      if (albumView != null)
      {
        documents[i].setAlbumView(albumView);
      }
      if (documentStatus != null) {
        documents[i].setDocumentStatus(documentStatus);
      }
      if (!isLast)
      {
        // Finding the last page forces each non-last document to be read to its end so the next
        // one knows where its numbering starts; e.g. if the first channel ends at page 10, the
        // second starts at page 11.
        pageNOffset = documents[i].findLastPageN(null);
      }
      if (cancelled) {
        break;
      }
      if (!isLast)
      {
        applet.clearMessage();
      }
    }
    jobObserver.removeJob(this);
  }

  public String getReportName()
  {
    // Name, server parameters and selection formula are taken from the first document.
    return documents[0] == null ? "" : documents[0].getReportName();
  }

  public String getReportTitle()
  {
    return getReportTitle(0);
  }

  public String getReportTitle(int n)
  {
    return documents[n] == null ? "" : documents[n].getReportTitle();
  }

  public String getServerParameters()
  {
    return documents[0] == null ? null : documents[0].getServerParameters();
  }

  public void setAlbumView(AlbumView albumView) {
    super.setAlbumView(albumView);
    for (int i = 0; i < documents.length; i++) {
      if (documents[i] != null) {
        documents[i].setAlbumView(this.albumView);
      }
    }
  }

  public void setDocumentStatus(DocumentStatus documentStatus) {
    super.setDocumentStatus(documentStatus);
    for (int i = 0; i < documents.length; i++) {
      if (documents[i] != null) {
        documents[i].setDocumentStatus(this.documentStatus);
      }
    }
  }

  public int getFirstPageN()
  {
    return 1;
  }

  public int getLastPageN()
  {
    // Before start builds the last document, the total is reported as one page and as not known.
    return documents[documents.length-1] == null ? 1 :
        documents[documents.length-1].getLastPageN();
  }

  public boolean isLastPageNKnown()
  {
    return documents[documents.length-1] == null ? false :
        documents[documents.length-1].isLastPageNKnown();
  }

  public synchronized ReportDocument getDrillDownDocument(ReportGroup reportGroup)
  {
    // A group carries the UniDocument it came from, so drill-down needs no page routing.
    return reportGroup.getDocument().getDrillDownDocument(reportGroup);
  }

  public SubReportId getSubreportId(int pageN)
  {
    return getDocument(pageN).getSubreportId(pageN);
  }

  public synchronized ReportDocument getSubreportDocument(SubReportId subreportId)
  {
    return subreportId.getDocument().getSubreportDocument(subreportId);
  }

  public synchronized void close()
  {
    for (int i = 0; i < documents.length; i++)
    {
      if (documents[i] != null) {
        documents[i].close();
      }
    }
  }

  public String getSelectionFormula()
  {
    return documents[0] == null ? null : documents[0].getSelectionFormula();
  }

  public boolean setSelectionFormula(String selectionFormula, int drillDownDepth)
  {
    // Only the document holding the given page gets the formula, passed with depth 0.
    return getDocument(drillDownDepth).
        setSelectionFormula(selectionFormula, 0);
  }

  public boolean setSelectionFormula(String[] selectionFormulas)
  {
    cancelled = false;
    jobObserver.addJob(this);
    boolean selectionFormulasActive = false;
    // Formulas are applied pairwise up to the shorter count; e.g. 3 formulas for 2 documents set
    // only 2. The result is true if any document accepted its formula.
    int numSelectionFormulas =
        selectionFormulas.length > documents.length ?
        documents.length : selectionFormulas.length;
    for (int i = 0; i < numSelectionFormulas; i++)
    {
      boolean isLast = (i == documents.length - 1);
      if (documents[i] != null &&
          documents[i].setSelectionFormula(selectionFormulas[i], 0))
      {
        selectionFormulasActive = true;
      }
      if (cancelled) {
        break;
      }
      if (!isLast)
      {
        applet.clearMessage();
      }
    }
    jobObserver.removeJob(this);
    return selectionFormulasActive;
  }


  public void buildReportFieldList(int drillDownDepth, Hashtable fieldTable)
  {
    UniDocument doc = getDocument(drillDownDepth);
    if (doc != null) {
      doc.buildReportFieldList(drillDownDepth, fieldTable);
    }
  }


  public ReportPage findPage(RecordObserver recordObserver, ReportGroup group)
  {
    return group.getDocument().findPage(recordObserver, group);
  }

  public ReportPage findPage(RecordObserver recordObserver, String findText,
      int drillDownDepth)
  {
    UniDocument doc = getDocument(drillDownDepth);
    if (doc == null) {
      return null;
    }

    cancelled = false;
    jobObserver.addJob(this);
    ReportPage reportPage = null;
    for (int i = 0; i < documents.length; i++)
    {
      boolean isLast = (i == documents.length-1);
      UniDocument d = documents[i];
      if (d != null)
      {
        // The search begins at the document holding the start page, from that page; documents
        // before it are skipped, and each later one is searched from its own first page, offset
        // plus one. Example: start page 12 in a document covering 11..25 searches from 12 there,
        // then from 26 in the next.
        if (d == doc) {
          doc = null;
        }
        else if (doc == null) {
          drillDownDepth = d.getPageNOffset()+1;
        }
        if (doc == null) {
          reportPage = d.findPage(recordObserver, findText, drillDownDepth);
          if (reportPage != null) {
            break;
          }
        }
      }
      if (cancelled) {
        break;
      }
      if (!isLast)
      {
        applet.clearMessage();
      }
    }
    jobObserver.removeJob(this);
    return reportPage;
  }

  public ReportPage findPage(RecordObserver recordObserver, String findText,
      int drillDownDepth, int[] pageN)
  {
    UniDocument doc = getDocument(drillDownDepth);
    if (doc == null) {
      return null;
    }

    cancelled = false;
    jobObserver.addJob(this);
    ReportPage reportPage = null;
    for (int i = 0; i < documents.length; i++)
    {
      boolean isLast = (i == documents.length-1);
      UniDocument d = documents[i];
      if (d != null)
      {
        // Same walk as the text search above, with the pageN array passed on to each document.
        if (d == doc) {
          doc = null;
        }
        else if (doc == null) {
          drillDownDepth = d.getPageNOffset()+1;
        }
        if (doc == null) {
          reportPage = d.findPage(recordObserver, findText, drillDownDepth, pageN);
          if (reportPage != null) {
            break;
          }
        }
      }
      if (cancelled) {
        break;
      }
      if (!isLast)
      {
        applet.clearMessage();
      }
    }
    jobObserver.removeJob(this);
    return reportPage;
  }

  public ReportPage findPage(RecordObserver recordObserver,
      int drillDownDepth, boolean enforceLimit1, boolean enforceLimit2,
      boolean queryDiffersFromMain, boolean enforceDrillDownLimit)
  {
    UniDocument doc = getDocument(drillDownDepth);
    if (doc == null) {
      return null;
    }
    return doc.findPage(recordObserver, drillDownDepth,
        enforceLimit1, enforceLimit2, queryDiffersFromMain, enforceDrillDownLimit);
  }

  public int findLastPageN(RecordObserver recordObserver)
  {
    return documents[documents.length-1] == null ? 1 :
        documents[documents.length-1].findLastPageN(recordObserver);
  }

  public ReportPage findPrintedPage(RecordObserver recordObserver,
      int drillDownDepth, int[] printedPageN, int[] pageN)
  {
    cancelled = false;
    jobObserver.addJob(this);
    ReportPage reportPage = null;
    int pageNOffset = 0;
    for (int i = 0; i < documents.length; i++)
    {
      UniDocument d = documents[i];
      if (d != null)
      {
        // Printed page numbers continue across documents through this offset.
        d.setPrintedPageNOffset(pageNOffset);
        reportPage = d.findPrintedPage(recordObserver, drillDownDepth, printedPageN, pageN);
        if (reportPage != null) {
          break;
        }
        else if (d.isLastPageNKnown() && printedPageN[0] == d.getLastPageN()+1) {
          pageNOffset = printedPageN[0]-1;
        }
        else {
          break;
        }
      }
      if (cancelled) {
        break;
      }
    }
    jobObserver.removeJob(this);
    return reportPage;
  }

  public ReportPage refresh(RecordObserver recordObserver, int drillDownDepth)
  {
    UniDocument doc = getDocument(drillDownDepth);
    // A page outside every range refreshes from page 1 of the first document.
    if (doc == null) {
      doc = documents[0];
      drillDownDepth = 1;
    }

    cancelled = false;
    jobObserver.addJob(this);
    ReportPage reportPage = null;
    int pageNOffset = 0;
    for (int i = 0; i < documents.length; i++)
    {
      boolean isLast = (i == documents.length-1);
      UniDocument d = documents[i];
      if (d != null)
      {
        // The document holding the page is refreshed at that page and its result returned; others
        // refresh from their first page. Offsets are recomputed in order because a refresh can
        // change where each document ends.
        if (d == doc) {
          reportPage = d.refresh(recordObserver, drillDownDepth);
        }
        else {
          d.refresh(recordObserver, pageNOffset+1);
        }
        d.setPageNOffset(pageNOffset);
        if (!isLast)
        {
          pageNOffset = d.findLastPageN(null);
        }
      }
      if (cancelled) {
        break;
      }
      if (!isLast)
      {
        applet.clearMessage();
      }
    }
    jobObserver.removeJob(this);
    return reportPage;
  }

  public void reset()
  {
    // Goes to every built document without registering a job, so it cannot be cancelled; shutDown
    // works the same way.
    for (int i = 0; i < documents.length; i++)
    {
      boolean isLast = (i == documents.length-1);
      UniDocument d = documents[i];
      if (d != null) {
        d.reset();
      }
      if (!isLast)
      {
        applet.clearMessage();
      }
    }
  }

  public void shutDown()
  {
    for (int i = 0; i < documents.length; i++)
    {
      boolean isLast = (i == documents.length-1);
      UniDocument d = documents[i];
      if (d != null) {
        d.shutDown();
      }
      if (!isLast)
      {
        applet.clearMessage();
      }
    }
  }

  public TotallerTree[] getTotallers(RecordObserver recordObserver)
  {
    cancelled = false;
    jobObserver.addJob(this);
    // One slot per document; slots for missing documents, or ones not reached after a cancel, stay
    // null.
    TotallerTree[] totallerTrees = new TotallerTree[documents.length];
    for (int i = 0; i < documents.length; i++)
    {
      boolean isLast = (i == documents.length-1);
      UniDocument d = documents[i];
      if (d != null) {
        totallerTrees[i] = d.getTotaller(recordObserver);
      }
      if (cancelled) {
        break;
      }
      if (!isLast)
      {
        applet.clearMessage();
      }
    }
    jobObserver.removeJob(this);
    return totallerTrees;
  }

  public void fetchMissingNodes(RecordObserver recordObserver, ReportGroup reportGroup)
  {
  }

  public ReportGroup getGroup(int[] pathToNode)
  {
    return null;
  }

  public ReportGroup getGroupForChart(int pageIndex, int relCoord, int coord2)
  {
    UniDocument doc = getDocument(pageIndex);
    if (doc == null) {
      return null;
    }
    return doc.getGroupForChart(pageIndex,relCoord, coord2);
  }


  public ReportGroup getGroupForMap(int pageIndex,
      int xCoordInMap, int yCoordInMap)
  {
    UniDocument doc = getDocument(pageIndex);
    if (doc == null) {
      return null;
    }
    return doc.getGroupForMap(pageIndex,xCoordInMap, yCoordInMap);
  }

  /**
   * The value is a page number: a document matches when its offset is below it and it is not past
   * its last page, and the last document takes anything beyond. Example: with offsets 0 and 10 and
   * the first document ending at page 10, pages 12 and 99 both go to the second document. Page 0
   * matches nothing and gives null.
   */
  protected UniDocument getDocument(int drillDownDepth)
  {
    for (int i = 0; i < documents.length; i++)
    {
      UniDocument d = documents[i];
      if (d != null && d.getPageNOffset() < drillDownDepth &&
          (drillDownDepth <= d.getLastPageN() || i == documents.length-1))
      {
        return d;
      }
    }
    return null;
  }

  public ReportGroup getCurrentGroup() { return null; }
  public void exportToFile(int pageIndex, int exportTypeIndex, File file)
  {
    UniDocument doc = getDocument(pageIndex);
    if (doc != null) {
      doc.exportToFile(pageIndex,exportTypeIndex,file);
    }
  }

  public boolean getHasGroupTree(int drillDownDepth)
  {
    UniDocument doc = getDocument(drillDownDepth);
    // With no matching document a group tree is assumed present.
    return doc == null ? true : doc.getHasGroupTree(drillDownDepth);
  }

  public synchronized void stop()
  {
    // Only sets the flag; running loops notice it after finishing the current document.
    cancelled = true;
    System.err.println("Multi-document command cancelled.");
  }

}
