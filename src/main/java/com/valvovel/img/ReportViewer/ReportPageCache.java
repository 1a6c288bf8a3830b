package com.valvovel.img.ReportViewer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A simple report page cache (with LRU replacement for complete
 * pages).
 */
public class ReportPageCache {
  /**
   * Indexed by document page number. Slot 0 is skipped by every scan. Each pair holds a complete
   * page (type 0) and an incomplete one (type 1).
   */
  protected Vector pagePairs = new Vector();	// ReportPagePair
  /**
   * Eviction starts once more than 10 pairs are tracked.
   */
  protected static final int maxNPages = 10;
  /**
   * Ordered from least to most recently used.
   */
  protected Vector lruPagePairs = new Vector();	// ReportPagePair

  public ReportPageCache() {
  }

  /**
   * Add a page to the cache.
   */
  public synchronized void addPage(ReportPage page) {
    addPage(page, page.getDocPageN(), page.hasPlaceholders(),
	    page.isMissingPageCount());
    // Once a page with a known page count arrives, cached incomplete pages lacking one are
    // dropped.
    if (!page.isMissingPageCount()) {
      discardMissingPageCounts();
    }
  }

  /**
   * Add a page to the cache.
   */
  public synchronized void addPage(ReportPage page, int docPageN,
				   boolean hasPlaceholders,
				   boolean missingPageCount)
  {
    ReportPagePair pagePair;
    int pageType, i;

    // Pads with nulls up to docPageN. With size 3 and docPageN 6, slots 3 to 6 are added.
    for (i = pagePairs.size(); i <= docPageN; ++i) {
      pagePairs.addElement(null);
    }
    // Placeholders or a missing page count both make a page type 1.
    pageType = getPageType(hasPlaceholders, missingPageCount);
    pagePair = (ReportPagePair)pagePairs.elementAt(docPageN);
    if (pagePair == null) {
      pagePair = new ReportPagePair();
      pagePair.setPage(pageType, page);
      pagePairs.setElementAt(pagePair, docPageN);
    } else {
      // page type 0 is a complete page
      if (pageType == ReportPagePair.complete) {
	// A different complete page replaces the old one. The incomplete page is dropped only once the
	// new complete page has content.
	if (pagePair.getCompletePage() != null &&
	    pagePair.getCompletePage() != page) {
	  cancelPage(pagePair.getCompletePage());
	}
	pagePair.setCompletePage(page);
	if (page.hasContent() && pagePair.getIncompletePage() != null) {
	  if (pagePair.getIncompletePage() != page) {
	    cancelPage(pagePair.getIncompletePage());
	  }
	  pagePair.setIncompletePage(null);
	}
      } else {
	// An incomplete page arriving while a complete page with content is cached is cancelled and
	// not stored.
	if (pagePair.getCompletePage() != null &&
	    pagePair.getCompletePage().hasContent()) {
	  cancelPage(page);
	  pagePair.setIncompletePage(null);
	} else {
	  if (pagePair.getIncompletePage() != null &&
	      pagePair.getIncompletePage() != page) {
	    cancelPage(pagePair.getIncompletePage());
	  }
	  pagePair.setIncompletePage(page);
	}
      }
    }
  }

  /**
   * Builds the list of report fields for the main report on each
   * page.
   */
  public synchronized void buildReportFieldList(int lastPageN,
						Hashtable reportFields) {
    ReportPage page;
    ReportPagePair pagePair;
    int pageN, pageType;

    for (pageN = 1; pageN < pagePairs.size(); ++pageN) {
      pagePair = (ReportPagePair)pagePairs.elementAt(pageN);
      if (pagePair == null) {
	continue;
      }
      for (pageType = ReportPagePair.complete; pageType <= ReportPagePair.incomplete; ++pageType) {
	page = pagePair.getPage(pageType);
	if (page == null) {
	  continue;
	}
	page.buildReportFieldList(reportFields);
      }
    }
  }

  /**
   * Hook for cancelling an unfinished page; currently does nothing.
   */
  protected void cancelPage(ReportPage page) {
    if (page != null) {
      if (!page.isFinished() && !page.wasCancelled()) {
      }
    }
  }

  /**
   * Discard incomplete pages which have missing page counts.
   */
  protected void discardMissingPageCounts() {
    ReportPage page;
    ReportPagePair pagePair;
    int pageN;

    for (pageN = 1; pageN < pagePairs.size(); ++pageN) {
      pagePair = (ReportPagePair)pagePairs.elementAt(pageN);
      if (pagePair == null) {
	continue;
      }
      page = pagePair.getIncompletePage();
      if (page != null && page.isMissingPageCount()) {
	cancelPage(pagePair.getIncompletePage());
	pagePair.setIncompletePage(null);
	// The pair stays in the LRU list while it still holds a complete page.
	if (pagePair.getCompletePage() == null) {
	  lruPagePairs.removeElement(pagePair);
	}
      }
    }
  }

  /**
   * Returns the size of the page table (one more than the highest
   * cached page number).
   */
  public int getNPages() {
    return pagePairs.size();
  }

  /**
   * Returns the total number of printed pages.
   */
  public synchronized int getNPrintedPages() {
    ReportPagePair pagePair;
    int pageN, nPages;

    nPages = 0;
    // Counting stops at the first uncached slot, so later pages are not included.
    for (pageN = 1; pageN < pagePairs.size(); ++pageN) {
      pagePair = (ReportPagePair)pagePairs.elementAt(pageN);
      if (pagePair == null) {
	break;
      }
      nPages += pagePair.getNPrintedPages();
    }
    return nPages;
  }

  /**
   * Returns the requested page (from the cache).
   *
   * @param docPageN document page number.
   * @param placeholders true to use an incomplete page (i.e., using
   * placeholders), false to force a complete page.
   * @param missingPageCount true to get an incomplete page (i.e.,
   * with a missing page count), false to force a complete page.
   * @return ReportPage object, or null if not cached.
   */
  public synchronized ReportPage getNthPage(int docPageN, boolean placeholders,
					    boolean missingPageCount) {
    ReportPage page;
    ReportPagePair pagePair;
    int pageType;

    // Valid document page numbers are 1 to size - 1.
    if (docPageN < 1 || docPageN >= pagePairs.size()) {
      return null;
    }
    pagePair = (ReportPagePair)pagePairs.elementAt(docPageN);
    if (pagePair == null) {
      return null;
    }
    page = pagePair.getCompletePage();
    pageType = getPageType(placeholders, missingPageCount);
    // The complete page wins when the request forces type 0, even if it is null or empty.
    // Otherwise the incomplete page is used only if it fits both flags.
    if (pageType != ReportPagePair.complete &&
	(page == null || !page.hasContent())) {
      page = pagePair.getIncompletePage();
      if (page == null) {
	return null;
      }
      if ((!placeholders && page.hasPlaceholders()) ||
	  (!missingPageCount && page.isMissingPageCount())) {
	return null;
      }
      return page;
    }
    return page;
  }

  /**
   * Returns the page pair and page index of the given printed page.
   */
  public synchronized void getNthPrintedPageInfo(int n, int[] docPageN,
						  int[] printedPageN) {
    ReportPagePair pagePair;
    int pageN, nPages;

    // Printed pages count from 1. With pairs of 2 and 3 printed pages, n = 4 gives docPageN 2 and
    // printedPageN 1. A gap, or a pair with no printed pages, gives that slot with -1.
    nPages = 1;
    for (pageN = 1; pageN < pagePairs.size(); ++pageN) {
      pagePair = (ReportPagePair)pagePairs.elementAt(pageN);
      if (pagePair == null || pagePair.getNPrintedPages() == 0) {
	docPageN[0] = pageN;
	printedPageN[0] = -1;
	return;
      }
      if (nPages <= n && n < nPages + pagePair.getNPrintedPages()) {
	docPageN[0] = pageN;
	printedPageN[0] = n - nPages;
	return;
      }
      nPages += pagePair.getNPrintedPages();
    }
    docPageN[0] = pagePairs.size();
    printedPageN[0] = -1;
  }

  /**
   * Return the overall page type (0 for complete, 1 for incomplete).
   */
  protected int getPageType(boolean hasPlaceholders,
			    boolean hasMissingPageCount) {
    if (hasPlaceholders || hasMissingPageCount) {
      return ReportPagePair.incomplete;
    }
    return ReportPagePair.complete;
  }

  /**
   * Purges all cached information.
   */
  public synchronized void purge() {
    pagePairs.removeAllElements();
    lruPagePairs.removeAllElements();
  }

  /**
   * Flush an obsolete page from the cache.
   */
  public synchronized void removePage(ReportPage page, int docPageN) {
    ReportPagePair pagePair;
    int pageType;

    pagePair = (ReportPagePair)pagePairs.elementAt(docPageN);
    if (pagePair == null) {
      return;
    }
    // Only the slot holding this exact page object is cleared.
    for (pageType = ReportPagePair.complete; pageType <= ReportPagePair.incomplete; ++pageType) {
      if (page == pagePair.getPage(pageType)) {
	cancelPage(page);
	pagePair.setPage(pageType, null);
	break;
      }
    }
    if (pagePair.getCompletePage() == null &&
	pagePair.getIncompletePage() == null) {
      lruPagePairs.removeElement(pagePair);
    }
  }

  /**
   * Set the page number offset of all cached pages.
   */
  public synchronized void setPageNOffset(int pageNOffset) {
    ReportPagePair pagePair;
    ReportPage page;
    int pageN, pageType;

    for (pageN = 1; pageN < pagePairs.size(); ++pageN) {
      pagePair = (ReportPagePair)pagePairs.elementAt(pageN);
      if (pagePair == null) {
	continue;
      }
      for (pageType = ReportPagePair.complete; pageType <= ReportPagePair.incomplete; ++pageType) {
        page = pagePair.getPage(pageType);
	if (page == null) {
	  continue;
	}
	page.setPageNOffset(pageNOffset);
      }
    }
  }

  /**
   * Access the given report page, adding it to the cache and
   * discarding other cached pages if necessary.
   */
  public synchronized void usePage(ReportPage page) {
    ReportPagePair pagePair, pagePair2;
    ReportPage page2;
    int i;

    if (page == null) {
      return;
    }
    addPage(page);

    // make this page the most recently accessed
    pagePair = (ReportPagePair)pagePairs.elementAt(page.getDocPageN());
    lruPagePairs.removeElement(pagePair);
    lruPagePairs.addElement(pagePair);

    // check to see if any old pages have to be discarded
    if (lruPagePairs.size() > maxNPages) {
      for (i = 0; i < lruPagePairs.size(); ++i) {
	pagePair2 = (ReportPagePair)lruPagePairs.elementAt(i);
	page2 = pagePair2.getCompletePage();
	if (page2 == null || !page2.hasContent()) {
	  page2 = pagePair2.getIncompletePage();
	}
	// A pair holding neither page just leaves the LRU list.
	if (page2 == null) {
	  lruPagePairs.removeElement(pagePair2);
	  return;
	}
	if (page2.getDocPageN() != 1 && !page2.isLastDocPage()) {
	  lruPagePairs.removeElement(pagePair2);
	  pagePair2 = (ReportPagePair)pagePairs.elementAt(page2.getDocPageN());
	  cancelPage(pagePair2.getCompletePage());
	  cancelPage(pagePair2.getIncompletePage());
	  pagePair2.setCompletePage(null);
	  pagePair2.setIncompletePage(null);
	  return;
	}
      }
    }
  }

}
