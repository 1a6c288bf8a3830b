package com.valvovel.img.ReportViewer;

import java.io.File;

/**
  * Interface that defines what capabilities a class must have in order
  * to have a Controller send it commands.  Classes should implement this interface
  * to perform the desired action for a given viewer command.
  */

public interface CommandPerformer {


	// document command methods
	public void performSetCurDocument(ReportDocument doc, boolean newDocument);
    public void performChangeReportTitles(String[] titleArray);

    // navigation command methods
    public void performDrillDownOnChart(int x, int y, int dataIndex);
    public void performDrillDownOnMap(int x, int y, int dataIndex);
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
    public void performShowPage(int pageNum);
    public void performShowGroup(ReportGroup group);
    public void performShowTextSearch(String searchString);
    public void performShowRecordSearch(String searchString);

    // export command methods
    public void performPrintReport();
	/**
	 * Implementers handle both forms: format only, or format plus a destination file.
	 */
	public void performExportView(int format);
    public void performExportView(int format, File outputFile);

    // selection formula command methods
    public void performSetRecordSelection(String recordSelection);
    /**
     * Both a single selection string and an array of selection strings must be accepted.
     */
    public void performSetRecordSelection(String[] recordSelections);

    // tab-related command methods
	public void performActivatePreviewTab();

    /**
     * Takes a ReportGroup as the node to act on, the same type used by drill-down and show-group.
     */
    public void performFetchMissingNodes(ReportGroup node);
}
