package com.valvovel.img.ReportViewer;

public class ReportPagePair {

  /**
   * The two possible pages are:
   * <ul>
   * <li>The <b>complete</b> page which is a fully formatted page
   * <li>The <b>incomplete</b> page which is a page with formatted variables but
   *     no area formatting has been done
   * </ul>
   */
  public static final int complete = 0, incomplete = 1;

  /**
   * Indexed by complete and incomplete; either slot may be null.
   */
  protected ReportPage[] pair = new ReportPage[2];

  /**
   * The number of pages in the printed report.
   *
   * @see #getNPrintedPages()
   */
  protected int nPrintedPages;

  public ReportPagePair() {}

  /**
   * Gets the complete page which is a fully formatted page.
   *
   * @return the complete page
   */
  public ReportPage getCompletePage() {
    return getPage(complete);
  }

  /**
   * Gets the incomplete page which is a page with formatted variables but no
   * area formatting has been done.
   *
   * @return the incomplete page
   */
  public ReportPage getIncompletePage() {
    return getPage(incomplete);
  }

  /**
   * Returns the number of pages in the printed report, as taken from the
   * first page of the pair that has content.
   *
   * @return the total number of pages in the report
   */
  public int getNPrintedPages() {
    // This is refreshed on every call because a page can gain content after it was set, and the
    // count is only read from pages that have content.
    updateNPrintedPages();
    return nPrintedPages;
  }

  /**
   * Gets the specified page, either complete or incomplete. If the requested
   * page was cancelled, or is finished but does not have any content, then it
   * is discarded and <tt>null</tt> is returned.
   *
   * @param whichPage <tt>0</tt> for the complete page, <tt>1</tt> for the
   *        incomplete page
   */
  public ReportPage getPage(int whichPage) {
    // whichPage is used as a direct array index, so only complete (0) and incomplete (1) are
    // valid; any other value throws ArrayIndexOutOfBoundsException.
    ReportPage page = pair[whichPage];
    if (page != null) {
      // Discarding is permanent: the slot is set to null, so later calls return null until setPage
      // stores a new page.
      if (page.wasCancelled() || (page.isFinished() && ! page.hasContent())) {
        // A finished page without content is discarded, as is a cancelled
        // page regardless of its content
        pair[whichPage] = page = null;
      }
    }

    // The count is recomputed even when the page was not discarded, so a caller always sees a
    // value that matches the current pair.
    updateNPrintedPages();
    return page;
  }

  /**
   * Sets the complete page.
   */
  public void setCompletePage(ReportPage page) {
    setPage(complete, page);
  }

  /**
   * Sets the incomplete page.
   */
  public void setIncompletePage(ReportPage page) {
    setPage(incomplete, page);
  }

  /**
   * Sets the specified page, either complete or incomplete.
   *
   * @param whichPage <tt>0</tt> for the complete page, <tt>1</tt> for the
   *        incomplete page
   */
  public void setPage(int whichPage, ReportPage page) {
    // Storing null clears the slot, but the printed page count keeps its old value unless the
    // other page has content.
    pair[whichPage] = page;
    updateNPrintedPages();
  }

  /**
   * Sets the <tt>nPrintedPages</tt> value based on the two pages that have been
   * associated with the pair.
   */
  protected void updateNPrintedPages() {
    // The complete page wins over the incomplete one. If neither page has content, nPrintedPages
    // keeps its previous value, which is 0 before any page has had content.
    if (pair[complete] != null && pair[complete].hasContent()) {
      nPrintedPages = pair[complete].getNParts();

    } else if (pair[incomplete] != null && pair[incomplete].hasContent()) {
      nPrintedPages = pair[incomplete].getNParts();
    }
  }

}
