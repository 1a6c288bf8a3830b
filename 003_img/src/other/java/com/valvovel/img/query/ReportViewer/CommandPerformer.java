/*
 * Declares one perform method for each viewer action. A class that implements it carries out
 * requests to show, navigate, drill down, search, print, export and select records. Each method
 * takes only the arguments its action needs, such as a page number, an x-y point, a report group
 * or a search string.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.File;

public interface CommandPerformer
{
    public void performSetCurDocument(ReportDocument document, boolean showFromTop);
    public void performChangeReportTitles(String[] reportTitles);
    public void performDrillDownOnChart(int pageN, int x, int y);
    public void performDrillDownOnMap(int pageN, int x, int y);
    public void performDrillDown(ReportGroup group);
    public void performDrillDownOnSubreport(SubReportId subreportId);
    public void performCloseCurTab();
    public void performRefresh();
    public void performReset();
    public void performRestart();
    public void performShutDown();
    public void performShowFirstPage();
    public void performShowLastPage();
    public void performShowPrevPage();
    public void performShowNextPage();
    public void performShowPage(int pageN);
    public void performShowGroup(ReportGroup group);
    public void performShowTextSearch(String searchString);
    public void performShowRecordSearch(String recordNumber);
    public void performPrintReport();
    /**
     * Export comes in two forms: from a start page alone, or from a start page with an explicit
     * output File.
     */
    public void performExportView(int startPage);
    public void performExportView(int startPage, File outputFile);
    /**
     * Record selection takes either one expression string or an array of them.
     */
    public void performSetRecordSelection(String expression);
    public void performSetRecordSelection(String[] expression);


}
