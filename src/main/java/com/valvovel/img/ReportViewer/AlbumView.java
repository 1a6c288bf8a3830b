package com.valvovel.img.ReportViewer;

public interface AlbumView {
	// Activate the Preview tab
	public void activatePreviewTab();
	
	// The formula should be a CR-compatible string (case-sensitive keys),
	// such as: {Customer.Country} = "Subcontinent of India"
	public void setRecordSelection(String formula);

	// Close the current tab if it is closeable.
	public void closeCurTab();

	/**
	 * keepColSelected is passed through as given; its effect depends on the implementation.
	 */
	public void changeGroupTree(boolean visible, boolean keepColSelected);

	public void drillDown(ReportGroup rg_);

	// Navigation
	public void showPage(int p);
	public void showGroup(ReportGroup rg);
	public void showPrevPage();
	public void showNextPage();
	public void showFirstPage();
	public void showLastPage();
	public void showTextSearch(String search_str);
	public void showRecordSearch(String formula);

	public void exportView();
	public void printReport();

	public void refresh();
	public void restart();
	public void stopJobs();

	// Return true if any jobs are active
	public boolean jobsAreActive();

	public int getCurPageN();
	public int getLastPageN();
	public int getCurTabN();
	public String getLastSearchString();
	public String getLastSearchFormula();

	// Whether the number of the last page of the report is known.
	public boolean isLastPageNKnown();

	// Close tabs and clean up resources
	public void shutDown();

	// Set the zoom factor as a percentage.
	public void setZoomFactor(int percentage);

	// Refresh whichever tabs are present.
	public void refreshAllPages();

	/**
	 * These package-private calls are reached only from classes in this package.
	 */
	void fetchMissingNodes(ReportGroup rg);
	void drillDownOnChart(int chart_id, int x, int y);
	void drillDownOnMap(int map_id, int x, int y);
	void drillDownOnSubreport(SubReportId sr_id);
	void reset();
}
