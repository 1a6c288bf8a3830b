package com.valvovel.img.query.ReportViewer;

/**
 * Common view operations shared by the objects that display a report album,
 * so callers can use any of them through this interface.
 */
public interface AlbumView {
/**  Performs request on a given tab */
	public void drillDownOnChart(int tabN,int sidx,int gidx);
	/**
	 * Same tab, series and group indexes as drillDownOnChart, taken from a map instead of a chart.
	 */
	public void drillDownOnMap(int tabN,int sidx,int gidx);

	/**
	 * Drills down on the given report group.
	 */
	public void drillDown(ReportGroup rptGrp);
	/**
	 * Drills down into the subreport named by the given id rather than into a group.
	 */
	public void drillDownOnSubreport(SubReportId srptId);
	/**
	 * Index of the tab now shown; pass it as tabN to the drill-down calls.
	 */
	public int getCurTabN();

	/**
	 * Closes the current tab.
	 */
	public void closeCurTab();
	/**
	 *  Refreshes the entire report.
	 */
	public void refresh();
	/**
	 * Resets the view.
	 */
	 public void reset();
	 /**
		* Restarts the report and shows the first page again.
		*/
	 public void restart();

	/**
	 * Shuts down the view.
	 */
	public void shutDown();
	/**
	 * Returns whether the last page number is known.
	 */
	public boolean isLastPageNKnown();
	/**
	 * Prints the report shown in this view.
	 */
	public void printReport();
	/**
	 * Exports the report shown in this view.
	 */
	public void exportView();
	/**
	 * Sets a record selection formula from the String passed in.
	 * For example, passing in "{Customer.Country} = "USA"" would cause only USA customers to
	 * be shown.
	 */
	public void setRecordSelection(String s);

	/**
	 * Returns the current page number being viewed as an int.
	 */
	public int getCurPageN();
	/**
	 * Returns the last page number as an int.  Use isLastPageNKnown() to check
	 * whether it is known before calling this function.
	 */

	public int getLastPageN();
	/**
	 * Shows the first page of the tab we are viewing.
	 */

	public void showFirstPage();
	/**
	 * Shows the last page of the tab we are viewing.
	 */
	public void showLastPage();
	/**
	 * Shows the previous page of the tab we are viewing.
	 */
	public void showPrevPage();
	/**
	 * Shows the next page of the tab we are viewing.
	 */
	public void showNextPage();
	/**
	 * Shows the page requested by page number as an int.
	 */
	public void showPage(int nPage);

	/**
	 * Shows the page where a specific group is located by passing in a ReportGroup.
	 */
	public void showGroup(ReportGroup gr);

	/**
	 * Searches the report for the String you are looking for.
	 */
	public void showTextSearch(String s);

	/**
	 * Searches the report for the records matching the given formula.
	 */
	public void showRecordSearch(String s);

	/**
	 * Returns the String searched for showTextSearch().
	 */
	public String getLastSearchString();

	/**
	 * Returns the last formula used by showRecordSearch().
	 */
	 public String getLastSearchFormula();
	 /**
		* Refreshes the current page and all pages held in memory.
		*/
 	 public void refreshAllPages();
 	/**
 	 *	Checks to see if any of the report jobs are still active.
 	 */
 	public boolean jobsAreActive();
 	/**
 	 * Stops all the jobs.
 	 */
 	public void stopJobs();
}
