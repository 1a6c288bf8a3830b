package com.valvovel.img.ReportViewer;

import java.awt.Toolkit;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class UniDocument
extends ReportDocument
{
  /**
   * Shared by reference with every drill-down and subreport child created here, so all of them
   * talk to the same server job.
   */
  protected ReportChannel reportChannel;
  /**
   * Count of viewer pages before this document's first page; viewer page minus this gives the
   * document page, e.g. offset 10 and viewer page 12 give document page 2.
   */
  protected int pageNOffset;
  /**
   * Same shift for printed page numbers, applied only by findPrintedPage.
   */
  protected int printedPageNOffset;
  /**
   * Gates isLastPageNKnown and is passed to setShowErrors on every consumer this document creates.
   */
  protected boolean isLastDocument;
  protected UniDocument parent;    // for drill-down docs
  protected ReportGroup group;     // for drill-down docs
  protected UniDocument owner;     // for subreport docs
  protected SubReportId subreportId;   // for both
  /**
   * Holds both drill-down and subreport children despite its name; both lookups scan it linearly
   * and close removes from it.
   */
  protected Vector<UniDocument> drillDownDocuments = new Vector<UniDocument>();
  protected ReportPageCache pageCache = new ReportPageCache();
  /**
   * Highest document page number seen so far, 0 when none; raised only through updateLastDocPageN.
   */
  protected int lastDocPageN;
  /**
   * Set once a page or server reply gave the definitive last page; after that getPage stops asking
   * the server to fetch.
   */
  protected boolean lastDocPageNKnown;
  protected boolean hasGroupTree = true;
  /**
   * Lazily loaded group tree; null until getTotaller runs, and cleared again by reset and
   * resetToPage.
   */
  protected TotallerTree totaller;
  
  
  /**
   * Top-level document; parent and owner stay null, so it owns its own drill-downs and totaller.
   */
  public UniDocument(ReportViewer applet, JobObserver jobObserver,
      ReportChannel reportChannel, int pageNOffset, boolean isLastDocument)
  {
    super(applet, jobObserver);
    this.reportChannel = reportChannel;
    this.pageNOffset = pageNOffset;
    this.isLastDocument = isLastDocument;
  }
  
  
  /**
   * Child document; offset 0 makes viewer and document page numbers equal, and isLastDocument true
   * lets it report its own last page and show errors.
   */
  public UniDocument(ReportViewer applet, JobObserver jobObserver,
      ReportChannel reportChannel,
      UniDocument parent, ReportGroup group,
      UniDocument owner, SubReportId subreportId)
  {
    this(applet, jobObserver, reportChannel, 0, true);
    this.parent = parent;
    this.group = group;
    this.owner = owner;
    this.subreportId = subreportId;
  }
  
  
  // Interface for ReportDocument methods
  
  public int getDocumentId()
  {
    // Drill-down documents report the id of the document they were opened from, recursing up the
    // parent chain.
    if (parent != null)
      return parent.getDocumentId();
    else
      return this.documentId;
  }
  

  public int getPageNOffset()
  {
    return pageNOffset;
  }
  
  
  /**
   * Keeps the cache's offset in step with this document's.
   */
  public void setPageNOffset(int pageNOffset)
  {
    this.pageNOffset = pageNOffset;
    this.pageCache.setPageNOffset(this.pageNOffset);
  }
  
  
  public int getPrintedPageNOffset()
  {
    return printedPageNOffset;
  }
  
  
  public void setPrintedPageNOffset(int printedPageNOffset)
  {
    this.printedPageNOffset = printedPageNOffset;
  }
  
  
  public void start()
  {
  }
  
  
  public String getReportName()
  {
    return reportChannel.getReportName();
  }
  
  
  public String getReportTitle()
  {
    return reportChannel.getReportTitle();
  }
  
  
  public String getServerParameters()
  {
    return reportChannel.getServerParameters();
  }
  
  
  /**
   * Example: offset 10 gives first viewer page 11.
   */
  public int getFirstPageN()
  {
    return pageNOffset + 1;
  }
  
  
  /**
   * Before the last page is known this uses the highest page seen so far, so the result can still
   * grow.
   */
  public int getLastPageN()
  {
    return pageNOffset + getLastDocPageN();
  }
  
  
  public int getLastDocPageN()
  {
    return lastDocPageN;
  }
  
  
  private void setLastDocPageN(int pageN)
  {
    lastDocPageNKnown = true;
    updateLastDocPageN(pageN);
  }
  
  
  /**
   * Only raises the value, so a late report of an earlier page cannot shrink it: 5 then 3 leaves
   * 5; documentStatus hears only of real increases.
   */
  private void updateLastDocPageN(int lastDocPageN)
  {
    if (lastDocPageN > this.lastDocPageN)
    {
      this.lastDocPageN = lastDocPageN;
      if (this.documentStatus != null)
        this.documentStatus.lastPageChanged();
    }
  }
  
  
  /**
   * True only for the final document of the viewer, since earlier documents are followed by more
   * pages.
   */
  public boolean isLastPageNKnown()
  {
    return (isLastDocument && isLastDocPageNKnown());
  }
  
  
  public boolean isLastDocPageNKnown()
  {
    return lastDocPageNKnown;
  }
  
  
  /**
   * Returns an existing drill-down child whose group path compares equal, else creates one;
   * synchronized so the list scan and insertion happen under one lock and the same group yields
   * one child.
   */
  public synchronized ReportDocument getDrillDownDocument(ReportGroup group)
  {
    // Drill-down of a drill-down is still done off the root document.
    if (parent != null)
      return parent.getDrillDownDocument(group);
    
    UniDocument doc;

    // See if we already have a drill-down document for this group.
    for (Enumeration<UniDocument> enumeration = drillDownDocuments.elements();
         enumeration.hasMoreElements();)
    {
      doc = enumeration.nextElement();
      // Subreport children in the same list have a null group and are skipped here.
      if ((doc.group != null) &&
          (doc.group.compareTo(group.getGroupPath()) == 0))
        return doc;
    }
    
    // See if we have a group tree to find the drill-down group in.
    ReportGroup drillGroup = this.getGroup(group.getGroupPath());
    // If we have a match, display the drill-down from it instead of
    // the passed-in group.
    if (drillGroup != null)
      group = drillGroup;

    // Otherwise create a new one.
    doc = new UniDocument(this.applet, this.jobObserver, this.reportChannel,
        this, group, null, subreportId);
    // The child copies options, zoom and the group-tree flag; owner is null and subreportId passes
    // through, so a drill-down inside a subreport stays scoped to that subreport.
    doc.documentOptionApplied(this.optionApplied);
    doc.setZoomFactor(this.zoomFactor);
    doc.setHasGroupTree(hasGroupTree);
    drillDownDocuments.addElement(doc);
    
    return doc;
  }
  
  
  // Always returns this document's own subreport id.
  public SubReportId getSubreportId(int pageN)
  {
    return subreportId;
  }
  
  
  /**
   * Matches subreport children by equals on their id; a new child gets owner this and parent null,
   * so its own drill-downs are rooted at it.
   */
  public synchronized ReportDocument getSubreportDocument(
      SubReportId subreportId)
  {
    UniDocument doc;
    
    // Look for an existing subreport document.
    for (Enumeration<UniDocument> enumeration = drillDownDocuments.elements();
         enumeration.hasMoreElements();)
    {
      doc = enumeration.nextElement();
      if ((doc.subreportId != null) &&
          doc.subreportId.equals(subreportId))
        return doc;
    }
    
    // Otherwise create a new one.
    doc = new UniDocument(this.applet, this.jobObserver, this.reportChannel,
        null, null, this, subreportId);
    doc.documentOptionApplied(this.optionApplied);
    doc.setZoomFactor(this.zoomFactor);
    doc.setHasGroupTree(hasGroupTree);
    drillDownDocuments.addElement(doc);
    
    return doc;
  }
  
  
  /**
   * Unregisters from the list it was created in; a top-level document has neither link and nothing
   * happens. The page cache is not touched.
   */
  public synchronized void close()
  {
    if (parent != null)
      parent.drillDownDocuments.removeElement(this);
    else if (owner != null)
      owner.drillDownDocuments.removeElement(this);
  }
  
  
  public String getSelectionFormula()
  {
    // Returns null when the channel cannot get or set formulas.
    if (reportChannel.canGetSetSelectionFormula())
      return reportChannel.getSelectionFormula();
    return null;
  }
  
  
  /**
   * subreportDepth is not used. A formula change alters the page set, so success purges the cache
   * and last-page state via reset; false when unsupported or the channel rejects it.
   */
  public boolean setSelectionFormula(String selectionFormula,
      int subreportDepth)
  {
    if (reportChannel.canGetSetSelectionFormula())
    {
      if (reportChannel.setSelectionFormula(selectionFormula))
      {
        // Force a full reset.
        reset();
        return true;
      }
    }
    return false;
  }
  
  
  public boolean setSelectionFormula(String[] selectionFormulas)
  {
    // Only the first element is used; a null array sends a null formula, and an empty array throws
    // ArrayIndexOutOfBoundsException.
    return setSelectionFormula((selectionFormulas == null) ? null :
        selectionFormulas[0], 0);
  }
  
  
  public void buildReportFieldList(int subreportDepth,
      Hashtable database)
  {
    pageCache.buildReportFieldList(subreportDepth, database);
  }
  
  
  // Internal/protected UniDocument methods
  
  
  // Multi-page group search.
  public ReportPage findPage(RecordObserver observer, ReportGroup group)
  {
    // Starts as the cache size and drops to the first cached page that is missing or unfinished,
    // where the sequential scan below resumes.
    int knownUnfinished = pageCache.getNPages();
    boolean foundUnfinished = false;
    // Scans cached pages 1 to getNPages()-1, testing only finished pages and asking the cache to
    // fetch only while the last page is unknown.
    for (int pageN = 1; pageN < pageCache.getNPages(); pageN++)
    {
      ReportPage page = pageCache.getNthPage(pageN, false,
          !lastDocPageNKnown);
      if ((page != null) && page.isFinished())
      {
        if (page.findGroup(group, foundUnfinished) != null)
        {
          pageCache.usePage(page);
          return page;
        }
      }
      else if (!foundUnfinished)
      {
        knownUnfinished = pageN;
        foundUnfinished = true;
      }
    }
    
    ServerMessage serverMessage;
    // With server navigation, the reply's page number is the group's page; 0 or a failed request
    // means not found. The reply page surely exists, so it raises lastDocPageN.
    if (reportChannel.canNavigate())
    {
      RecordRequest recordRequest = new RecordRequest();
      recordRequest.navigate((this.group == null) ? null :
          this.group.getGroupPath(),
          subreportId,
          (group == null) ? null : group.getGroupPath());
      serverMessage = askServer(recordRequest);
      if ((serverMessage == null) || (serverMessage.getPageN() == 0))
        return null;
      updateLastDocPageN(serverMessage.getPageN());
      return findDocPage(observer, serverMessage.getPageN(), false, true, true);
    }
    
    ReportPage page;
    // Without navigation, fetches pages one by one from the first unfinished page; ends on a
    // match, at the last document page, or when getPage returns null.
    for (int pageN = knownUnfinished; (page = getPage(observer, pageN, false,
        true, true)) != null; pageN++)
    {
      if (page.findGroup(group, false) != null)
      {
        pageCache.usePage(page);
        return page;
      }
      if (page.isLastDocPage())
        break;
    }
    return null;
  }
  
  
  // Multi-page text search.
  public ReportPage findPage(RecordObserver observer,
      String term, int startingPageN)
  {
    // Converts the viewer start page to a document page, e.g. offset 10 and start 13 give 3.
    return(findDocPage(observer, term, (startingPageN - this.pageNOffset)));
  }
  
  
  // Multi-page text search.
  private ReportPage findDocPage(RecordObserver observer,
      String term, int startingPageN)
  {
    // A start past the known end cannot match.
    if (this.lastDocPageNKnown && startingPageN > this.lastDocPageN)
      return null;
    
    // A start past the cached pages is where the search goes on, not the end of the cache.
    int knownUnfinished = Math.max(startingPageN, pageCache.getNPages());
    // Example: start 3, six cached pages, page 4 unfinished: pages 3 is tested, then
    // knownUnfinished becomes 4. A start of 8 with six cached pages skips the loop and keeps 8.
    for (int pageN = startingPageN; pageN < pageCache.getNPages(); pageN++)
    {
      ReportPage page = pageCache.getNthPage(pageN, false,
          !lastDocPageNKnown);
      if ((page != null) && page.isFinished())
      {
        if (page.findString(term, 0) != null)
        {
          pageCache.usePage(page);
          return page;
        }
        // A finished last page without a match ends the search with no server request.
        if (page.isLastDocPage())
          return null;
      }
      else
      {
        knownUnfinished = pageN;
        break;
      }
    }
    
    ServerMessage serverMessage;
    // The server searches from knownUnfinished; a reply page of 0 means no hit.
    if (reportChannel.canSearchForText())
    {
      RecordRequest recordRequest = new RecordRequest();
      recordRequest.searchForText((group == null) ? null : group.getGroupPath(),
          subreportId, knownUnfinished, term);
      serverMessage = askServer(recordRequest);
      if ((serverMessage == null) || (serverMessage.getPageN() == 0))
        return null;
      updateLastDocPageN(serverMessage.getPageN());
      return findDocPage(observer, serverMessage.getPageN(),
          false, true, true);
    }
    
    ReportPage page;
    // Sequential fallback, ending on a match, the last document page, or a null page.
    for (int pageN = knownUnfinished; (page = getPage(observer, pageN,
        false, true, true)) != null; pageN++)
    {
      if (page.findString(term, 0) != null)
      {
        pageCache.usePage(page);
        return page;
      }
      if (page.isLastDocPage())
        break;
    }
    return null;
  }
  
  
  public ReportPage findPage(RecordObserver observer,
      String term, int startingPageN, int[] recordPosition)
  {
    // recordPosition is in and out: element 0 holds the section to start from and receives the
    // section of the hit.
    return(findDocPage(observer, term, (startingPageN - this.pageNOffset),
        recordPosition));
  }
  
  
  private ReportPage findDocPage(RecordObserver observer,
      String term, int startingPageN, int[] recordPosition)
  {
    if (this.lastDocPageNKnown && startingPageN > this.lastDocPageN)
      return null;
    
    // Only the server can search by record; without that capability, or on failure, this returns
    // null and recordPosition is left as it was. recordPosition must have at least one element.
    if (reportChannel.canSearchForRecord())
    {
      RecordRequest recordRequest = new RecordRequest();
      recordRequest.searchForRecord((group == null) ? null :
          group.getGroupPath(),
          subreportId,
          term, startingPageN,
          recordPosition[0]);
      ServerMessage serverMessage = askServer(recordRequest);
      if ((serverMessage == null) || (serverMessage.getPageN() == 0))
        return null;
      updateLastDocPageN(serverMessage.getPageN());
      recordPosition[0] = serverMessage.getSectionN();
      return findDocPage(observer, serverMessage.getPageN(),
          false, true, true);
    }
    
    return null;
  }
  
  
  // Single-page search.
  public ReportPage findPage(RecordObserver observer, int pageN,
      boolean hideWarnings, boolean fetch,
      boolean processOutOfOrder, boolean evenIfPartial)
  {
    // processOutOfOrder chooses between waiting for the page now and having it delivered later
    // through a PageWatcher.
    return(findDocPage(observer, (pageN - this.pageNOffset),
        hideWarnings, fetch, processOutOfOrder, evenIfPartial));
  }
  
  
  private ReportPage findDocPage(RecordObserver observer, int pageN,
      boolean hideWarnings, boolean fetch,
      boolean evenIfPartial)
  {
    // Defaults to reading the page immediately.
    return(findDocPage(observer, pageN, hideWarnings, fetch, true, evenIfPartial));
  }
  
  
  // Single-page search.
  private ReportPage findDocPage(RecordObserver observer, int pageN,
      boolean hideWarnings, boolean fetch,
      boolean processOutOfOrder, boolean evenIfPartial)
  {
    ReportPage page = getPage(observer, pageN, hideWarnings, fetch,
        processOutOfOrder, evenIfPartial);
    // Marks the page used only when read immediately; a deferred page was already placed in the
    // cache by getPage.
    if (processOutOfOrder)
      pageCache.usePage(page);
    return page;
  }
  
  
  // Single-page search.
  private ReportPage getPage(RecordObserver observer, int pageN,
      boolean hideWarnings, boolean fetch, boolean evenIfPartial)
  {
    return getPage(observer, pageN, hideWarnings, fetch, true, evenIfPartial);
  }
  
  
  // Single-page search.
  private ReportPage getPage(RecordObserver observer, int pageN,
      boolean hideWarnings, boolean fetch,
      boolean processOutOfOrder, boolean evenIfPartial)
  {
    // Once the last page is known, the cache and server are never asked to fetch further.
    if (lastDocPageNKnown)
      fetch = false;
    // A cache miss yields a fresh page that is filled below.
    ReportPage page = pageCache.getNthPage(pageN, hideWarnings, fetch);
    if (page == null)
    {
      page = new ReportPage(this.applet, this.jobObserver, this,
          this.reportChannel, pageNOffset, isLastDocument);
    }
    // A finished page is returned as is; an unfinished page that already has content is also
    // returned as is unless evenIfPartial asks for the whole page.
    if (!page.isFinished())
    {
      if (evenIfPartial || !page.hasContent())
      {
        // Retrieve the page right away
        if (processOutOfOrder)
        {
          // Reads now, with this document observing, and blocks; a page that ends with no content
          // returns null, which ends the sequential scans in the search methods.
          startReading(this, page, pageN, hideWarnings, fetch);
          waitForPage(observer, page, evenIfPartial);
          // A suppressed page would return null from this method.
          if (!page.hasContent())
            page = null;
        }
        else
        {
          // Retrieve the page later.
          startReading(new PageWatcher(observer, page, pageN),
              page, pageN, hideWarnings, fetch);
          // Deferred read: the PageWatcher later calls delayedPageUpdate, and the page is cached
          // at once so a second request for this number finds the read already in progress.
          pageCache.addPage(page, pageN, hideWarnings, fetch);
        }
      }
    }
    return page;
  }
  
  
  public int findLastPageN(RecordObserver observer)
  {
    // Adds the offset back, e.g. last document page 7 with offset 10 gives 17.
    return(pageNOffset + findLastDocPageN(observer));
  }
  
  
  private int findLastDocPageN(RecordObserver observer)
  {
    if (lastDocPageNKnown)
      return lastDocPageN;
    
    ServerMessage serverMessage;
    // The server reply becomes the definitive last page; a failed request or 0 returns the highest
    // seen so far without marking it known.
    if (!lastDocPageNKnown && reportChannel.canGetLastPageN())
    {
      RecordRequest recordRequest = new RecordRequest();
      recordRequest.getLastPageN((group == null) ? null :
          group.getGroupPath(), subreportId);
      serverMessage = askServer(recordRequest);
      if ((serverMessage == null) || (serverMessage.getPageN() == 0))
        return lastDocPageN;
      setLastDocPageN(serverMessage.getPageN());
      return lastDocPageN;
    }
    
    // Otherwise walks pages from the second-to-last cached one, never below 1: with seven cached
    // pages it starts at 6. Each page read through addPage may set the known last page, and then
    // the next step jumps straight to it.
    int startingPageN = Math.max(1, pageCache.getNPages() - 1);
    ReportPage page;
    for (int pageN = startingPageN;  (page = getPage(observer, pageN, true, true,
        false)) != null; pageN = (this.lastDocPageNKnown ? lastDocPageN : (pageN + 1)))
    {
      if (page.isLastDocPage())
      {
        pageCache.usePage(page);
        break;
      }
    }
    return lastDocPageN;
  }
  
  
  public ReportPage findPrintedPage(RecordObserver observer,
      int pageN, int[] docPageN, int[] recordPosition)
  {
    // The returned docPageN is shifted back into viewer numbering even when no page is found.
    ReportPage page = findDocPrintedPage(observer, (pageN - printedPageNOffset),
        docPageN, recordPosition);
    docPageN[0] += printedPageNOffset;
    return(page);
  }
  
  
  /**
   * Repeats: the cache maps the printed page to a document page and record position; while the
   * position is -1 it loads that document page, without fetching ahead, so the cache learns more,
   * then asks again. Stops on a known position, a null page, or a page past the known end.
   */
  private ReportPage findDocPrintedPage(RecordObserver observer,
      int pageN, int[] docPageN, int[] recordPosition)
  {
    ReportPage page = null;
    do
    {
      pageCache.getNthPrintedPageInfo(pageN, docPageN, recordPosition);
      if (this.lastDocPageNKnown && docPageN[0] > this.lastDocPageN)
        return null;
      page = findDocPage(observer, docPageN[0], false, false, true);
      if (page == null)
        return null;
      // Stop once the record position is known.
      if (recordPosition[0] != -1)
        break;
    } while (true);
    
    return page;
  }
  
  
  public ReportPage refresh(RecordObserver observer, int pageN)
  {
    return(refreshDoc(observer, (pageN - this.pageNOffset)));
  }
  
  
  /**
   * Bypasses the cache: a fresh page receives a refreshData request and the caller waits until it
   * has content.
   */
  private ReportPage refreshDoc(RecordObserver observer, int pageN)
  {
    ReportPage page = new ReportPage(this.applet, this.jobObserver, this,
        this.reportChannel, pageNOffset, isLastDocument);
    page.addObserver(this);
    page.setShowErrors(isLastDocument);
    
    TSLVReader tslvReader;
    RecordRequest recordRequest = new RecordRequest();
    recordRequest.refreshData(pageN, true, true);
    tslvReader = new TSLVReader(reportChannel.getRecordSource(recordRequest),
        page,
        this.applet.getViewerStrings());
    waitForPage(observer, page, false);
    
    if (page.hasContent())
    {
      // resetToPage purges the cache, dropping the copy waitForPage just added, so the page is put
      // back afterwards with usePage; reversing these two steps would leave the cache empty.
      resetToPage(page);
      pageCache.usePage(page);
      return(page);
    }
    else
      return(findDocPage(observer, pageN, true, true, false));
  }
  
  
  /**
   * Clears everything learned about the report; documentStatus is told because the last page
   * number fell back to 0.
   */
  public void reset()
  {
    pageCache.purge();
    lastDocPageN = 0;
    lastDocPageNKnown = false;
    totaller = null;
    if (this.documentStatus != null)
      this.documentStatus.lastPageChanged();
  }
  
  
  /**
   * Like reset but seeds the last page from the given page: a page at document page 4 with no
   * known last page leaves lastDocPageN 4, not yet final.
   */
  public void resetToPage(ReportPage page)
  {
    pageCache.purge();
    lastDocPageN = 0;
    lastDocPageNKnown = false;
    if (page.isLastDocPageNKnown())
      setLastDocPageN(page.getLastDocPageN());
    else
      updateLastDocPageN(page.getDocPageN());
    totaller = null;
    if (this.documentStatus != null)
      this.documentStatus.lastPageChanged();
  }
  
  
  public void shutDown()
  {
    reset();
  }
  
  
  // Private/protected UniDocument methods
  
  
  private ServerMessage askServer(RecordRequest recordRequest)
  {
    ServerMessage serverMessage = 
      new ServerMessage(this.applet, this.jobObserver, reportChannel);
    // Observing the message lets recordUpdate wake the wait loop below.
    serverMessage.addObserver(this);
    serverMessage.setShowErrors(isLastDocument);
    
    TSLVReader tslvReader;
    tslvReader = new TSLVReader(reportChannel.getRecordSource(recordRequest),
        serverMessage,
        this.applet.getViewerStrings());
    
    synchronized (this)
    {
      while (!serverMessage.isFinished() &&
          !serverMessage.wasCancelled())
      {
        try
        {
          this.wait();
        }
        catch (InterruptedException e)
        {
          // Keep looping until the message is done.
        }
      }
    }
    
    // Get here only when objects are done.  Under any error condition,
    // the server message won't have content.  Also test the error code
    // just for safety.
    serverMessage.removeObserver(this);
    if (!serverMessage.hasContent() ||
        (serverMessage.getEMErrorCode() != 0))
    {
      // A job reset or a prompt request from the server resets or restarts the album view; in
      // every failure case the caller gets null, which it treats like a reply page of 0.
      if (serverMessage.getEMErrorCode() == RecordConsumer.serverResetJob)
      {
        this.albumView.reset();
      }
      else if (serverMessage.getEMErrorCode() == RecordConsumer.serverMustPrompt)
      {
        this.albumView.restart();
      }
      return null;
    }
    
    return(serverMessage);
  }
  
  
  /**
   * Only the first request for a page starts a read; later ones just add their observer.
   */
  private synchronized void startReading(RecordObserver observer,
        ReportPage page, int pageN,
      boolean hideWarnings,
      boolean fetch)
    // Read the requested page information.
  {
    // Otherwise an observer arriving while the page is already being read would never be notified.
    page.addObserver(observer);  // This must come before we test for producer presence
    if (page.getProducer() != null)
      return;   // Already being read
    
    TSLVReader tslvReader;
    RecordRequest recordRequest = new RecordRequest();
    recordRequest.getPage((group == null) ? null : group.getGroupPath(),
        subreportId, pageN, hideWarnings, fetch);
    tslvReader = new TSLVReader(reportChannel.getRecordSource(recordRequest),
        page,
        this.applet.getViewerStrings());
  }
  
  
  /**
   * With evenIfPartial the wait lasts until the page finishes or is cancelled; otherwise it stops
   * as soon as content arrives.
   */
  private void waitForPage(RecordObserver observer, ReportPage page,
      boolean evenIfPartial)
  {
    synchronized (this)
    {
      while (!page.isFinished() &&
          (evenIfPartial || !page.hasContent())  &&
          !page.wasCancelled())
      {
        try
        {
          this.wait();   // woken by recordUpdate()
        }
        catch (InterruptedException e)
        {
          // Break out and test for the page being finished
        }
      }
      // A partial page keeps notifying the caller's observer.
      if ((observer != null) && !page.isFinished() &&
          !evenIfPartial && page.hasContent())
        page.addObserver(observer);
    }
    
    // Get here only when the page is done.  Also, the page may have only
    // had enough for a partial display, so use hasContent().  Under any
    // error condition, the server message won't have content.
    page.removeObserver(this);
    // Caching here also updates the last-page state from the page.
    if (page.hasContent())  // the page may be empty; that's OK
      addPage(page);
    
    if (page.getEMErrorCode() == RecordConsumer.serverResetJob)
    {
      this.albumView.reset();
    }
    else if (page.getEMErrorCode() == RecordConsumer.serverMustPrompt)
    {
      this.albumView.restart();
    }
  }
  
  
  /**
   * Runs once per deferred page from PageWatcher: a page with content is cached and handed to the
   * waiting observer; an empty one removes the entry getPage put in the cache for that page
   * number.
   */
  protected synchronized void delayedPageUpdate(RecordObserver observer, ReportPage page,
      int pageN)
  {
    if (page.hasContent())  // the page may be empty; that's OK
    {
      addPage(page);
      if (observer != null)
      {
        page.addObserver(observer);
        observer.recordUpdate(page);
      }
    }
    else
      pageCache.removePage(page, pageN);
    
    if (page.getEMErrorCode() == RecordConsumer.serverResetJob)
    {
      this.albumView.reset();
    }
    else if (page.getEMErrorCode() == RecordConsumer.serverMustPrompt)
    {
      this.albumView.restart();
    }
  }
  
  
  /**
   * Carries the observer and page number of a deferred read until the page can be cached.
   */
  protected class PageWatcher
  implements RecordObserver
  {
    protected RecordObserver observer;
    protected ReportPage page;
    protected int pageN;
    
    
    public PageWatcher(RecordObserver observer, ReportPage page,
        int pageN)
    {
      this.observer = observer;
      this.page = page;
      this.pageN = pageN;
    }
    
    
    public void recordUpdate(RecordConsumer producer)
    {
      // The watcher unregisters on the first update that brings content or ends the read, so
      // delayedPageUpdate runs once per page even if the page keeps reporting.
      if (!page.hasContent() && !page.isFinished() && !page.wasCancelled())
        return;
      page.removeObserver(this);
      UniDocument.this.delayedPageUpdate(observer, page, pageN);
    }
  }
  
  
  /**
   * A page that knows the last page fixes it; otherwise its own number can only raise the highest
   * seen.
   */
  private synchronized void addPage(ReportPage page)
  {
    pageCache.addPage(page);
    if (page.isLastDocPageNKnown())
      setLastDocPageN(page.getLastDocPageN());
    else
      updateLastDocPageN(page.getDocPageN());
  }
  
  
  /**
   * Wraps the single totaller in an array, or returns null when none has content.
   */
  public TotallerTree[] getTotallers(RecordObserver observer)
  {
    TotallerTree totaller;
    totaller = getTotaller(observer, group);
    if (totaller != null)
      return(new TotallerTree[]{ totaller });
    return(null);
  }
  
  
  public TotallerTree getTotaller(RecordObserver observer)
  {
    return getTotaller(observer, group);
  }
  
  
  /**
   * Three cases: a drill-down derives its tree from the parent's; the root loads its tree on first
   * use; an existing tree is reused unless the group has no subgroups or lacks some, in which case
   * its totals are refetched into the same totaller.
   */
  private TotallerTree getTotaller(RecordObserver observer, ReportGroup group)
  {
    if (totaller == null)
    {
      if (parent != null)
      {
        // A drill-down document uses a drill-down copy of the parent's
        // totaller.
        totaller = parent.getTotaller(observer, group);
        // Builds a tree limited to this group when the parent's has content, and calls stop on the
        // result; it is returned without the content check below.
        if ((totaller != null) && totaller.hasContent())
          totaller = totaller.createDrillDownTotaller(group);
        if (totaller != null)
          totaller.stop();
        return totaller;
      }
      
      // The first load waits only until some content arrives; the caller's observer then follows
      // the rest.
      totaller = new TotallerTree(this.applet, this.jobObserver, this, this.reportChannel);
      totaller.addObserver(this);
      totaller.setShowErrors(isLastDocument);
      
      TSLVReader tslvReader;
      RecordRequest recordRequest = new RecordRequest();
      recordRequest.getTotaller((group == null) ? null :
          group.getGroupPath(), subreportId);
      tslvReader = new TSLVReader(reportChannel.getRecordSource(recordRequest),
          totaller,
          this.applet.getViewerStrings());
      
      synchronized (this)
      {
        while (!totaller.isFinished() &&
            !totaller.wasCancelled() &&
            !totaller.hasContent())
        {
          try
          {
            this.wait();
          }
          catch (InterruptedException e)
          {
            // Keep looping until the totaller has content.
          }
        }
        // A partial totaller keeps notifying the caller's observer.
        if (!totaller.isFinished() && !totaller.wasCancelled() &&
            (observer != null))
          totaller.addObserver(observer);
      }
      
      totaller.removeObserver(this);
    }
    else if ((group == null) ||
        ((group.getNSubgroups() != 0) &&
         !group.hasMissingSubgroup()))
      ;  // Totaller is used directly.
    else
      // Fetch missing totals.
    {
      // A load already in progress is allowed to end before the totaller is marked unfinished and
      // restarted for the new request.
      if (!totaller.isFinished())
        waitForTotaller();
      totaller.addObserver(this);
      totaller.setShowErrors(isLastDocument);
      totaller.finished(false);
      totaller.restart();
      
      TSLVReader tslvReader;
      RecordRequest recordRequest = new RecordRequest();
      recordRequest.getTotaller((group == null) ? null : group.getGroupPath(),
          subreportId,
          group.getGroupPath());
      tslvReader = new TSLVReader(reportChannel.getRecordSource(recordRequest),
          totaller,
          this.applet.getViewerStrings());
      
      synchronized (this)
      {
        // This waits for the totaller to finish, because the missing subgroups have
        // to be in place before the group is used.
        while (!totaller.isFinished() &&
            !totaller.wasCancelled())
        {
          try
          {
            this.wait();
          }
          catch (InterruptedException e)
          {
            // Keep looping until the totaller is done.
          }
        }
      }
      totaller.removeObserver(this);
    }
    
    // The totaller may only have had enough for a partial group tree,
    // so use hasContent().  Under any error condition it won't have
    // content.
    if (!totaller.hasContent())
    {
      // No content means failure; server reset or prompt codes are passed to the album view and
      // the caller gets null.
      if (totaller.getEMErrorCode() == RecordConsumer.serverResetJob)
      {
        this.albumView.reset();
      }
      else if (totaller.getEMErrorCode() == RecordConsumer.serverMustPrompt)
      {
        this.albumView.restart();
      }
      return(null);
    }
    
    return(totaller);
  }
  
  
  protected void waitForTotaller()
  {
    // Registered before the wait so recordUpdate wakes this thread.
    totaller.addObserver(this);
    synchronized (this)
    {
      while (!totaller.isFinished() &&
          !totaller.wasCancelled())
      {
        try
        {
          this.wait();
        }
        catch (InterruptedException e)
        {
          // Break out and test for the totaller being finished
        }
      }
    }
    totaller.removeObserver(this);
  }
  
  
  /**
   * Does not wait for the new totals; the caller's observer is notified as they arrive. On the
   * root the totaller must already be loaded and contain the group.
   */
  public void fetchMissingNodes(RecordObserver observer, ReportGroup group)
  {
    if (parent != null)
    {
      // A drill-down forwards the request to its parent, then rebuilds its own tree from the
      // parent's refreshed one.
      parent.fetchMissingNodes(observer, group);
      totaller = parent.getTotaller(observer, this.group);
      if ((totaller != null) && totaller.hasContent())
        totaller = totaller.createDrillDownTotaller(this.group);
      if (totaller != null)
        totaller.stop();
      return;
    }

    int[] groupPath = group.getGroupPath();
    ReportGroup totalGroup = totaller.getGroup(groupPath);
    if ((totalGroup.getNSubgroups() == 0) ||
        totalGroup.hasMissingSubgroup())
    {
      // Fetch missing totals.
      totaller.addObserver(observer);
      totaller.setShowErrors(isLastDocument);
      totaller.finished(false);
      totaller.restart();
      
      TSLVReader tslvReader;
      RecordRequest recordRequest = new RecordRequest();
      recordRequest.getTotaller((this.group == null) ? null :
          this.group.getGroupPath(), subreportId,
          groupPath);
      tslvReader = new TSLVReader(reportChannel.getRecordSource(recordRequest),
          totaller,
          this.applet.getViewerStrings());
    }
  }
  
  
  public ReportGroup getGroup(int[] groupPath)
  {
    // Drill-downs look groups up in the root's tree.
    if (parent != null)
      return(parent.getGroup(groupPath));

    if (totaller == null)
      return null;  // no group tree loaded yet
    return totaller.getGroup(groupPath);
  }
  
  
  /**
   * The server maps a point on a chart of the given viewer page to a group; null on failure.
   */
  public ReportGroup getGroupForChart(int pageN, int x, int y)
  {
    RecordRequest recordRequest = new RecordRequest();
    recordRequest.drillDownOnChart((group == null) ? null :
        group.getGroupPath(), subreportId,
        pageN - this.pageNOffset, x, y);
    return getDocGroup(recordRequest);
  }
  
  
  public ReportGroup getGroupForMap(int pageN, int x, int y)
  {
    RecordRequest recordRequest = new RecordRequest();
    recordRequest.drillDownOnMap((group == null) ? null :
        group.getGroupPath(), subreportId,
        pageN - this.pageNOffset, x, y);
    return getDocGroup(recordRequest);
  }
  
  
  /**
   * Wraps the server's group name and path in a ReportGroup owned by this document.
   */
  private ReportGroup getDocGroup(RecordRequest recordRequest)
  {
    ServerMessage serverMessage = askServer(recordRequest);
    if (serverMessage == null)
      return(null);
    
    return(new ReportGroup(serverMessage.getGroupName(),
        serverMessage.getGroupPath(),
        this));
  }
  
  
  public ReportGroup getCurrentGroup()
  {
    return group;
  }
  
  
  /**
   * Streams the export into the file and blocks until it finishes; only a zero error code beeps
   * and shows a completion box, and this method shows nothing on failure.
   */
  public void exportToFile(int fileType, int fileFormat, File file)
  {
    ViewerStrings viewerStrings = this.applet.getViewerStrings();
    
    RecordRequest recordRequest = new RecordRequest();
    recordRequest.export((group == null) ? null :
        group.getGroupPath(), subreportId,
        fileFormat);
    
    ExportFile exportFile =
      new ExportFile(this.applet, this.jobObserver, file);
    exportFile.addObserver(this);
    ExportFileReader exportReader;
    exportReader =
      new ExportFileReader(reportChannel.getExportSource(recordRequest),
          exportFile,
          this.applet.getViewerStrings());
    exportFile = waitForFile(exportFile);
    
    if (exportFile.getEMErrorCode() == 0)
    {
      Toolkit.getDefaultToolkit().beep();
      MessageBox mb = new MessageBox(FrameUtil.getFrame(this.applet),
          viewerStrings.informationTitle,
          viewerStrings.exportCompleted);
      mb.setViewerStrings(viewerStrings);
      mb.display();
    }
  }
  
  
  private ExportFile waitForFile(ExportFile exportFile)
  {
    synchronized (this)
    {
      while (!exportFile.isFinished() &&
          !exportFile.wasCancelled())
      {                            
        try
        {
          this.wait();
        }
        catch (InterruptedException e)
        {
          // Break out and test for the file being finished
        }
      }
    }
    
    exportFile.removeObserver(this);
    
    return(exportFile);
  }
  
  
  /**
   * subreportDepth is not used.
   */
  public boolean getHasGroupTree(int subreportDepth)
  {
    return(hasGroupTree);
  }
  
  
  public void setHasGroupTree(boolean hasGroupTree)
  {
    this.hasGroupTree = hasGroupTree;
  }
  
  
  /**
   * Every wait loop here waits on this document's monitor and re-tests its own condition, so one
   * notifyAll serves all of them.
   */
  public synchronized void recordUpdate(RecordConsumer producer)
  // Called whenever a monitored object gets new data; wakes up all
  // threads waiting on this document.
  {
    notifyAll();
  }
  
}
