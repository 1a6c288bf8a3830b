/*
 * Operations a page display offers to the viewer's controls: page, group and search navigation,
 * last search values, selection formulas, printing, the drill-down switch, and refresh, reset and
 * shutdown.
 */
package com.valvovel.img.query.ReportViewer;

public interface PageView {
	public String getViewId();
	
	public int getCurPageN();
	public void showFirstPage();
	public void showLastPage();
	public void showPrevPage();
	public void showNextPage();
	public void showPage(int pageN);
	public void showGroup(ReportGroup group);
	public void showTextSearch(String searchString);
	public void showRecordSearch(String searchFormula);
	public String  getLastSearchString();
	public String  getLastSearchFormula();
	public boolean setSelectionFormula(String[] formula);
	public void printReport();
	public void setCanDrillDown(boolean b);
	
	public boolean refresh();
	public void reset();
	public void shutDown();
}
