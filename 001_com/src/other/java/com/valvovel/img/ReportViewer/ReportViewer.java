/*
 * Applet that shows a set of reports, either in a browser page or hosted in a frame as a
 * standalone program. init records the code base, document base and applet context, then reads the
 * viewer options either from applet parameters or from a list of "key=value" strings. startImpl
 * first tears down any earlier UI with stop. It then builds the print controls (north), the report
 * album (center) and an optional status bar (south). Finally it builds report channels from the
 * parsed per-report arrays, or takes the ones supplied, and hands the resulting document to the
 * album. The message methods share a flag so that an important message stays shown until
 * clearMessage runs.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import java.util.StringTokenizer;

////////////////////////////////////////////////////////////////////////////////
/**
  * Applet to view a gallery of reports.
  ****/
public class ReportViewer extends Applet {
  ////////////////////////////////////////////////////////////////////////
  // Inner classes and constants

  private static final String VIEWER_BUILD_VERSION = "1.2.43";
  /**
   * Negative values, so they never coincide with a positive percentage held in zoomFactor, such as
   * the default 100.
   */
  public static final int zoomToWholePage = -1;
  public static final int zoomToPageWidth = -2;

  /**
   * Standalone entry point: the command-line arguments become the viewer's parameter list, so
   * "a.rpt;b.rpt" or "ReportName=a.rpt" both name the reports.
   */
  public static void main(String[] argv) {
    ReportViewerFrame f = new ReportViewerFrame("ReportViewer");
    f.run(argv);
  }

  // Walks up the component hierarchy to find the enclosing viewer.
  public static ReportViewer getApplet(Component comp) {
    // The search starts at comp itself, so passing the viewer returns it; if no ancestor is a
    // ReportViewer the result is null.
    for (Component c = comp; c != null; c = c.getParent()) {
      if (c instanceof ReportViewer)
        return (ReportViewer) c;
    }
    return null;
  }

  /**
    * Constructor.
    **/
  public ReportViewer() {
    // These defaults hold whenever the matching parameter is absent, because getViewerParameters
    // only assigns a field when it finds a value.
    setLayout(new BorderLayout());

    // Set up default initial values for all the parsed params
    language = "en";
    hasPrintButton = false;
    hasExportButton = true;
    hasRefreshButton = true;
    hasGroupTree = true;
    showGroupTree = true;
    hasZoomControl = true;
    zoomFactor = 100;
    hasTextSearchControls = true;
    hasSearchExpert = false;
    hasSelectExpert = false;
    canDrillDown = true;
    promptOnRefresh = true;
    hasStatusBar = true;
  }


  ////////////////////////////////////////////////////////////////////////
  // ViewerStrings, URLs and runningInBrowser

  protected transient ViewerStrings viewerStrings = new ViewerStrings();
  public ViewerStrings getViewerStrings() {  return viewerStrings;  }

  /**
   * Stays true until init sets it from whether an AppletContext was supplied.
   */
  protected transient boolean runningInBrowser = true;
  public boolean isRunningInBrowser() {  return runningInBrowser;  }

  protected transient URL appletURL;
  /**
   * startsWith("http") accepts both http and https; a file: code base gives null here, while
   * getCodeBase still returns it.
   */
  public URL getAppletURL() { // NOTE: Returns null unless the URL is an http(s) URL.
    return appletURL != null && appletURL.getProtocol().startsWith("http")?appletURL:null;
  }
  /**
   * Returns the URL handed to init rather than asking the applet stub, so it also works when the
   * viewer runs in a frame; it is null before init.
   */
  public URL getCodeBase() {  return appletURL;  }
  public URL getDefaultCodeBase() {
    // Applet.getCodeBase fails when there is no applet stub, as in a frame-hosted viewer, so any
    // failure becomes null; ThreadDeath is rethrown so that stopping the thread still works.
    try {return super.getCodeBase();  }
    catch (ThreadDeath te) {  throw te;  }       // rethrow ThreadDeath
    catch (Throwable t) {  return null;  }
  }

  protected transient URL documentURL;
  public URL getDocumentURL() { // NOTE: Returns null unless the URL is an http(s) URL.
    return documentURL != null && documentURL.getProtocol().startsWith("http")?documentURL:null;
  }
  public URL getDocumentBase() {  return documentURL;  }
  public URL getDefaultDocumentBase() {
    try {return super.getDocumentBase();  }
    catch (ThreadDeath te) {
      throw te;
    }
    catch (Throwable t) {
      return null;
    }
  }

  protected transient AppletContext appletContext;
  /**
   * Like getCodeBase, this returns the context passed to init; it is null when the viewer runs
   * outside a browser.
   */
  public AppletContext getAppletContext() {  return appletContext;  }
  public AppletContext getDefaultAppletContext() {
    try {return super.getAppletContext();  }
    catch (ThreadDeath te) {
      throw te;
    }
    catch (Throwable t) {
      return null;
    }
  }


  ////////////////////////////////////////////////////////////////////////
  // MessageBar methods

  protected transient boolean showingImportantMessage = false;

  /**
   * The flag is set after showing, and showNormalMessage checks it, so later normal messages are
   * dropped until clearMessage resets it.
   */
  public void showImportantMessage(String message) {
    showMessage(message);
    showingImportantMessage = true;
  }
  public void showNormalMessage(String message) {
    if (!showingImportantMessage)
      showMessage(message);
  }
  public void clearMessage() {
    showMessage("");
    showingImportantMessage = false;
  }
  /**
   * Does nothing when there is no status bar: HasStatusBar was false, start has not run yet, or
   * stop has cleared it.
   */
  protected void showMessage(String message) {
    if (statusBar != null)
      statusBar.setMessage(message);
  }
  public void showTip(String tip) {
    if (statusBar != null)
      statusBar.setTooltip(tip);
  }


  ////////////////////////////////////////////////////////////////////////
  // EnvironmentIfc methods, plus similar methods

  public void showDocument(URL url) {
    // Outside a browser there is no context to open the URL, so the only effect is the URL printed
    // to standard error; in a browser it is both opened and printed.
    if (runningInBrowser)
      appletContext.showDocument(url);
    System.err.println(url.toString());
  }
  public void showDocument(URL url, String target) {
    if (runningInBrowser)
      appletContext.showDocument(url, target);
    System.err.println(url.toString());
  }
  private transient Image drillDownIcon;
  /**
   * Loaded once and cached; when not in a browser, null is passed in place of the applet.
   */
  public Image getDrillDownIcon() {
     if (drillDownIcon == null)
      drillDownIcon = new CSManageImage(runningInBrowser?this:null, "DrillDown.gif").getImage();
    return drillDownIcon;
  }
  public void collectGarbage() {
     // Skipped entirely when Environment reports that garbage collection cannot be requested.
     if (Environment.cannotCollectGarbage())
       return;
    Runtime r = Runtime.getRuntime();
    r.gc();
    r.runFinalization();
  }


  ////////////////////////////////////////////////////////////////////////
  // ReportChannel methods

  protected transient ReportChannel[] reportChannels;
  /**
   * Returns the array itself; it is null before start and after stop.
   */
  public ReportChannel[] getReportChannels() {  return reportChannels;  }


  ////////////////////////////////////////////////////////////////////////
  // Instance variables

  protected transient PrintControlsPanel printControls;
  /**
   * Created in startImpl and set back to null by stop.
   */
  protected transient ReportAlbum album;
  protected transient StatusBar statusBar;

  /**
   * Parallel per-report arrays: every array except reportNames has the same length as reportNames,
   * and an entry stays null when fewer values than reports are given.
   */
  protected String[] reportNames;
  protected String[] reportTitles;
  protected String[] reportParameters;
  protected String[] serverParameters;
  protected String[] selectionFormulas;
  protected String language;
  protected boolean hasPrintButton;
  protected boolean hasExportButton;
  protected boolean hasRefreshButton;
  protected boolean hasGroupTree;
  protected boolean showGroupTree;
  protected boolean hasZoomControl;
  protected int zoomFactor;
  protected boolean hasTextSearchControls;
  protected boolean hasSearchExpert;
  protected boolean hasSelectExpert;
  protected boolean canDrillDown;
  protected boolean promptOnRefresh;
  protected boolean hasStatusBar;


  ////////////////////////////////////////////////////////////////////////
  // Parameters

  // Param names - make sure these stay in sync with the lists below.
  private static final String reportNameParam = "ReportName";
  private static final String reportParameterParam = "ReportParameter";
  private static final String languageParam = "Language";
  private static final String hasPrintButtonParam = "HasPrintButton";
  private static final String hasExportButtonParam = "HasExportButton";
  private static final String hasRefreshButtonParam = "HasRefreshButton";
  private static final String hasGroupTreeParam = "HasGroupTree";
  private static final String showGroupTreeParam = "ShowGroupTree";
  private static final String hasZoomControlParam = "HasZoomControl";
  private static final String zoomFactorParam = "ZoomFactor";
  private static final String hasTextSearchControlsParam = "HasTextSearchControls";
  private static final String hasSearchExpertParam = "HasSearchExpert";
  private static final String hasSelectExpertParam = "HasSelectExpert";
  private static final String canDrillDownParam = "CanDrillDown";
  private static final String promptOnRefreshParam = "PromptOnRefresh";
  private static final String selectionFormulaParam = "SelectionFormula";
  private static final String hasStatusBarParam = "HasStatusBar";
  private static final String reportNamesParam = "ReportNames";
  private static final String reportTitlesParam = "ReportTitles";
  private static final String reportParametersParam = "ReportParameters";
  private static final String serverParametersParam = "ServerParameters";
  private static final String selectionFormulasParam = "SelectionFormulas";

  /**
   * Strips a leading quote, and a trailing quote only if there was a leading one: "\"a b\"" gives
   * "a b", "a\"" is left unchanged, and "\"" gives "".
   */
  private String removeQuotes(String s) {
    if (s == null) return null;
    if (s.startsWith("\"")) {
      s = s.substring(1);
      if (s.endsWith("\""))
        s = s.substring(0, s.length() - 1);
    }
    return s;
  }
  private String getAppletParameter(String key) {
    // getParameter fails without an applet stub, so a frame-hosted viewer gets null.
    try { return getParameter(key); }
    catch (ThreadDeath te) {  throw te;  }          // rethrow ThreadDeath
    catch (Throwable t) {  return null;  }
  }
  // Looks up "key=value" in prmv (key case-insensitive), or the applet parameter if prmv is null.
  private String getViewerParameter(String key, String[] prmv) {
    // Only a value with at least one character matches, so "ZoomFactor=" is skipped and the search
    // goes on; the first match wins. For example, "zoomfactor=75" answers the key "ZoomFactor"
    // with "75". Every element of prmv must be non-null.
    if (prmv == null)
      return getAppletParameter(key);
    String searchKey = key + "=";
    for (int i = 0; i < prmv.length; i++) {
      if (prmv[i].length() > searchKey.length() && searchKey.equalsIgnoreCase(prmv[i].substring(0, searchKey.length())))
      {
        return removeQuotes(prmv[i].substring(searchKey.length()));
      }
    }
    return null;
  }
  private void getViewerParameters(String[] prmv) {
    String reportList;
    // A first element with no '=' is the report list itself, as in main("a.rpt;b.rpt"), and
    // ReportName/ReportNames are then not consulted.
    if (prmv != null && prmv.length > 0 && prmv[0].indexOf('=') < 0) { // no '='?
      reportList = removeQuotes(prmv[0]);
    }
    else {
      // ReportName takes precedence over ReportNames.
      reportList = getViewerParameter(reportNameParam, prmv);
      if (reportList == null)
        reportList = getViewerParameter(reportNamesParam, prmv);
    }

    if (reportList != null) {
      // Splits on ';' with backslash as the escape character; the token count fixes the length of
      // all per-report arrays, and a count of 0 leaves them all null.
      EscStringTokenizer st = new EscStringTokenizer('\\', reportList, ";");
      int idx = 0;
      int count = st.countTokens();
      if (count > 0) {
        reportNames = new String[count];
        for (idx = 0; idx < count; idx++)  reportNames[idx] = st.nextToken().trim();

        reportTitles = new String[count];
        // Padding puts a blank in front of each title, and trim removes it again, so "A;;B" yields
        // the titles "A", "" and "B". Tokens beyond the report count are ignored, and reports
        // without a token keep a null title.
        String titleStr = padReportTitles(getViewerParameter(reportTitlesParam, prmv));
        if (titleStr != null) {
          st = new EscStringTokenizer('\\', titleStr, ";");
          int titleCount = st.countTokens();
          if (titleCount > count)
            titleCount = count;
          for (idx = 0; idx < titleCount; idx++)  reportTitles[idx] = st.nextToken().trim();
        }

        reportParameters = new String[count];
        String reportParamStr = getViewerParameter(reportParameterParam, prmv);
        if (reportParamStr == null)
          reportParamStr = getViewerParameter(reportParametersParam, prmv);
        if (reportParamStr != null) {
          st = new EscStringTokenizer('\\', reportParamStr, ";");
          int reportParamCount = st.countTokens();
          if (reportParamCount > count)
            reportParamCount = count;
          // Unlike names and titles, report parameters are not trimmed, so surrounding spaces are
          // kept.
          for (idx = 0; idx < reportParamCount; idx++)  reportParameters[idx] = st.nextToken();
        }

        selectionFormulas = new String[count];
        String selFormStr = getViewerParameter(selectionFormulaParam, prmv);
        if (selFormStr == null)
          selFormStr = getViewerParameter(selectionFormulasParam, prmv);
        if (selFormStr != null) {
          st = new EscStringTokenizer('\\', selFormStr, ";");
          int selFormCount = st.countTokens();
          if (selFormCount > count)
            selFormCount = count;
          for (idx = 0; idx < selFormCount; idx++)  selectionFormulas[idx] = st.nextToken();
          // Missing formulas become "" only when some formula string was given; with no formula
          // parameter every entry stays null.
          for (idx = 0; idx < count; idx++) {
            if (selectionFormulas[idx] == null)
              selectionFormulas[idx] = "";
          }
        }
      }
    }

    String p = getViewerParameter(hasExportButtonParam, prmv);
    // Export is kept only if the parameter is true and the viewer can either write a file or is in
    // a browser; when the parameter is absent the default of true stays as is.
    if (p != null)  hasExportButton = Boolean.valueOf(p).booleanValue() && (Environment.canWriteFile() || runningInBrowser);
    p = getViewerParameter(hasPrintButtonParam, prmv);
    if (p != null)  hasPrintButton = Boolean.valueOf(p).booleanValue() && Environment.canPrint();
    p = getViewerParameter(hasRefreshButtonParam, prmv);
    if (p != null)  hasRefreshButton = Boolean.valueOf(p).booleanValue();
    p = getViewerParameter(hasGroupTreeParam, prmv);
    if (p != null)  hasGroupTree = Boolean.valueOf(p).booleanValue();
    p = getViewerParameter(showGroupTreeParam, prmv);
    // This depends on hasGroupTree having been parsed just above: "ShowGroupTree=true" with
    // "HasGroupTree=false" yields false.
    if (p != null)  showGroupTree = Boolean.valueOf(p).booleanValue() && hasGroupTree;
    p = getViewerParameter(hasZoomControlParam, prmv);
    if (p != null)  hasZoomControl = Boolean.valueOf(p).booleanValue();
    p = getViewerParameter(zoomFactorParam, prmv);
    // A non-numeric value throws NumberFormatException, which propagates out of init.
    if (p != null)  zoomFactor = Integer.valueOf(p).intValue();
    p = getViewerParameter(hasTextSearchControlsParam, prmv);
    if (p != null)  hasTextSearchControls = Boolean.valueOf(p).booleanValue();
    p = getViewerParameter(hasSearchExpertParam, prmv);
    if (p != null)  hasSearchExpert = Boolean.valueOf(p).booleanValue();
    p = getViewerParameter(hasSelectExpertParam, prmv);
    if (p != null)  hasSelectExpert = Boolean.valueOf(p).booleanValue();
    p = getViewerParameter(canDrillDownParam, prmv);
    if (p != null)  canDrillDown = Boolean.valueOf(p).booleanValue();
    p = getViewerParameter(promptOnRefreshParam, prmv);
    if (p != null)  promptOnRefresh = Boolean.valueOf(p).booleanValue();

    p = getViewerParameter(hasStatusBarParam, prmv);
    if (p != null)
      hasStatusBar = Boolean.valueOf(p).booleanValue();
    p = getViewerParameter(languageParam, prmv);
    // Lowercased, so "EN" becomes "en".
    if (p != null)  language = p.toLowerCase();

    // Server parameters are split with a plain StringTokenizer, so backslash escapes have no
    // effect, and values are not trimmed. The array is created only when report names exist.
    if (reportNames != null) {
      int reportCount = reportNames.length;
      serverParameters = new String[reportCount];
      String serverParamStr = getViewerParameter(serverParametersParam, prmv);
      if (serverParamStr != null) {
        StringTokenizer st = new StringTokenizer(serverParamStr, ";");
        int serverParamCount = st.countTokens();
        if (serverParamCount > reportCount)
          serverParamCount = reportCount;
        for (int idx = 0;  idx < serverParamCount;  ++idx) {
          serverParameters[idx] = st.nextToken();
        }
      }
    }
  }
  // Prefixes each ';'-separated title with a blank so empty titles still yield a token.
  private String padReportTitles(String title) {
    // Worked example: "A;;B" becomes " A; ; B". The segments "A;" and ";" each get a leading
    // blank, a final blank is added, and then the remaining "B" is appended. A trailing ';', as in
    // "A;", gives " A; ", whose last token is a lone blank.
    if (title == null || title.length() == 0)
      return title;
    int length = title.length();
    StringBuffer sb = new StringBuffer();
    int begin = 0;
    int end = 0;
    while ((end = title.indexOf(';', begin)) != -1) {
      sb.append(' ').append(title.substring(begin, end+1));
      begin = end + 1;
    }
    sb.append(' ');
    if (begin < length)
      sb.append(title.substring(begin));
    // The blank appended above makes sb non-empty here, so the padded string is what is returned.
    return sb.length() > 0 ? sb.toString() : title;
  }


  ////////////////////////////////////////////////////////////////////////
  // Applet methods

  public String getAppletInfo() {  return viewerStrings.appletInfo;  }

  // Param names - make sure these stay in sync with the lists above.
  private static final transient String[][] viewerParameterInfo = {
    {reportNameParam, "String", "The name of the report to view."},
    {languageParam, "String", "The two-letter code for the language to use."},
    {hasPrintButtonParam, "boolean", "Is the Print Report command enabled?"},
    {hasExportButtonParam, "boolean", "Is the Export Report command enabled?"},
    {hasRefreshButtonParam, "boolean", "Is the Refresh command enabled?"},
    {hasGroupTreeParam, "boolean", "Is the group tree enabled?"},
    {showGroupTreeParam, "boolean", "Is the group tree initially visible?"},
    {hasZoomControlParam, "boolean", "Is the Zoom command enabled?"},
    {zoomFactorParam, "int", "The initial magnification level, as a percent."},
    {hasTextSearchControlsParam, "boolean", "Is the Text Search command enabled?"},
    {canDrillDownParam, "boolean", "Is the drill-down feature enabled?"},
    {promptOnRefreshParam, "boolean", "Do you want to be prompted when refreshing the data?"},
  };
  /**
   * Static, so ReportViewerLauncher can read it without an instance; it returns the shared array
   * itself. The launcher forwards only the twelve names listed there.
   */
  public static String[][] getViewerParameterInfo() {  return viewerParameterInfo;  }
  public String[][] getParameterInfo() {  return getViewerParameterInfo();  }

  // Let subclass override these:
  public void groupWidthChanged(boolean newWidth) {}
  /**
   * Keeps zoomFactor current, so a later createPagePanel uses the latest zoom.
   */
  public void zoomFactorChanged(int newFactor) {
    zoomFactor = newFactor;
  }
  public void currentPageNumberChanged(int newPageNum) {}
  public void lastPageNumberChanged(int newLastPageNum) {}
  public void lastPageNumberKnownChanged(boolean newKnown) {}
  public void busyChanged(boolean newBusy) {}
  public void searchTextChanged(String newSearchText) {}
  public void selectionFormulaChanged(String newSelectionFormula) {}
  public void reportParameterChanged(String newReportParameter) {}
  public void viewOpened(String viewName) {}
  public void viewActivated(String viewName) {}
  public void viewClosed(String viewName) {}
  public void requestStarted(URL url, String requestName) {}
  public void requestEnded(URL url, String requestName) {}



  ////////////////////////////////////////////////////////////////////////
  public void init() {
    // Browser path: a null parameter list makes getViewerParameters read applet parameters.
    init(null, getDefaultCodeBase(), getDefaultDocumentBase(), getDefaultAppletContext());
  }
  protected transient boolean initialized;
  protected transient boolean expertsInitialized;
  /**
   * initialized is set first so startImpl will not run init again. Options are parsed only when a
   * list is given or a context exists, so a frame-hosted viewer started with a null list keeps the
   * defaults. If SearchSelectExpert cannot be initialized, including when it throws an Error, both
   * expert buttons are turned off whatever the parameters said.
   */
  public void init(String[] prmv, URL codeb, URL docb, AppletContext actx) {
    initialized = true;
    appletURL = codeb;
    documentURL = docb;
    appletContext = actx;
    runningInBrowser = appletContext != null;
    super.init();
    if (prmv != null || runningInBrowser)
      getViewerParameters(prmv);
    
    try {
      expertsInitialized = SearchSelectExpert.initialize(getCodeBase());
    } catch(Error e) {
      expertsInitialized = false;
    }

    // If experts couldn't be initialized, then we disable the
    // search and select expert buttons
    if(!expertsInitialized) {
      hasSearchExpert = false;
      hasSelectExpert = false;
    }
  }
  public void start() {
    // Channels are then built from the parsed parameters; start(reportChannel) instead shows that
    // single channel.
    startImpl(null);
  }
  public void start(ReportChannel reportChannel) {
    startImpl(new ReportChannel[] {reportChannel});
  }
  protected void startImpl(ReportChannel[] specifiedReportChannels) {
    // stop runs first, so calling start again replaces the earlier UI instead of adding to it. If
    // init never ran, it runs with an empty list: every lookup then returns null and the defaults
    // stay.
    stop();
    if (!initialized)
      init(new String[0], getDefaultCodeBase(), getDefaultDocumentBase(), getDefaultAppletContext());
    System.err.println("java.vendor = " + System.getProperty("java.vendor"));
    System.err.println("java.version = " + System.getProperty("java.version"));
    System.err.println("os.arch = " + System.getProperty("os.arch"));
    System.err.println("Build version : " + VIEWER_BUILD_VERSION);
    // The language is applied to viewerStrings before any component is created.
    viewerStrings.setLanguage(language);

    printControls = new PrintControlsPanel(this);
    add("North", printControls);
    printControls.start(canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton,
                        hasGroupTree, hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);
    // The album is given the print controls built just above, so the controls must exist first.
    album = new ReportAlbum(this, printControls, canDrillDown, hasGroupTree, showGroupTree);
    add("Center", album);

    if (hasStatusBar)
      addStatusBar();
  	
    album.start();

    // Use the specified report channels, or build them from the parameters.
    if(specifiedReportChannels != null)
      reportChannels = specifiedReportChannels;
    else
      reportChannels = ReportChannel.getReportChannels(this, reportNames, reportTitles, reportParameters, selectionFormulas, serverParameters, promptOnRefresh);

    // The document is built over whichever channels were chosen and becomes the album's current
    // one.
    album.setCurDocument(ReportDocument.getReportDocument(this, album, reportChannels));
  }

  /**
   * Each component is shut down only if present and is then set to null, so repeated calls, such
   * as the one at the top of startImpl, are harmless.
   */
  public void stop() {
    if (album != null) {
      album.shutDown();
      album = null;
    }
    if (printControls != null) {
      printControls.shutDown();
      printControls = null;
    }
    if (statusBar != null) {
      statusBar.shutDown();
      statusBar = null;
    }
    reportChannels = null;
    removeAll();
    collectGarbage();
  }

  public void destroy() {
    collectGarbage();
  }

  public void update(Graphics g) {
    paint(g);   // skips the default background clear
  }


  ////////////////////////////////////////////////////////////////////////
  // Overridable creation methods

  protected PagePanel createPagePanel(boolean doubleBuffered) {
    // Uses the current zoomFactor; subclasses may override this to supply their own panel.
    return new PagePanel(doubleBuffered, zoomFactor);
  }

  protected void addStatusBar() {
    statusBar = new StatusBar(this);
    add("South", statusBar);
    // The layout is revalidated except under AWT 1.0.x.
    if (!Environment.isAWT10x())
      validate();
  }
  protected void removeStatusBar() {
    // Unlike addStatusBar, this validates in every environment.
    remove(statusBar);
    statusBar = null;
    validate();
  }


  ////////////////////////////////////////////////////////////////////////
}
