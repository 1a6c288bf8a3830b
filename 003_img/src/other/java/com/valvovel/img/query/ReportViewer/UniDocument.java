/*
 * Loads report pages and a totaller tree from a ReportChannel on demand and caches them for the
 * viewer. Each fetch builds a RecordRequest and hands it to a TSLVReader that fills a ReportPage,
 * TotallerTree or ServerMessage. The calling thread then waits on this object's monitor until
 * recordUpdate sees content or a finish and calls notifyAll. Pages have two numberings: document
 * page numbers start at 1 within this document, and viewer page numbers are shifted by
 * pageNOffset. Drill-down and subreport documents are child UniDocuments listed in the
 * drillDownDocuments of their root or owner, and drill-downs resolve groups and totallers through
 * their parent.
 */
package com.valvovel.img.query.ReportViewer;

import com.valvovel.img.query.ReportViewer.http.ServerMessage;

import java.awt.Toolkit;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class UniDocument extends ReportDocument
{
	// Set during construction.
	private ReportChannel reportChannel;
	/**
	 * Count of viewer pages before this document: viewer page N equals pageNOffset plus document
	 * page N, so with offset 5 document page 1 is viewer page 6.
	 */
	private int pageNOffset;
	/**
	 * Only when true can isLastPageNKnown report true; it also decides whether pages, messages and
	 * totallers show errors.
	 */
	private boolean isLastDocument;
	
	// Only set in children.
	private UniDocument parent;
	/**
	 * parent is set only for drill-down documents and owner only for subreport documents; close
	 * uses whichever is set to unlink this document.
	 */
	private ReportGroup group;
	private UniDocument owner;
	private SubReportId subreportId;
	/**
	 * Holds both drill-down children and subreport children; searched under this document's lock.
	 */
	private Vector drillDownDocuments = new Vector();
	
	// Members for raw page data.
	// Doc page N's, 1-based, pages Vector may contain nulls.
	private Vector pages = new Vector();
	/**
	 * Once lruPages grows past this many pages, usePage evicts one cached page.
	 */
	private static final int maxNPages = 10;
	/**
	 * Ordered from least to most recently used; usePage moves a page to the end each time it is
	 * returned.
	 */
	private Vector lruPages = new Vector();
	/**
	 * Highest document page seen so far; it is exact only once lastDocPageNKnown is true, and a
	 * lower bound before that.
	 */
	private int lastDocPageN;
	private boolean lastDocPageNKnown;
	
	// Members for processed page data.
	private TotallerTree totaller;

    public UniDocument(ReportViewer viewer, JobObserver jobObserver, ReportChannel reportChannel,
    					int pageNOffset, boolean isLastDocument)
    {
        super(viewer, jobObserver);
        this.reportChannel = reportChannel;
        this.pageNOffset = pageNOffset;
        this.isLastDocument = isLastDocument;
    }

    /**
     * Child documents start their own numbering at page 1 (offset 0) and count as a last document,
     * so they can report a known last page.
     */
    public UniDocument(ReportViewer viewer, JobObserver jobObserver, ReportChannel reportChannel,
    					UniDocument parent, ReportGroup group, UniDocument owner, SubReportId subreportId)
    {
    	this(viewer, jobObserver, reportChannel, 0, true);
    	this.parent = parent;
    	this.group = group;
    	this.owner = owner;
    	this.subreportId = subreportId;
    }

	public int getPageNOffset()
	{
		return pageNOffset;
	}
	
	/**
	 * Pushes the new offset into every cached page so their viewer numbers match; evicted slots
	 * are skipped, and pages created later pick up the offset from getNthPage.
	 */
	public void setPageNOffset(int n)
	{
		pageNOffset = n;
		for (int i = 1; i < pages.size(); i++)
		{
			ReportPage page = getNthPage(i, false);
			if (page != null)
				page.setPageNOffset(pageNOffset);
		}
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

	public int getFirstPageN()
	{
		return pageNOffset + 1;
	}
	
	/**
	 * With offset 10 and four document pages seen this gives 14, which is only a lower bound until
	 * the last page is known.
	 */
	public int getLastPageN()
	{
		return pageNOffset + getLastDocPageN();
	}
	
	public int getLastDocPageN()
	{
		return lastDocPageN;
	}
	
	/**
	 * Marks the last page as known, but updateLastDocPageN can only raise the stored value.
	 */
	private void setLastDocPageN(int n)
	{
		lastDocPageNKnown = true;
		updateLastDocPageN(n);
	}
	
	/**
	 * Raises the bound only when n is larger, and tells documentStatus only on a real change.
	 */
	private void updateLastDocPageN(int n)
	{
		if (n > lastDocPageN)
		{
			lastDocPageN = n;
			if (documentStatus != null)
				documentStatus.lastPageChanged();
		}
	}
	
	public boolean isLastPageNKnown()
	{
		// Only the last document can know the last page N, and only once its last-page-N is known.
		if (isLastDocument && isLastDocPageNKnown())
			return true;
		return false;
	}
	
	public boolean isLastDocPageNKnown()
	{
		return lastDocPageNKnown;
	}
	
	/**
	 * Child documents delegate to their parent, so every drill-down document hangs from the root's
	 * list and is found there by matching group path.
	 */
	public synchronized ReportDocument getDrillDownDocument(ReportGroup group)
	{
		if (parent != null)
			return parent.getDrillDownDocument(group);
		// For each existing drill-down doc...
		for (Enumeration e = drillDownDocuments.elements(); e.hasMoreElements(); )
		{
			UniDocument existingDocument = (UniDocument)e.nextElement();
			// If paths match, return existing drill-down doc.
			if (existingDocument.group != null && existingDocument.group.compareTo(group.getGroupPath()) == 0)
				return existingDocument;
		}
		// Make sure the group exists.
		// Keep a single group object system-wide to avoid duplicates.
		ReportGroup existingGroup = getGroup(group.getGroupPath());
		if (existingGroup != null)
			group = existingGroup;
		// Create and use a new drill-down doc.
		UniDocument newDocument = new UniDocument(applet, jobObserver, reportChannel, this, group, null, subreportId);
		drillDownDocuments.addElement(newDocument);
		return newDocument;
	}

	public SubReportId getSubreportId(int docPageNOffset)
	{
		return subreportId;
	}

	/**
	 * Subreport documents are matched by subreportId equality; a new one gets no parent or group
	 * and this document as owner.
	 */
	public synchronized ReportDocument getSubreportDocument(SubReportId subreportId)
	{
    	for (Enumeration e = drillDownDocuments.elements(); e.hasMoreElements(); )
    	{
      		UniDocument document = (UniDocument)e.nextElement();
      		if (document.subreportId != null && document.subreportId.equals(subreportId))
        		return document;
    	}
    	UniDocument newDocument = new UniDocument(applet, jobObserver, reportChannel, null, null, this, subreportId);
    	drillDownDocuments.addElement(newDocument);
    	return newDocument;
	}
	
    /**
     * A root document has neither parent nor owner, so closing it changes no list.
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
		if (reportChannel.canGetSetSelectionFormula())
			return reportChannel.getSelectionFormula();
		return null;
	}

	/**
	 * When the channel accepts the formula, reset drops the cached pages, the totaller and the
	 * last-page count so later calls fetch fresh data.
	 */
	public boolean setSelectionFormula(String formula, int docPageNOffset)
	{
		if (reportChannel.canGetSetSelectionFormula() && reportChannel.setSelectionFormula(formula))
		{
			reset();
			return true;
		}
		return false;
	}

	public boolean setSelectionFormula(String[] parameterValues)
	{
		// Only the first parameter value is used as the formula; a null array passes a null
		// formula.
		return setSelectionFormula(parameterValues == null ? null : parameterValues[0], 0);
	}
	
	/**
	 * Collects fields only from pages now cached; evicted or unloaded pages are not fetched.
	 */
	public void buildReportFieldList(int docPageNOffset, Hashtable reportFieldTable)
	{
		for (int i = 1; i < pages.size(); i++)
		{
			ReportPage page = getNthPage(i, false);
			if (page != null)
				page.buildReportFieldList(reportFieldTable);
		}
	}

	/**
	 * Searches in three stages: cached finished pages, then a server navigate request if the
	 * channel supports it, then sequential loading from the first gap. For example, with pages 1
	 * to 5 cached and page 3 missing, pages 4 and 5 are still checked, and a sequential scan would
	 * restart at page 3.
	 */
	public ReportPage findPage(RecordObserver observer, ReportGroup group)
	{
		// Scan all pages rendered so far.
		int nFinishedPages = pages.size();
		boolean foundUnfinishedPage = false;
		for (int i = 1; i < pages.size(); i++)
		{
			ReportPage page = getNthPage(i, false);
			if (page == null || !page.isFinished())
			{
				// The rest of these pages are not finished. Handle them less efficiently.
				if (!foundUnfinishedPage)
				{
					foundUnfinishedPage = true;
					nFinishedPages = i; // First unfinished page.
				}
				continue;
			}
			// Found??
			if (page.findGroup(group, foundUnfinishedPage) != null)
			{
				return usePage(page);
			}
		}
		// Not found in finished pages.
		
		// Ask server.
		if (reportChannel.canNavigate())
		{
			RecordRequest recordRequest = new RecordRequest();
			recordRequest.navigate(this.group == null ? null : this.group.getGroupPath(), subreportId,
									group == null ? null : group.getGroupPath());
			ServerMessage serverMessage = askServer(recordRequest);
			// A page number of 0 from the server means the group was not found.
			if (serverMessage == null || serverMessage.getPageN() == 0)
				return null;
			updateLastDocPageN(serverMessage.getPageN());
			return findDocPage(observer, serverMessage.getPageN(), true);
		}
		
		// Scan unfinished or new pages.
		int i = nFinishedPages;
		for (;;)
		{
			// Waits for each page in full; null means the page came back without content, which
			// ends the scan.
			ReportPage page = getPage(observer, i, true);
			if (page == null)
				break;
			if (page.findGroup(group, false) != null)
			{
				return usePage(page);
			}
			if (page.isLastDocPage())
				break;
			i++;
		}
		
		// Not found in any of the pages of the report.
		return null;
	}

	public ReportPage findPage(RecordObserver observer, String searchForString, int pageN)
	{
		return findDocPage(observer, searchForString, pageN - pageNOffset);
	}
	
	/**
	 * Scans from docPageN: cached finished pages first, then a server text search if supported,
	 * then sequential loading. Starting past the cache skips the first loop; for example, docPageN
	 * 8 with five cached pages makes the next stage begin at page 8.
	 */
	private ReportPage findDocPage(RecordObserver observer, String searchForString, int docPageN)
	{
		if (lastDocPageNKnown && docPageN > lastDocPageN)
			return null;
		// Scan all pages rendered so far.
		int nFinishedPages = Math.max(docPageN, pages.size());
		for (int i = docPageN; i < pages.size(); i++)
		{
			ReportPage page = getNthPage(i, false);
			if (page == null || !page.isFinished())
			{
				// The rest of these pages are not finished.
				nFinishedPages = i; // First unfinished page.
				break;
			}
			// Found??
			if (page.findString(searchForString, 0) != null)
			{
				return usePage(page);
			}
			// A cached last page that lacks the text ends the search without asking the server.
			if (page.isLastDocPage())
				return null;
		}
		// Not found in finished pages.
		
		// Ask server.
		if (reportChannel.canSearchForText())
		{
			RecordRequest recordRequest = new RecordRequest();
			recordRequest.searchForText(group == null ? null : group.getGroupPath(), subreportId, nFinishedPages, searchForString);
			ServerMessage serverMessage = askServer(recordRequest);
			if (serverMessage == null || serverMessage.getPageN() == 0)
				return null;
			updateLastDocPageN(serverMessage.getPageN());
			return findDocPage(observer, serverMessage.getPageN(), true);
		}
		
		// Scan unfinished or new pages.
		for (int i = nFinishedPages;; i++)
		{
			ReportPage page = getPage(observer, i, true);
			if (page == null)
				break;
			if (page.findString(searchForString, 0) != null)
			{
				return usePage(page);
			}
			if (page.isLastDocPage())
				break;
		}
		
		// Not found in any of the pages of the report.
		return null;
	}

	public ReportPage findPage(RecordObserver observer, String refName, int pageN, int[] sectionN)
	{
		return findDocPage(observer, refName, pageN - pageNOffset, sectionN);
	}
	
	/**
	 * Only the server can find a record. sectionN is a one-element in/out array: element 0 goes in
	 * as the starting section and comes back as the server's section for the found page.
	 */
	private ReportPage findDocPage(RecordObserver observer, String refName, int docPageN, int[] sectionN)
	{
		if (lastDocPageNKnown && docPageN > lastDocPageN)
			return null;
		if (reportChannel.canSearchForRecord())
		{
			RecordRequest recordRequest = new RecordRequest();
			recordRequest.searchForRecord(group == null ? null : group.getGroupPath(), subreportId, refName, docPageN, sectionN[0]);
			ServerMessage serverMessage = askServer(recordRequest);
			if (serverMessage == null || serverMessage.getPageN() == 0)
				return null;
			updateLastDocPageN(serverMessage.getPageN());
			sectionN[0] = serverMessage.getSectionN();
			return findDocPage(observer, serverMessage.getPageN(), true);
		}
		return null;
	}

	public ReportPage findPage(RecordObserver observer, int pageN, boolean finished)
	{
		return findDocPage(observer, pageN - pageNOffset, finished);
	}
	
	private ReportPage findDocPage(RecordObserver observer, int docPageN, boolean finished)
	{
		// Loads the page in full or in part as requested, then marks it recently used; usePage
		// passes null through.
		ReportPage page = getPage(observer, docPageN, finished);
		return usePage(page);
	}
	
	/**
	 * Returns the cached page as is when it is finished, or when it has some content and a partial
	 * page is acceptable; otherwise it reads or joins the reading and waits. Returns null when the
	 * page ends up empty.
	 */
	private ReportPage getPage(RecordObserver observer, int docPageN, boolean finished)
	{
		ReportPage page = getNthPage(docPageN);
		
		// If not completely loaded...
		if (!page.isFinished() && (finished || !page.hasContent()))
		{
			ServerMessage serverMessage = new ServerMessage(applet, jobObserver, reportChannel);
			// startReading returns false when a reader already fills this page; this document then
			// only registers as an observer so it is woken too.
			if (!startReading(page, serverMessage, docPageN))
				page.addObserver(this);
			page = waitForPage(observer, page, serverMessage, finished);
			if (!page.hasContent())
				page = null;
		}
		return page;
	}

	public int findLastPageN(RecordObserver observer)
	{
		return pageNOffset + findLastDocPageN(observer);
	}
	
	/**
	 * Tries the cached known value, then a server request, and otherwise walks pages. The walk
	 * starts at the highest cached index (pages.size() - 1, at least 1). Once a loaded page
	 * reveals the exact last page it jumps there; for example, a size of 4 starts at page 3, and
	 * if page 3 reports 7 the next try is page 7.
	 */
	private int findLastDocPageN(RecordObserver observer)
	{
		if (lastDocPageNKnown)
			return lastDocPageN;
			
		if (!lastDocPageNKnown && reportChannel.canGetLastPageN())
		{
			RecordRequest recordRequest = new RecordRequest();
			recordRequest.getLastPageN(group == null ? null : group.getGroupPath(), subreportId);
			ServerMessage serverMessage = askServer(recordRequest);
			// On a failed request the current lower bound is returned.
			if (serverMessage == null || serverMessage.getPageN() == 0)
				return lastDocPageN;
			setLastDocPageN(serverMessage.getPageN());
			return lastDocPageN;
		}
		
		// Bet on most likely starting last-page guess.
		for (int i = Math.max(1, pages.size() - 1);;)
		{
			ReportPage page = getPage(observer, i, false);
			if (page == null)
				break;
			if (page.isLastDocPage())
			{
				usePage(page);
				break;
			}
			if (lastDocPageNKnown)
				i = lastDocPageN;
			else
				i++;
		}
		return lastDocPageN;
	}
	
	public ReportPage refresh(RecordObserver observer, int pageN)
	{
		return refreshDoc(observer, pageN - pageNOffset);
	}
	
	/**
	 * Fetches the page again through a refresh request, outside the cache. If it has content, the
	 * whole cache is reset first and then holds just this page; otherwise the page is loaded the
	 * normal way without a reset.
	 */
	private ReportPage refreshDoc(RecordObserver observer, int docPageN)
	{
		ReportPage page = new ReportPage(applet, jobObserver, this, pageNOffset, isLastDocument);
		page.addObserver(this);
		page.setShowErrors(isLastDocument);
		RecordRequest recordRequest = new RecordRequest();
		recordRequest.refreshData(docPageN);
		ServerMessage serverMessage = new ServerMessage(applet, jobObserver, reportChannel);
		new TSLVReader(reportChannel.getRecordSource(page, recordRequest),
									page, serverMessage, applet.getViewerStrings());
		page = waitForPage(observer, page, serverMessage, true);
		if (page.hasContent())
		{
			reset();
			addPage(page);
			return usePage(page);
		}
		return findDocPage(observer, docPageN, false);
	}

	/**
	 * Returns the document to its unloaded state; documentStatus hears of the change even though
	 * the count only dropped.
	 */
	public void reset()
	{
		pages.removeAllElements();
		lruPages.removeAllElements();
		lastDocPageN = 0;
		lastDocPageNKnown = false;
		totaller = null;
		if (documentStatus != null)
			documentStatus.lastPageChanged();
	}
	
	public void shutDown()
	{
		reset();
	}
	
	/**
	 * Sends one request and blocks until the reply is finished or cancelled. Returns null when the
	 * reply is empty or carries a nonzero error code.
	 */
	private ServerMessage askServer(RecordRequest recordRequest)
	{
		// Ask the server the question.
		ServerMessage serverMessage = new ServerMessage(applet, jobObserver, reportChannel);
		serverMessage.addObserver(this);
		serverMessage.setShowErrors(isLastDocument);
		new TSLVReader(reportChannel.getRecordSource(serverMessage, recordRequest),
						serverMessage, applet.getViewerStrings());
		
		// Wait for the response.
		while (true)
		{
			synchronized (this)
			{
				if (serverMessage.isFinished() || serverMessage.wasCancelled())
				{
					serverMessage.removeObserver(this);
					break;
				}
				try
				{
					wait();
				}
				catch (InterruptedException ex)
				{
				}
			}
		}
		
		// Return null to indicate error if something went really wrong.
		if (!serverMessage.hasContent() || serverMessage.getEMErrorCode() != 0)
		{
			if (serverMessage.getEMErrorCode() == 55)
				albumView.reset();
			else if (serverMessage.getEMErrorCode() == 54)
				albumView.restart();
			serverMessage = null;
		}
		
		return serverMessage;
	}

	private ReportPage getNthPage(int n)
	{
		return getNthPage(n, true);
	}
	
	/**
	 * Only indices 1 to pages.size() - 1 holding a page count as cached. A page made when create
	 * is true is not stored here; addPage stores it once it has content.
	 */
	private synchronized ReportPage getNthPage(int n, boolean create)
	{
		ReportPage page = null;
		// If page Vector already has the page, use it.
		if (n >= 1 && n < pages.size() && pages.elementAt(n) != null)
			page = (ReportPage)pages.elementAt(n);
		else if (create)
			page = new ReportPage(applet, jobObserver, this, pageNOffset, isLastDocument);
		return page;
	}

	private synchronized boolean startReading(ReportPage page, int docPageN)
	{
		return startReading(page, null, docPageN);
	}
	
	/**
	 * A non-null producer means a reader is already filling the page. messageTracker may be null,
	 * as in the two-argument form.
	 */
	private synchronized boolean startReading(ReportPage page, ServerMessage messageTracker, int docPageN)
	{
		// If we're already reading into the page, return false.
		if (page.getProducer() != null)
			return false;
		
		// Set up page to observe reading, and reading to fill page.
		page.addObserver(this);
		RecordRequest recordRequest = new RecordRequest();
		recordRequest.getPage(group == null ? null : group.getGroupPath(), subreportId, docPageN);
		new TSLVReader(reportChannel.getRecordSource(page, recordRequest),
						page, messageTracker, applet.getViewerStrings());

		return true;
	}
	
	/**
	 * Blocks until the page is finished, or cancelled, or has content when a partial page is
	 * enough. Any page with content is cached even if partial. serverMessage must be non-null,
	 * because its error code is read after the wait.
	 */
	private ReportPage waitForPage(RecordObserver observer, ReportPage page,
									ServerMessage serverMessage, boolean finished)
	{
		for (;;)
		{
			synchronized (this)
			{
				// If there's been a cancel, don't hold out for full page - use whatever is in there.
				if (!page.isFinished() && (finished || !page.hasContent()) && !page.wasCancelled())
				{
					try
					{
						wait();
					}
					catch (InterruptedException ex)
					{
					}
				}
				else
				{
					// A partial page is acceptable; let the observer follow the rest of the reading.
					if (!page.isFinished() && !finished && page.hasContent() && observer != null)
						page.addObserver(observer);
					break;
				}
			}
		}
		page.removeObserver(this);
		
		if (page.hasContent())
		{
			// Page could be partial even if requested full.
			addPage(page);
		}
		if (serverMessage.getEMErrorCode() == 55)
			albumView.reset();
		else if (serverMessage.getEMErrorCode() == 54)
			albumView.restart();
		return page;
	}

	/**
	 * Pads with nulls so the page lands at the index equal to its page number; with size 3 and
	 * page 6, indices 3 to 6 are added and 6 is set.
	 */
	private synchronized void addPage(ReportPage page)
	{
		int pageN = page.getDocPageN();
		for (int i = pages.size(); i <= pageN; i++)
			pages.addElement(null);
		pages.setElementAt(page, pageN);

		// Update last-page-known member for doc if appropriate.
		if (page.isLastDocPageNKnown())
			setLastDocPageN(page.getLastDocPageN());
		else
			updateLastDocPageN(pageN);
	}

	/**
	 * Moves the page to the most-recent end and, past maxNPages, evicts at most one page per call
	 * by nulling its pages slot: the oldest that is neither page 1 nor the last known page. So the
	 * 11th page used brings the list back to 10.
	 */
	private ReportPage usePage(ReportPage page)
	{
		if (page == null)
			return null;
		lruPages.removeElement(page);
		lruPages.addElement(page);
		if (lruPages.size() <= maxNPages)
			return page;
		for (int i = 0; i < lruPages.size(); i++)
		{
			ReportPage reusePage = (ReportPage)lruPages.elementAt(i);
			// Don't throw away first or last page.
			int reuseDocPageN = reusePage.getDocPageN();
			if (reuseDocPageN == 1 || reuseDocPageN == lastDocPageN)
				continue;
			lruPages.removeElement(reusePage);
			pages.setElementAt(null, reuseDocPageN);
			break;
		}
		return page;
	}

	/**
	 * Wraps the single totaller in a one-element array, or returns null when none could be loaded.
	 */
	public TotallerTree[] getTotallers(RecordObserver observer)
	{
		TotallerTree totaller = getTotaller(observer, group);
		if (totaller == null)
			return null;
		TotallerTree totallers[] = new TotallerTree[1];
		totallers[0] = totaller;
		return totallers;
	}
	
	public TotallerTree getTotaller(RecordObserver observer)
	{
		return getTotaller(observer, group);
	}

	/**
	 * Has three cases. The first build of a child document derives its totaller from the parent's,
	 * narrowed to the group when the parent's tree has content. The first build of a root document
	 * loads it from the server and returns after the first content. An existing tree missing the
	 * level under group is loaded again for that piece. Returns null when the tree has no content.
	 */
	private TotallerTree getTotaller(RecordObserver observer, ReportGroup group)
	{
		ServerMessage serverMessage = null;
		
		// Create a Totaller.
		if (totaller == null)
		{
			if (parent != null)
			{
				// Drill down Totaller is based on parent, but presents only data under group.
				totaller = parent.getTotaller(observer, group);
				if (totaller != null && totaller.hasContent())
					totaller = totaller.createDrillDownTotaller(group);
				return totaller;
			}
			totaller = new TotallerTree(applet, jobObserver, this);
			totaller.addObserver(this);
			totaller.setShowErrors(isLastDocument);
			serverMessage = new ServerMessage(applet, jobObserver, reportChannel);
			RecordRequest recordRequest = new RecordRequest();
			recordRequest.getTotaller(group == null ? null : group.getGroupPath(), subreportId);
			new TSLVReader(reportChannel.getRecordSource(totaller, recordRequest),
									totaller, serverMessage, applet.getViewerStrings());
			
			// Wait until some content arrives; the observer follows the rest of the reading.
			for (;;)
			{
				synchronized (this)
				{
					if (!totaller.isFinished() && !totaller.wasCancelled() && !totaller.hasContent())
					{
						try
						{
							wait();
						}
						catch (InterruptedException ex)
						{
						}
					}
					else
					{
						if (!totaller.isFinished() && !totaller.wasCancelled() && observer != null)
							totaller.addObserver(observer);
						break;
					}
				}
			}
			totaller.removeObserver(this);
		}
		else if (group != null && group.getGroupPath().length < totaller.getNLevelsOfGrouping()
			&& !totaller.isNthGroupLevelLoaded(group.getGroupPath().length + 1))
		{
			// Remember that we're only getting a piece of the group tree.
			// Don't proceed until we get the piece we want.
			totaller.addObserver(this);
			totaller.setShowErrors(isLastDocument);
			// Clears the earlier finished state before the new read, so the wait loop below cannot
			// exit at once on the old finish.
			totaller.finished(false);
			
			totaller.restart();
			serverMessage = new ServerMessage(applet, jobObserver, reportChannel);
			RecordRequest recordRequest = new RecordRequest();
			recordRequest.getTotaller(group == null ? null : group.getGroupPath(), subreportId);
			new TSLVReader(reportChannel.getRecordSource(totaller, recordRequest),
									totaller, serverMessage, applet.getViewerStrings());
			
			// Wait for the finish of at least the piece we want.
			for (;;)
			{
				synchronized (this)
				{
					if (totaller.isFinished() || totaller.wasCancelled())
						break;
					try
					{
						wait();
					}
					catch (InterruptedException ex)
					{
					}
				}
			}
			totaller.removeObserver(this);
		}
		
		if (totaller.hasContent())
		{
			return totaller;
		}
		// A null serverMessage means no request was sent in this call, so there is no error code
		// to act on.
		if (serverMessage == null)
			return null;
		if (serverMessage.getEMErrorCode() == 55)
			albumView.reset();
		else if (serverMessage.getEMErrorCode() == 54)
			albumView.restart();
		return null;
	}

	/**
	 * Groups live in the root document's totaller; the result is null until that totaller exists.
	 */
	private ReportGroup getGroup(int[] groupPath)
	{
		if (parent != null)
			return parent.getGroup(groupPath);
		if (totaller == null)
			return null;
		return totaller.getGroup(groupPath);
	}
	
	/**
	 * Asks the server and wraps the returned group name and path in a new ReportGroup owned by
	 * this document; returns null on failure.
	 */
	private ReportGroup getDocGroup(RecordRequest recordRequest)
	{		
		// Ask the server the question.
		ServerMessage serverMessage = askServer(recordRequest);
		if (serverMessage == null)
			return null;
		
		// Send back a group object created from the names in the message.
		return new ReportGroup(serverMessage.getGroupName(), serverMessage.getGroupPath(), this);
	}

	public ReportGroup getGroupForChart(int pageNOfPage, int pointNOfPoint, int groupNOfChart)
	{
		// Ask the server which group the chart point drills down to.
		RecordRequest recordRequest = new RecordRequest();
		// The viewer page number is turned into a document page number before the request is sent.
		recordRequest.drillDownOnChart(group == null ? null : group.getGroupPath(), subreportId, pageNOfPage - pageNOffset, pointNOfPoint, groupNOfChart);
		return getDocGroup(recordRequest);
	}
	
	public ReportGroup getGroupForMap(int pageNOfPage, int pointNOfPoint, int groupNOfMap)
	{
		// Ask the server which group the map point drills down to.
		RecordRequest recordRequest = new RecordRequest();
		recordRequest.drillDownOnMap(group == null ? null : group.getGroupPath(), subreportId, pageNOfPage - pageNOffset, pointNOfPoint, groupNOfMap);
		return getDocGroup(recordRequest);
	}
	
	/**
	 * Called as consumers receive data. notifyAll wakes every waiting loop in this document, and
	 * each one checks its own condition again. Pages and trees wake waiters on content or finish;
	 * messages wake them only on finish.
	 */
	public synchronized void recordUpdate(RecordConsumer consumer)
	{
		// Notify anyone looking for pages, totallers, or messages.
		if (consumer instanceof ReportPage)
		{
			ReportPage page = (ReportPage)consumer;
			if (page.hasContent() || page.isFinished())
				notifyAll();
		}
		else if (consumer instanceof TotallerTree)
		{
			TotallerTree tree = (TotallerTree)consumer;
			if (tree.hasContent() || tree.isFinished())
				notifyAll();
		}
		else if (consumer instanceof ServerMessage)
		{
			ServerMessage message = (ServerMessage)consumer;
			if (message.isFinished())
				notifyAll();
		}
	}
	
	public ReportGroup getCurrentGroup()
	{
		return group;
	}
	
	/**
	 * Streams the export into the file and blocks until the message finishes or is cancelled; a
	 * zero error code then beeps and shows the completion box.
	 */
	public void exportToFile(int docPageNOffset, int exportN, File exportFile)
	{
		ViewerStrings viewerStrings = applet.getViewerStrings();
		
		// Get the data from the server.
		ServerMessage serverMessage = new ServerMessage(applet, jobObserver, reportChannel);
		serverMessage.addObserver(this);
		RecordRequest recordRequest = new RecordRequest();
		recordRequest.export(group == null ? null : group.getGroupPath(), subreportId, exportN);
		ExportFile exportData = new ExportFile(exportFile);
		new ExportFileReader(reportChannel.getExportSource(exportData, recordRequest),
											exportData, serverMessage, applet.getViewerStrings());
		serverMessage = waitForFile(serverMessage);
		if (serverMessage.getEMErrorCode() == 0)
		{
			Toolkit.getDefaultToolkit().beep();
			MessageBox messageBox = new MessageBox(FrameUtil.getFrame(applet),
								viewerStrings.informationTitle, viewerStrings.exportCompleted);
			messageBox.setViewerStrings(viewerStrings);
			messageBox.display();
		}
	}
	
	/**
	 * Uses the same wait as askServer but returns the message whatever its outcome, leaving error
	 * handling to the caller.
	 */
	private ServerMessage waitForFile(ServerMessage serverMessage)
	{
		// Wait for the finish.
		for (;;)
		{
			synchronized (this)
			{
				if (serverMessage.isFinished() || serverMessage.wasCancelled())
				{
					serverMessage.removeObserver(this);
					break;
				}
				try
				{
					wait();
				}
				catch (InterruptedException ex)
				{
				}
			}
		}
		return serverMessage;
	}
}
