/*
 * Describes one request to the report server: a method such as getPage or navigate sets the
 * command id and only the fields that command uses, and the getters read them back. getCommandStr
 * maps the id to its short command string. Fields a command does not set keep their earlier or
 * default values, so a reused instance carries over data from its previous command.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Point;

public class RecordRequest {
  // Command Ids
  public static final int INVALID = 0,
                          GET_PAGE = 1,
                          GET_TOTALLER = 2,
                          NAVIGATE = 3,
                          GET_LASTPAGE = 4,
                          REFRESH = 5,
                          SEARCH_TEXT = 6,
                          SEARCH_RECORD = 7,
                          CHART_DRILLDOWN = 8,
                          MAP_DRILLDOWN = 9,
                          EXPORT = 10,
                          SUBRPT_DRILLDOWN = 11;
  
  protected int command = INVALID;
  protected int pageN;
  protected int[] groupPath;
  protected int[] searchGroup;
  protected String searchString;
  protected String searchFormula;
  protected Point coord;
  /**
   * -1 means no section was given; exportFormat uses the same default.
   */
  protected int sectionN = -1;
  protected int exportFormat = -1;
  protected SubReportId subreportId;
  // Page requests: whether the server holds back warnings, and whether it fetches the data
  protected boolean hideWarnings;
  protected boolean fetch;
  // Totaller requests: the group whose missing subgroups are wanted
  protected int[] totallerGroupPath;
  
  public int getCommand() { return command; }
  public String getCommandStr() {
    switch (command) {
    case (GET_PAGE): return "get_pg";
    case (GET_TOTALLER): return "get_ttl";
    case (NAVIGATE): return "nav";
    case (GET_LASTPAGE): return "get_lpg";
    case (REFRESH): return "rfsh";
    case (SEARCH_TEXT): return "srch";
    case (SEARCH_RECORD): return "bsrch";
    case (CHART_DRILLDOWN): return "chrt_dd";
    case (MAP_DRILLDOWN): return "map_dd";
    case (EXPORT): return "export";
    // INVALID and SUBRPT_DRILLDOWN have no string here and yield null.
    default: return null;
    }
  }
  public int getPageN() { return pageN; }
  
  public boolean hasSubreportId() {
  	if (subreportId == null)
  		return false;
  	else
  		return true;
  }
  /**
   * Needs a subreport id; check hasSubreportId first.
   */
  public String getSubreportTag() { return subreportId.getTag(); }
  
  public boolean hasGroupPath() {
    if (groupPath == null)
      return false;
    else
      return true;
  }
  public int[] getGroupPath() {return groupPath;}
  /**
   * These index getters need a group path; check hasGroupPath first.
   */
  public int getGroupPathSize() {return groupPath.length;}
  public int getGroupPath(int idx) {return groupPath[idx];}

  public boolean hasSearchGroup() {
    if (searchGroup == null)
      return false;
    else
      return true;
  }
  public int[] getSearchGroup() {return searchGroup;}
  public int getSearchGroupSize() {return searchGroup.length;}
  public int getSearchGroup(int idx) {return searchGroup[idx];}
  
  public String getSearchString() { return searchString; }
  
  public String getSearchFormula() { return searchFormula; }
  
  public Point getCoord() { return coord; }
  
  public int getSectionN() { return sectionN; }
  
  public int getExportFormat() { return exportFormat; }
  
  /**
   * Only records the request; nothing is fetched here.
   */
  public void getPage(int[] gp, SubReportId subreportId, int pN, boolean hideWarnings, boolean fetch) {
    command = GET_PAGE;
    groupPath = gp;
    this.subreportId = subreportId;
    pageN = pN;
    this.hideWarnings = hideWarnings;
    this.fetch = fetch;
  }
  
  public void getTotaller(int[] gp, SubReportId subreportId) {
    command = GET_TOTALLER;
    groupPath = gp;
    this.subreportId = subreportId;
  }

  /**
   * Fills the plain totaller request, then adds the group whose subgroups are wanted.
   */
  public void getTotaller(int[] gp, SubReportId subreportId, int[] totallerGroupPath) {
    getTotaller(gp, subreportId);
    this.totallerGroupPath = totallerGroupPath;
  }
  
  public void navigate(int[] gp, SubReportId subreportId, int[] sg) {
    command = NAVIGATE;
    groupPath = gp;
    this.subreportId = subreportId;
    searchGroup = sg;
  }
  
  public void getLastPageN(int[] gp, SubReportId subreportId) {
    command = GET_LASTPAGE;
    groupPath = gp;
    this.subreportId = subreportId;
  }
  
  /**
   * Sets no group path or subreport id; those keep whatever an earlier command left.
   */
  public void refreshData(int pN, boolean hideWarnings, boolean fetch) {
    command = REFRESH;
    pageN = pN;
    this.hideWarnings = hideWarnings;
    this.fetch = fetch;
  }
  
  public void searchForText(int[] gp, SubReportId subreportId, int sN, String str) {
    command = SEARCH_TEXT;
    groupPath = gp;
    this.subreportId = subreportId;
    // The start page for the text search is stored in pageN.
    pageN = sN;
    searchString = str;
  }
  
  public void searchForRecord(int[] gp, SubReportId subreportId, String str, int pN, int sN) {
    command = SEARCH_RECORD;
    groupPath = gp;
    this.subreportId = subreportId;
    pageN = pN;
    searchFormula = str;
    // The record search keeps both a page number and a section number.
    sectionN = sN;
  }
  
  public void drillDownOnChart(int[] gp, SubReportId subreportId, int pN, int x, int y) {
    command = CHART_DRILLDOWN;
    groupPath = gp;
    this.subreportId = subreportId;
    pageN = pN;
    // Chart and map drill-downs carry the clicked point as a new Point.
    coord = new Point(x, y);
  }

  public void drillDownOnMap(int[] gp, SubReportId subreportId, int pN, int x, int y) {
    command = MAP_DRILLDOWN;
    groupPath = gp;
    this.subreportId = subreportId;
    pageN = pN;
    coord = new Point(x, y);
  }

  public void export(int[] gp, SubReportId subreportId, int exportFormat) {
    command = EXPORT;
    groupPath = gp;
    this.subreportId = subreportId;
    this.exportFormat = exportFormat;
  }
}
