package com.valvovel.img.query.ReportViewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * ReportViewer is a Java applet that hosts the report engine's user
 * interface components.
 */
public class ReportViewer extends Applet 
{
    /** Protected instance variable: whether the applet has been
      * initialized.
      * @see #init(String[], URL, URL, AppletContext)
      */
    protected transient boolean initialized;

    /** Protected instance variable: whether the expert components have
      * been initialized.
      * @see #init(String[], URL, URL, AppletContext)
      */
    protected transient boolean expertsInitialized;

    /**
      * Constructs a ReportViewer Java applet with a border layout.
      */
    public ReportViewer()
    {
        setLayout(new BorderLayout());
    }

	/**
	  * Run the Applet as a stand-alone application
	  *
	  * @param args command-line parameters
      */
	public static void main(String args[])
	{
		new ReportViewerFrame("ReportViewer").run(args);
	}

    /**
      * Returns the ReportViewer that contains the given component,
      * or null if there is none.
      */
    public static ReportViewer getApplet(Component component)
    {
        // Walks up the container chain starting with the component itself, so passing the viewer
        // returns the viewer; a component not yet added to any container yields null.
        for (Component c = component; c != null; c = c.getParent())
        {
            if (c instanceof ReportViewer)
            {
                return (ReportViewer) c;
            }
        }
        return null;
    }

    /** Protected instance variable: the strings that this viewer will
      * use for its user interface.
      * @see #getViewerStrings()
      */
    protected transient ViewerStrings viewerStrings = new ViewerStrings();

    /**
      * Returns the strings that this viewer will
      * use for its user interface.
      * @see #viewerStrings
      */
    public ViewerStrings getViewerStrings()
    {
        return viewerStrings;
    }

    /** Protected instance variable: whether the viewer is running in a
      * browser or as a stand-alone application.  Set in
      * init(String[], URL, URL, AppletContext).
      * @see #isRunningInBrowser()
      * @see #init(String[], URL, URL, AppletContext)
      */
    protected transient boolean runningInBrowser = true;

    /**
      * Returns whether the viewer is running in a
      * browser or as a stand-alone application.
      * @see #runningInBrowser
      */
    public boolean isRunningInBrowser()
    {
        return runningInBrowser;
    }

    /** Protected instance variable: The applet's code base.
      * @see #getAppletURL()
      */
    protected transient URL appletURL;

	/**
	  * Return the URL of this applet
	  *
	  * @return the URL, or null if it is not an http URL
      */
	public URL getAppletURL() 
    {
        if (appletURL != null)
        {
            // Any protocol starting with "http" passes, so https is accepted as well; a file or
            // other local code base gives null here, while getCodeBase still returns it.
            if (appletURL.getProtocol().startsWith("http")) 
            {
                return appletURL;
            }
        }
        return null;
    }

    /**
      * Returns the applet's code base.
      * @see #appletURL
      * @see #getAppletURL()
      */
    public URL getCodeBase()
    {
        return appletURL;
    }

    /**
      * Returns the Java-supplied value for the applet's code base.
      * @see #appletURL
      * @see #getAppletURL()
      * @see #getCodeBase()
      */
    public URL getDefaultCodeBase()
    {
        // Asking the applet superclass for its stub can fail when the viewer runs inside a frame
        // rather than a browser; any failure is turned into a null result.
        try
        {
            return super.getCodeBase();
        }
        catch(ThreadDeath e)
        {
            // ThreadDeath is rethrown so that stopping the thread still works; every other Error
            // and Exception is swallowed.
            throw e;
        }
        catch(Exception e)
        {
        }
        catch(Error e)
        {
        }
        return null;
    }

    /** Protected instance variable: The applet's document base.
      * @see #getDocumentURL()
      */
    protected transient URL documentURL;

	/**
	  * Return the document URL of this applet
	  *
	  * @return the URL, or null if it is not an http URL
      */
	public URL getDocumentURL() 
    {
        if (documentURL != null)
        {
            // Same rule as getAppletURL: only documents with an http-style protocol are returned,
            // others give null.
            if (documentURL.getProtocol().startsWith("http")) 
            {
                return documentURL;
            }
        }
        return null;
    }

    /**
      * Returns the applet's document base.
      * @see #documentURL
      * @see #getDocumentURL()
      */
    public URL getDocumentBase()
    {
        return documentURL;
    }

    /**
      * Returns the Java-supplied value for the applet's document base.
      * @see #documentURL
      * @see #getDocumentURL()
      * @see #getDocumentBase()
      */
    public URL getDefaultDocumentBase()
    {
        try
        {
            return super.getDocumentBase();
        }
        catch(ThreadDeath e)
        {
            throw e;
        }
        catch(Exception e)
        {
        }
        catch(Error e)
        {
        }
        return null;
    }

    /** Protected instance variable: The applet's context.
      * @see #getAppletContext()
      */
    protected transient AppletContext appletContext;

    /**
      * Returns the applet's context.
      * @see #appletContext
      */
    public AppletContext getAppletContext()
    {
        return appletContext;
    }

    /**
      * Returns the Java-supplied value for the applet's context.
      * @see #appletContext
      * @see #getAppletContext()
      */
    public AppletContext getDefaultAppletContext()
    {
        try
        {
            // Null here is what makes init() treat the viewer as stand-alone, because
            // runningInBrowser is derived from the context being non-null.
            return super.getAppletContext();
        }
        catch(ThreadDeath e)
        {
            throw e;
        }
        catch(Exception e)
        {
        }
        catch(Error e)
        {
        }
        return null;
    }

    /** Protected instance variable: if the current message is important,
      * resist attempts to change it.
      * @see #showImportantMessage
      * @see #showNormalMessage
      * @see #clearMessage
      */
    protected transient boolean showingImportantMessage = false;

    /**
      * Displays an important user message.  Resists attempts to change
      * it until the message is cleared.
      *
      * @param text the message
      * @see #showingImportantMessage
      * @see #showNormalMessage
      * @see #clearMessage
      */
    public void showImportantMessage(String text)
    {
        showMessage(text);
        // The flag is set after showing, so the important text itself is never blocked; later
        // normal messages are ignored until clearMessage.
        showingImportantMessage = true;
    }

    /**
      * Displays a normal user message.  If the user message is currently
      * important, does nothing.
      *
      * @param text the message
      * @see #showingImportantMessage
      * @see #showImportantMessage
      * @see #clearMessage
      */
    public void showNormalMessage(String text)
    {
        if (!showingImportantMessage)
        {
            showMessage(text);
        }
    }

    /**
      * Clears the user message panel and the browser's status area.
      * @see #showingImportantMessage
      * @see #showImportantMessage
      * @see #showNormalMessage
      */
    public void clearMessage()
    {
        showMessage("");
        showingImportantMessage = false;
    }

    /**
      * Displays a user message.
      *
      * @param text the message
      * @see #showingImportantMessage
      * @see #showImportantMessage
      * @see #showNormalMessage
      * @see #clearMessage()
      */
    protected void showMessage(String text)
    {
        if (runningInBrowser)
        {
            // Guarded because the context is null when running stand-alone; runningInBrowser is
            // true only when init received a non-null context.
            appletContext.showStatus(text);
        }
        // The panel exists only between startImpl and stop, so messages outside that window reach
        // only the browser status area.
        if (printControls != null)
        {
            printControls.setMessage(text);
        }
    }

    /**
     * Shows a tip in the controls panel; does nothing while the panel is absent.
     */
    public void showTip(String text)
    {
        if (printControls != null)
        {
            printControls.setTip(text);
        }
    }

    /**
      * Directs the browser to show a document.  Writes a copy to
      * Java system error.
      *
      * @param url where the document is located
      * @see AppletContext#showDocument(URL)
      */
    public void showDocument(URL url)
    {
        if (runningInBrowser)
        {
            appletContext.showDocument(url);
        }
        // Always echoed to standard error, so a stand-alone run, which has no browser, still
        // reveals the requested URL.
        System.err.println(url.toString());
    }

    /**
      * Directs the browser to show a document in a frame.  Writes a
      * copy to Java system error.
      *
      * @param url where the document is located
      * @param target which frame in the browser to use
      * @see AppletContext#showDocument(URL, String)
      */
    public void showDocument(URL url,
                             String target)
    {
        if (runningInBrowser)
        {
            appletContext.showDocument(url, target);
        }
        System.err.println(url.toString());
    }

    /** The drill-down icon, loaded on first use.
      * @see #getDrillDownIcon
      */
    private transient Image drillDownIcon;

    /**
      * Returns the image to use for a drill-down button.
      * @see #drillDownIcon
      */
    public Image getDrillDownIcon()
    {
        if (drillDownIcon == null)
        {
            ReportViewer v = this;
            // Stand-alone, the image is loaded without the applet reference, presumably because
            // there is no applet stub to resolve resources.
            if (!runningInBrowser)
            {
                v = null;
            }
            drillDownIcon = new CSManageImage(v, "DrillDown.gif").getImage();
        }
        return drillDownIcon;
    }

    /**
      * Requests that garbage be collected.
      */
    public void collectGarbage()
    {
        // Some environments report that explicit collection must be skipped; then this is a no-op.
        if(Environment.cannotCollectGarbage())
        {
            return;
        }
        Runtime r = Runtime.getRuntime();
        r.gc();
        r.runFinalization();
    }

    /** Protected instance variable: the report channels to use,
      * filled after start() called if not filled beforehand (by start(ReportChannel)).
      * @see #getReportChannels()
      */
    protected transient ReportChannel[] reportChannels;

    /**
      * The panel holding the viewer's controls and messages.
      */
    protected transient PrintControlsPanel printControls;

    /**
      * The pane to display report documents in.
      */
    protected transient ReportAlbum album;

    /**
      * A list of report names.
      */
    protected String[] reportNames;

    /**
      * A list of report titles, parallel to reportNames.
      */
    protected String[] reportTitles;

    /**
      * A list of reportParameters, parallel to reportNames.
      */
    protected String[] reportParameters;

    /**
      * A list of serverParameters, parallel to reportNames.
      */
    protected String[] serverParameters;

    /**
      * A list of selectionFormulas, parallel to reportNames.
      */
    protected String[] selectionFormulas;

    /**
      * Get the report channels that this viewer uses.
      */
     public ReportChannel[] getReportChannels()
    {
        return reportChannels;
    }

    /**
      * The language, as a lower case two-letter code.
      */
    protected String language = "en";

    /**
      * Does the viewer provide print controls?
      */
    protected boolean hasPrintButton = false;

    /**
      * Does the viewer provide export controls?
      */
    protected boolean hasExportButton = false;

    /**
      * Does the viewer provide refresh controls?
      */
    protected boolean hasRefreshButton = true;

    /**
      * Does the viewer provide a group tree?
      */
    protected boolean hasGroupTree = true;

    /**
      * Is the group tree initially shown?
      */
    protected boolean showGroupTree = true;

    /**
      * Does the viewer provide text search controls?
      */
    protected boolean hasTextSearchControls = true;

    /**
      * Does the viewer provide Search Expert controls?
      */
    protected boolean hasSearchExpert = false;

    /**
      * Does the viewer provide Select Expert controls?
      */
    protected boolean hasSelectExpert = false;

    /**
      * Does the viewer permit drill-down?
      */
    protected boolean canDrillDown = true;

    /**
      * Will the user be prompted when refreshing data?
      */
    protected boolean promptOnRefresh = true;

    /**
      * The name of the ReportName parameter.
      */
    private static final String reportNameParam = "ReportName";

    /**
     * The name of the ReportParameter parameter.
      */
    private static final String reportParameterParam = "ReportParameter";

    /**
     * The name of the Language parameter.
     */
    private static final String languageParam = "Language";

    /**
      * The name of the HasPrintButton parameter.
      */
    private static final String hasPrintButtonParam = "HasPrintButton";

    /**
      * The name of the HasExportButton parameter.
      */
    private static final String hasExportButtonParam = "HasExportButton";

    /**
      * The name of the HasRefreshButton parameter.
      */
    private static final String hasRefreshButtonParam = "HasRefreshButton";

    /**
      * The name of the HasGroupTree parameter.
      */
    private static final String hasGroupTreeParam = "HasGroupTree";

    /**
      * The name of the ShowGroupTree parameter.
      */
    private static final String showGroupTreeParam = "ShowGroupTree";

    /**
      * The name of the HasTextSearchControls parameter.
      */
    private static final String hasTextSearchControlsParam = "HasTextSearchControls";

    /**
      * The name of the HasSearchExpert parameter.
      */
    private static final String hasSearchExpertParam = "HasSearchExpert";

    /**
      * The name of the HasSelectExpert parameter.
      */
    private static final String hasSelectExpertParam = "HasSelectExpert";

    /**
      * The name of the CanDrillDown parameter.
      */
    private static final String canDrillDownParam = "CanDrillDown";

    /**
      * The name of the PromptOnRefresh parameter.
      */
    private static final String promptOnRefreshParam = "PromptOnRefresh";

    /**
      * The name of the SelectionFormula parameter.
      */
    private static final String selectionFormulaParam = "SelectionFormula";

    /**
      * The name of the ReportNames parameter.
      */
    private static final String reportNamesParam = "ReportNames";

    /**
      * The name of the ReportTitles parameter.
      */
    private static final String reportTitlesParam = "ReportTitles";

    /**
      * The name of the ReportParameters parameter.
      */
    private static final String reportParametersParam = "ReportParameters";

    /**
      * The name of the ServerParameters parameter.
      */
    private static final String serverParametersParam = "ServerParameters";

    /**
      * The name of the SelectionFormulas parameter.
      */
    private static final String selectionFormulasParam = "SelectionFormulas";

    /**
      * Removes any surrounding quotes from a string.
      */
    private String removeQuotes(String value)
    {
        // Strips one leading quote and, only if present, one trailing quote: "\"Sales\"" becomes
        // "Sales", while "Sales\"" is left unchanged.
        if (value == null)
        {
            return null;
        }
        if (value.startsWith("\""))
        {
            value = value.substring(1);
            if (value.endsWith("\""))
            {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    /**
      * Gets an applet parameter safely.
      */
    private String getAppletParameter(String name)
    {
        try
        {
            return getParameter(name);
        }
        catch(ThreadDeath e)
        {
            throw e;
        }
        catch(Exception e)
        {
        }
        catch(Error e)
        {
        }
        return null;
    }

    /**
      * Gets a viewer parameter from the applet parameters, or from the
      * given list of name=value strings when one is supplied.
      */
    private String getViewerParameter(String name,
                                      String[] parms)
    {
        // With no argument list the real applet parameters are read; with a list, only the list is
        // consulted, even if it is empty.
        if (parms == null)
        {
            return getAppletParameter(name);
        }
        // Matching is case-insensitive on the "name=" prefix, and a value must be non-empty:
        // "reportname=" alone does not match, so null is returned. The first match wins.
        name = name + "=";
        for (int i = 0; i < parms.length; i++)
        {
            if (parms[i].length() > name.length() &&
                name.equalsIgnoreCase(parms[i].substring(0, name.length())))
            {
                return removeQuotes(parms[i].substring(name.length()));
            }
        }
        return null;
    }

    /**
     * Reads every viewer setting either from applet parameters or from a name=value list. Arrays
     * for titles, parameters, formulas and server parameters are sized to the report count; extra
     * entries are dropped and missing ones stay null.
     */
    private void getViewerParameters(String[] parms)
    {
        String reportNameList = null;
        // A first argument without '=' is taken as the report name list itself, as on a command
        // line such as: ReportViewer "a.rpt;b.rpt".
        if (parms != null && parms.length > 0 &&
            parms[0].indexOf('=') < 0)
        {
            reportNameList = removeQuotes(parms[0]);
        }
        else
        {
            reportNameList = getViewerParameter(reportNameParam,
                                                parms);
            if (reportNameList == null)
            {
                // The singular ReportName takes precedence; ReportNames is consulted only when it
                // is absent.
                reportNameList = getViewerParameter(reportNamesParam,
                                                    parms);
            }
        }
        if (reportNameList != null)
        {
            // Reports are separated by ';'. StringTokenizer skips empty tokens, so "a;;b" gives
            // two names.
            StringTokenizer nameTok = new StringTokenizer(reportNameList, ";");
            int nameCount = nameTok.countTokens();
            if (nameCount > 0)
            {
                // There is at least one report
                reportNames = new String[nameCount];
                for (int i = 0; i < nameCount; i++)
                {
                    reportNames[i] = nameTok.nextToken().trim();
                }
                reportTitles = new String[reportNames.length];
                String multipleReportTitles = getViewerParameter(reportTitlesParam, parms);
                if (multipleReportTitles != null)
                {
                    // Padding makes empty titles survive tokenizing: "A;;C" becomes " A; ; C",
                    // which gives three tokens that trim to "A", "" and "C", so each title stays
                    // aligned with its report.
                    multipleReportTitles = padReportTitles(multipleReportTitles);
                    StringTokenizer tok = new StringTokenizer(multipleReportTitles, ";");
                    int tokLen = tok.countTokens();
                    if (tokLen > reportTitles.length)
                    {
                        tokLen = reportTitles.length;
                    }
                    for (int i = 0; i < tokLen; i++)
                    {
                        reportTitles[i] = tok.nextToken().trim();
                    }
                }
                // Report parameters are not padded or trimmed, so an empty slot such as "p1;;p3"
                // shifts p3 into the second report's position.
                reportParameters = new String[reportNames.length];
                String multipleReportParameters = getViewerParameter(reportParameterParam, parms);
                if (multipleReportParameters == null)
                {
                    multipleReportParameters = getViewerParameter(reportParametersParam, parms);
                }
                if (multipleReportParameters != null)
                {
                    StringTokenizer tok = new StringTokenizer(multipleReportParameters, ";");
                    int tokLen = tok.countTokens();
                    if (tokLen > reportParameters.length)
                    {
                        tokLen = reportParameters.length;
                    }
                    for (int i = 0; i < tokLen; i++)
                    {
                        reportParameters[i] = tok.nextToken();
                    }
                }
                selectionFormulas = new String[reportNames.length];
                String multipleSelectionFormulas = getViewerParameter(selectionFormulaParam, parms);
                if (multipleSelectionFormulas == null)
                {
                    multipleSelectionFormulas = getViewerParameter(selectionFormulasParam, parms);
                }
                if (multipleSelectionFormulas != null)
                {
                    StringTokenizer tok = new StringTokenizer(multipleSelectionFormulas, ";");
                    int tokLen = tok.countTokens();
                    if (tokLen > selectionFormulas.length)
                    {
                        tokLen = selectionFormulas.length;
                    }
                    for (int i = 0; i < tokLen; i++)
                    {
                        selectionFormulas[i] = tok.nextToken();
                    }
                    // Selection formulas are normalised to "" only when a formula parameter was
                    // given; otherwise the whole array stays null-filled.
                    for (int i = 0; i < selectionFormulas.length; i++)
                    {
                        if (selectionFormulas[i] == null)
                        {
                            selectionFormulas[i] = "";
                        }
                    }
                }
            }
        }
        String tmpStr = getViewerParameter(hasExportButtonParam, parms);
        if (tmpStr != null)
        {
            // Export is enabled only if it was requested and either files can be written or a
            // browser is present to receive the output.
            hasExportButton = (Boolean.valueOf(tmpStr).booleanValue() &&
                               (Environment.canWriteFile() ||
                               runningInBrowser));
        }
        tmpStr = getViewerParameter(hasPrintButtonParam, parms);
        if (tmpStr != null)
        {
            // Print is enabled only when printing is available; a requested "true" is ignored
            // otherwise.
            hasPrintButton = (Boolean.valueOf(tmpStr).booleanValue() &&
                              Environment.canPrint());
        }
        tmpStr = getViewerParameter(hasRefreshButtonParam, parms);
        if (tmpStr != null)
        {
            hasRefreshButton = Boolean.valueOf(tmpStr).booleanValue();
        }
        tmpStr = getViewerParameter(hasGroupTreeParam, parms);
        if (tmpStr != null)
        {
            hasGroupTree = Boolean.valueOf(tmpStr).booleanValue();
        }
        tmpStr = getViewerParameter(showGroupTreeParam, parms);
        if (tmpStr != null)
        {
            // The group tree can only be shown if it exists, so HasGroupTree must be read before
            // this line. If ShowGroupTree is absent, the default true is kept even when
            // HasGroupTree is false.
            showGroupTree = (Boolean.valueOf(tmpStr).booleanValue() &&
                             hasGroupTree);
        }
        tmpStr = getViewerParameter(hasTextSearchControlsParam, parms);
        if (tmpStr != null)
        {
            hasTextSearchControls = Boolean.valueOf(tmpStr).booleanValue();
        }
        tmpStr = getViewerParameter(hasSearchExpertParam, parms);
        if (tmpStr != null)
        {
            hasSearchExpert = Boolean.valueOf(tmpStr).booleanValue();
        }
        tmpStr = getViewerParameter(hasSelectExpertParam, parms);
        if (tmpStr != null)
        {
            hasSelectExpert = Boolean.valueOf(tmpStr).booleanValue();
        }
        tmpStr = getViewerParameter(canDrillDownParam, parms);
        if (tmpStr != null)
        {
            canDrillDown = Boolean.valueOf(tmpStr).booleanValue();
        }
        tmpStr = getViewerParameter(promptOnRefreshParam, parms);
        if (tmpStr != null)
        {
            promptOnRefresh = Boolean.valueOf(tmpStr).booleanValue();
        }
        tmpStr = getViewerParameter(languageParam, parms);
        if (tmpStr != null)
        {
            // Not validated; any string is lower-cased and passed to ViewerStrings.setLanguage in
            // startImpl.
            language = tmpStr.toLowerCase();
        }
        // Server parameters are read only when report names were found; otherwise the array stays
        // null.
        if (reportNames != null)
        {
            serverParameters = new String[reportNames.length];
            String multipleServerParameters = getViewerParameter(serverParametersParam, parms);
            if (multipleServerParameters != null)
            {
                StringTokenizer tok = new StringTokenizer(multipleServerParameters, ";");
                int tokLen = tok.countTokens();
                if (tokLen > serverParameters.length)
                {
                    tokLen = serverParameters.length;
                }
                for (int i = 0; i < tokLen; i++)
                {
                    serverParameters[i] = tok.nextToken();
                }
            }
        }
    }

    /**
      * Prefixes each semicolon-separated report title with a space, so that
      * empty titles still yield a token and keep their position.
      */
    private String padReportTitles(String source)
    {
        // Null and empty input are returned as they are. A trailing space is always appended, so
        // "A;" becomes " A; " and yields a second, blank title.
        if (source == null || source.length() == 0)
        {
            return source;
        }
        int srcLen = source.length();
        StringBuffer result = new StringBuffer();
        int subst = 0;
        int semi = 0;
        while ((semi = source.indexOf(';', subst)) != -1)
        {
            result.append(' ').append(source.substring(subst, semi+1));
            subst = semi + 1;
        }
        result.append(' ');
        if (subst < srcLen)
        {
            result.append(source.substring(subst));
        }
        if (result.length() > 0)
        {
            return result.toString();
        }
        return source;
    }

    /**
      * Returns information about this applet.  Overrides
      * superclass.
      * @see Applet#getAppletInfo
      */
    public String getAppletInfo()
    {
        return viewerStrings.appletInfo;
    }

    /**
     * Lists only the names that ReportViewerLauncher forwards. The plural list names and the
     * ReportParameter and SelectionFormula names are accepted by getViewerParameters but are not
     * listed here, so the launcher does not pass them on.
     */
    private static final transient String[][] viewerParameterInfo = {
        { reportNameParam,              "String",  "The name of the report to view."      },
        { languageParam,                "String",  "The two-letter code for the language to use." },
        { hasPrintButtonParam,          "boolean", "Is the Print Report command enabled?" },
        { hasExportButtonParam,         "boolean", "Is the Export Report command enabled?" },
        { hasRefreshButtonParam,        "boolean", "Is the Refresh command enabled?" },
        { hasGroupTreeParam,            "boolean", "Is the group tree enabled?" },
        { showGroupTreeParam,           "boolean", "Is the group tree initially visible?" },
        { hasTextSearchControlsParam,   "boolean", "Is the Text Search command enabled?" },
        { hasSearchExpertParam,         "boolean", "Is the Search Expert command enabled?" },
        { hasSelectExpertParam,         "boolean", "Is the Select Expert command enabled?" },
        { canDrillDownParam,            "boolean", "Is the drill-down feature enabled?" },
        { promptOnRefreshParam,         "boolean", "Do you want to be prompted when refresh the data?" }
    };

    /**
      * Gets information about the parameters that this viewer accepts.
      */
    public static String[][] getViewerParameterInfo()
    {
        return viewerParameterInfo;
    }

    /**
      * Returns information about the parameters that are understood by this
      * applet. Overrides superclass.
      *
      * @see Applet#getParameterInfo
      */
    public String[][] getParameterInfo()
    {
        return ReportViewer.getViewerParameterInfo();
    }

    /**
      * Handles a group width changed event.
      */
    public void groupWidthChanged(boolean wide)
    {
    }

    /**
      * Handles a current page number changed event.
      */
    public void currentPageNumberChanged(int currentPageNumber)
    {
    }

    /**
      * Handles a last page number changed event.
      */
    public void lastPageNumberChanged(int lastPageNumber)
    {
    }

    /**
      * Handles a last page number known changed event.
      */
    public void lastPageNumberKnownChanged(boolean lastPageNumberKnown)
    {
    }

    /**
      * Handles a busy changed event.
      */
    public void busyChanged(boolean busyHunting)
    {
    }

    /**
      * Handles a search text changed event.
      */
    public void searchTextChanged(String searchText)
    {
    }

    /**
      * Handles a selection formula changed event.
      */
    public void selectionFormulaChanged(String selectionFormula)
    {
    }

    /**
      * Handles a report parameter changed event.
      */
    public void reportParameterChanged(String selectionParameter)
    {
    }

    /**
      * Handles a view opened event.
      */
    public void viewOpened(String view)
    {
    }

    /**
      * Handles a view activated event.
      */
    public void viewActivated(String view)
    {
    }

    /**
      * Handles a view closed event.
      */
    public void viewClosed(String view)
    {
    }

    /**
      * Handles a request started event.
      */
    public void requestStarted(URL requestURL,
                               String requestTitle)
    {
    }

    /**
      * Handles a request ended event.
      */
    public void requestEnded(URL requestURL,
                             String requestTitle)
    {
    }

    /** Initializes the ReportViewer applet.
      * @see ReportViewer#init(String[], URL, URL, AppletContext)
      */
    public void init()
    {
        // Browser entry point: the argument list is null so the real applet parameters are read,
        // and the code base, document base and context come from the applet stub.
        init(null, getDefaultCodeBase(), getDefaultDocumentBase(), getDefaultAppletContext());
    }

    /**
      * Sets initial values for processing.
      */
    public void init(String[] args,
                     URL appletURL,
                     URL documentURL,
                     AppletContext appletContext)
    {
        // Set first so that startImpl will not call init a second time.
        initialized = true;

        this.appletURL = appletURL;
        this.documentURL = documentURL;
        this.appletContext = appletContext;
        // A null context means stand-alone; every browser call in this class depends on this flag.
        this.runningInBrowser = (this.appletContext != null);

        super.init();
        // Stand-alone with null arguments, parameters are skipped entirely, since there are no
        // applet parameters to read and the defaults apply.
        if (args != null || runningInBrowser)
        {
            getViewerParameters(args);
        }

        // Needs the code base set above. If initialisation fails, both expert features are forced
        // off whatever the parameters requested.
        expertsInitialized = SearchSelectExpert.initialize(getCodeBase());
        if (!expertsInitialized)
        {
            hasSearchExpert = false;
            hasSelectExpert = false;
        }
    }

    /**
      * Starts the engine and user interface components, building the
      * report channels from the viewer parameters.
      */
    public void start()
    {
        startImpl(null);
    }

    /**
      * Starts the engine and user interface components, using the
      * supplied report channels.
      */
    public void start(ReportChannel channel)
    {
        ReportChannel[] channels = new ReportChannel[1];
        channels[0] = channel;
        startImpl(channels);
    }

    /**
      * Builds the controls and the album and opens the report document,
      * using the given channels or, if null, channels from the parameters.
      */
    protected void startImpl(ReportChannel[] channels)
    {
        // Tears down any previous controls, album and channels, so calling start again rebuilds
        // the UI instead of adding duplicates.
        stop();
        if (!initialized)
        {
            // An empty array rather than null: getViewerParameters then reads nothing from the
            // applet and only defaults apply.
            init(new String[0], getDefaultCodeBase(), getDefaultDocumentBase(), getDefaultAppletContext());
        }

        System.err.println("java.vendor = " + System.getProperty("java.vendor"));
        System.err.println("java.version = " + System.getProperty("java.version"));
        System.err.println("os.arch = " + System.getProperty("os.arch"));

        // Must run before the controls are built so that they pick up strings in the chosen
        // language.
        viewerStrings.setLanguage(language);

        printControls = new PrintControlsPanel(this);
        add("North", printControls);
        printControls.start(canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree, hasTextSearchControls, hasSearchExpert, hasSelectExpert);
        // The album depends on printControls, so the panel is created and started first.
        album = new ReportAlbum(this, printControls, canDrillDown, hasGroupTree, showGroupTree);
        add("Center", album);
        album.start();

        if(channels != null)
        {
            this.reportChannels = channels;
        }
        else
        {
            // Channels passed through start(ReportChannel) take priority; otherwise they are built
            // from the parallel arrays. Those arrays may be null when no report name was given.
            this.reportChannels = ReportChannel.getReportChannels(this, reportNames, reportTitles, reportParameters, selectionFormulas, serverParameters, promptOnRefresh);
        }

        ReportDocument curDocument = ReportDocument.getReportDocument(this, album, reportChannels);
        album.setCurDocument(curDocument);
    }

    /**
      * Stops the engine and user interface components.
      */
    public void stop()
    {
        if(album != null)
        {
            album.shutDown();
            album = null;
        }

        if(printControls != null)
        {
            printControls.shutDown();
            printControls = null;
        }

        // Controls and album are nulled before removeAll and collectGarbage, so messages sent
        // after stop only reach the browser.
        reportChannels = null;
        removeAll();

        collectGarbage();
    }

    /**
      * Releases the resources held by this viewer.
      */
    public void destroy()
    {
        collectGarbage();
    }

    /** Overrides superclass method to prevent repaint from clearing screen. */
    public void update(Graphics g)
    {
        // Painting directly skips the default background clear, which avoids flicker on repaint.
        paint(g);
    }

    /**
      * Code for creating the page area.
      */
    protected PagePanel createPagePanel(boolean hasGroupTree)
    {
        return new PagePanel(hasGroupTree);
    }
}
