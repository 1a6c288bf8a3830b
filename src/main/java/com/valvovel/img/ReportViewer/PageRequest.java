package com.valvovel.img.ReportViewer;

import java.awt.Point;

/**
 * A record holding the parameters of a report content request.
 */
public class PageRequest
{
  /**
   * Request types.
   */
  public static final int TYPE_NONE         = 0;
  public static final int TYPE_GET_PAGE     = 1;
  public static final int TYPE_GET_TITLE    = 2;
  public static final int TYPE_NAVIGATE     = 3;
  public static final int TYPE_GET_LAST_PAGE = 4;
  public static final int TYPE_REFRESH      = 5;
  public static final int TYPE_SEARCH       = 6;
  public static final int TYPE_BACK_SEARCH  = 7;
  public static final int TYPE_CHART_DRILL  = 8;
  public static final int TYPE_MAP_DRILL    = 9;
  public static final int TYPE_EXPORT       = 10;


  /**
   * Current request parameters.
   */
  protected int       type;
  protected int       argument;
  protected boolean   keepPosition;
  protected boolean   reverse;
  protected int[]     path;
  protected int[]     childPath;
  protected String    searchText;
  protected String    chartName;
  protected Point     point;
  protected int       chartIndex;
  protected int       exportType;
  protected int[]     extraPath;
  protected FormatSpec target;


  /**
   * Initialize as an undefined request.
   */
  public PageRequest()
  {
    // chartIndex and exportType use -1 for unset. Every other field starts null, 0 or false.
    type = TYPE_NONE;
    argument = 0;
    keepPosition = false;
    reverse = false;
    path = null;
    childPath = null;
    searchText = null;
    chartName = null;
    point = null;
    chartIndex = -1;
    exportType = -1;
    target = null;
    extraPath = null;
  } // PageRequest()


  /**
   * Retrieve the various query parameters.
   */
  public int getType()
  {
    return type;
  } // getType()


  /**
   * Return the name of the command used to perform this request.
   */
  public String getCommandName()
  {
    // These names are sent as the command for each request type.
    switch (type) {
      case TYPE_GET_PAGE :
        return "get_pg";
      case TYPE_GET_TITLE :
        return "get_ttl";
      case TYPE_NAVIGATE :
        return "nav";
      case TYPE_GET_LAST_PAGE :
        return "get_lpg";
      case TYPE_REFRESH :
        return "rfsh";
      case TYPE_SEARCH :
        return "srch";
      case TYPE_BACK_SEARCH :
        return "bsrch";
      case TYPE_CHART_DRILL :
        return "chrt_dd";
      case TYPE_MAP_DRILL :
        return "map_dd";
      case TYPE_EXPORT :
        return "export";
    } // switch
    // TYPE_NONE and any unknown type have no command.
    return null;
  } // getCommandName()


  /**
   * Return the request argument value.
   */
  public int getArgument()
  {
    return argument;
  } // getArgument()


  /**
   * Return whether the current position should be kept
   * (where possible).
   */
  public boolean isKeepPosition()
  {
    return keepPosition;
  } // isKeepPosition()


  /**
   * Return whether the current request is a reverse page
   * request.
   */
  public boolean isReverse()
  {
    return reverse;
  } // isReverse()


  /**
   * Return whether a target is set.
   */
  public boolean hasTarget()
  {
    return (null != target);
  } // hasTarget()


  /**
   * Retrieve the names and attributes for the current target.
   */
  public String getTargetName()
  {
    // Requires a target; check hasTarget first.
    return target.describe();
  } // getTargetName()


  /**
   * Return whether the paging path array is defined.
   */
  public boolean hasPath()
  {
    return (null != path);
  } // hasPath()


  /**
   * Return the paging path array
   */
  public int[] getPath()
  {
    // Returns the stored array itself, so callers share it with this request. The same holds for
    // the child and extra paths.
    return path;
  } // getPath()


  /**
   * Return the length of the paging path array.
   */
  public int getPathLength()
  {
    // Requires a path; check hasPath first. The child and extra path accessors likewise need their
    // arrays set.
    return path.length;
  } // getPathLength()


  /**
   * Return an element of the paging path array.
   */
  public int getPathAt(int index)
  {
    return path[index];
  } // getPathAt()


  /**
   * Return whether the paging child path array is defined.
   */
  public boolean hasChildPath()
  {
    return (null != childPath);
  } // hasChildPath()


  /**
   * Return the paging child path array
   */
  public int[] getChildPath()
  {
    return childPath;
  } // getChildPath()


  /**
   * Return the length of the paging child path array.
   */
  public int getChildPathLength()
  {
    return childPath.length;
  } // getChildPathLength()


  /**
   * Return an element of the paging child path array.
   */
  public int getChildPathAt(int index)
  {
    return childPath[index];
  } // getChildPathAt()


  /**
   * Return the current search text when searching.
   */
  public String getSearchText()
  {
    return searchText;
  } // getSearchText()


  /**
   * Return the name used by a back search request.
   */
  public String getChartName()
  {
    return chartName;
  } // getChartName()


  /**
   * Retrieve the current point when drilling down on charts or maps.
   */
  public Point getPoint()
  {
    return point;
  } // getPoint()


  /**
   * Return the index used by a back search request.
   */
  public int getChartIndex()
  {
    return chartIndex;
  } // getChartIndex()


  /**
   * Return the export type value for export requests.
   */
  public int getExportType()
  {
    return exportType;
  } // getExportType()


  /**
   * Retrieve the extra path array.
   */
  public int[] getExtraPath()
  {
    return extraPath;
  } // getExtraPath()


  /**
   * Return the length of the extra path array.
   */
  public int getExtraPathLength()
  {
    return extraPath.length;
  } // getExtraPathLength()


  /**
   * Return whether the extra path array is defined.
   */
  public boolean hasExtraPath()
  {
    return (null != extraPath);
  } // hasExtraPath()


  /**
   * Return an element of the extra path array.
   */
  public int getExtraPathAt(int index)
  {
    return extraPath[index];
  } // getExtraPathAt()


  /**
   * Configure this as a page request.
   */
  public void requestPage
         (int[] path, FormatSpec target, int number,
          boolean keepPosition, boolean reverse)
  {
    // Each request method sets only the fields its type uses. Fields from an earlier configuration
    // of a reused object stay as they were, so readers should check the type first.
    type         = TYPE_GET_PAGE;
    this.path         = path;
    this.target       = target;
    this.argument = number;
    this.keepPosition = keepPosition;
    this.reverse      = reverse;
  } // requestPage()


  /**
   * Configure this as a title request.
   */
  public void requestTitle(int[] path, FormatSpec target)
  {
    // This form clears any earlier extra path by passing null.
    requestTitle(path, target, null);
  } // requestTitle()


  /**
   * Configure this as a title request.
   */
  public void requestTitle
       (int[] path, FormatSpec target, int[] extraPath)
  {
    type = TYPE_GET_TITLE;
    this.path = path;
    this.target = target;
    this.extraPath = extraPath;
  } // requestTitle()


  /**
   * Configure this as a navigation request.
   */
  public void requestNavigate
         (int[] path, FormatSpec target, int[] child)
  {
    type = TYPE_NAVIGATE;
    this.path = path;
    this.target = target;
    this.childPath = child;
  } // requestNavigate()


  /**
   * Configure this as a last page request.
   */
  public void requestLastPage
                 (int[] path, FormatSpec target)
  {
    type = TYPE_GET_LAST_PAGE;
    this.path = path;
    this.target = target;
  } // requestLastPage()


  /**
   * Configure this as a refresh request.
   */
  public void requestRefresh
         (int number, boolean keepPosition, boolean reverse)
  {
    // A refresh keeps the path and target from the previous request.
    type = TYPE_REFRESH;
    this.argument = number;
    this.keepPosition = keepPosition;
    this.reverse = reverse;
  } // requestRefresh()


  /**
   * Configure this as a search request.
   */
  public void requestSearch
                 (int[] path, FormatSpec target,
                  int page, String text)
  {
    type = TYPE_SEARCH;
    this.path = path;
    this.target = target;
    this.argument = page;
    searchText = text;
  } // requestSearch()


  /**
   * Configure this as a back search request.
   */
  public void requestBackSearch
                (int[] path, FormatSpec target,
                 String name, int page, int index)
  {
    type = TYPE_BACK_SEARCH;
    this.path = path;
    this.target = target;
    this.argument = page;
    chartName = name;
    chartIndex = index;
  } // requestBackSearch()


  /**
   * Configure this as a chart drill-down request.
   */
  public void requestChartDrill
                  (int[] path, FormatSpec target,
                   int page, int x, int y)
  {
    type = TYPE_CHART_DRILL;
    this.path = path;
    this.target = target;
    this.argument = page;
    // A new Point is made for each drill request, so an earlier caller's point is not altered.
    point = new Point(x, y);
  } // requestChartDrill()


  /**
   * Configure this as a map drill-down request.
   */
  public void requestMapDrill
                  (int[] path, FormatSpec target,
                   int page, int x, int y)
  {
    type = TYPE_MAP_DRILL;
    this.path = path;
    this.target = target;
    this.argument = page;
    point = new Point(x, y);
  } // requestMapDrill()


  /**
   * Configure this as an export request.
   */
  public void requestExport
                   (int[] path, FormatSpec target, int exportType)
  {
    type = TYPE_EXPORT;
    this.path = path;
    this.target = target;
    this.exportType = exportType;
  } // requestExport()


} // class PageRequest
