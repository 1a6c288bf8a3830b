package com.valvovel.img.ReportViewer;

import java.awt.Component;

/**
 * A view that displays the pages of a report one at a time.
 */
public interface PageView
{

    /**
     * Supplies the screen component to be added to the report frame.
     *
     * @return  screen component to add to report frame
     */
    Component getComponent();


    /**
     * Supplies an identifer for the subreport of the current page; never null.
     *
     * @return  view id
     */
    String getViewId();


    /**
     * Changes the current zoom factor.
     *
     * @param  percent   zoom percent, or a special fit-to-window value
     */
    void setZoomFactor(int percent);


    /**
     * Supplies the page number of the currently displayed page.
     *
     * @return  page number
     */
    int getCurPageN();


    /**
     * Shows the first page of the report.
     */
    void showFirstPage();


    /**
     * Jumps to the last page of the report.
     */
    void showLastPage();


    /**
     * Jumps to the previous page in the report.
     */
    void showPrevPage();


    /**
     * Jumps to the next page in the report.
     */
    void showNextPage();


    /**
     * Forces page to be specified page.
     *
     * @param  pageN   new page number (1-based)
     */
    void showPage(int pageN);


    /**
     * Called when the user has selected a group in the group tree to find.
     *
     * @param  targetGroup   target group to look for
     */
    void showGroup(ReportGroup targetGroup);


    /**
     * Called when the user requests a text search of the report.  Scrolls the
     * next occurrence of the text into view.
     *
     * @param  searchString   text to search for within the report
     */
    void showTextSearch(String searchString);


    /**
     * Called when the user requests a record search of the report via a
     * formula they've entered.
     *
     * @param  searchFormula   formula string to evaluate
     */
    void showRecordSearch(String searchFormula);


    /**
     * Determines the string our equivalent of Find Next should find next
     *
     * @return  -last search string if any
     */
    String getLastSearchString();


    /**
     * Determines the formula our equivalent of Find Next should find next
     *
     * @return  -current find next formula, or null if none exists
     */
    String getLastSearchFormula();


    /**
     * Applies new selection formulas to the report.
     *
     * @param  selection   selection formulas
     *
     * @return  false if no page could be shown after the change, else true
     */
    boolean setSelectionFormula(String[] selection);


    /**
     * Sends the report to the printer.
     */
    void printReport();


    /**
     * Set whether drill-down is permitted.
     *
     * @param  canDrillDown   true if drill-down is to be permitted
     */
    void setCanDrillDown(boolean canDrillDown);


    /**
     * Refreshes the report and updates the screen display, trying to keep
     * the current page.
     *
     * @return  true if a page could be shown
     */
    boolean refresh();


    /**
     * Resets the report and reloads the current page.
     */
    void reset();


    /**
     * Prepares the viewer to be discarded, eg. closed.
     */
    void shutDown();


    /**
     * Set whether explicit hyperlinks are to be handled.
     *
     * @param  enable   set to true to enable hyperlinks
     */
    void setEnableHyperlink(boolean enable);
}
