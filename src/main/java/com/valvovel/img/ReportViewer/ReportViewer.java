/*
 * Hosts a report viewer as an AWT applet that can also run inside a frame as a standalone program.
 * Settings come either from applet parameters or from a string array of name=value entries, and
 * each one overrides a default set in the constructor. init records the code base, document base
 * and context and reads the settings. startImpl then clears any earlier UI and builds a controls
 * panel in the north, an album in the center and an optional status bar in the south, before
 * handing the album a document built from the report channels. The many empty callback methods are
 * hooks that do nothing here, while zoomFactorChanged and the message methods keep state in this
 * object.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.net.URL;
import java.util.StringTokenizer;

public class ReportViewer extends Applet
{
	/**
	 * Set by init; startImpl checks it so that calling start first still runs init, with an empty
	 * settings array.
	 */
	protected transient boolean initialized;
	/**
	 * True only if SearchSelectExpert.initialize returned true without throwing an Error; when
	 * false, init turns both expert options off.
	 */
	protected transient boolean expertsInitialized;
	protected transient ViewerStrings viewerStrings = new ViewerStrings();
	/**
	 * Recomputed in init from whether a non-null applet context was supplied; true only until init
	 * runs.
	 */
	protected transient boolean runningInBrowser = true;
	protected transient URL appletURL;
	protected transient URL documentURL;
	protected transient AppletContext appletContext;
	/**
	 * While true, showNormalMessage does nothing, so an important message stays visible until
	 * clearMessage resets it.
	 */
	protected transient boolean showingImportantMessage = false;
	/**
	 * Loaded on first request by getDrillDownIcon and cached for later calls.
	 */
	private transient Image drillDownIcon;
	protected transient ReportChannel reportChannels[];
	protected transient PrintControlsPanel printControls;
	protected transient ReportAlbum album;
	protected transient StatusBar statusBar;
	/**
	 * The report arrays are parallel and indexed by report: titles, parameters and formulas are
	 * sized to the number of names, and slots with no value stay null.
	 */
	protected String reportNames[];
	protected String reportTitles[];
	protected String reportParameters[];
	protected String serverParameters[];
	protected String selectionFormulas[];
	protected String language;
	protected boolean hasPrintButton;
	protected boolean hasExportButton;
	protected boolean hasRefreshButton;
	protected boolean hasGroupTree;
	protected boolean showGroupTree;
	protected boolean hasZoomControl;
	/**
	 * Initial magnification in percent, handed to the controls and page panels; zoomFactorChanged
	 * overwrites it, so a restart reuses the last value.
	 */
	protected int zoomFactor;
	protected boolean hasTextSearchControls;
	protected boolean hasSearchExpert;
	protected boolean hasSelectExpert;
	protected boolean canDrillDown;
	protected boolean promptOnRefresh;
	protected boolean hasStatusBar;
	protected boolean enableHyperlink;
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
	private static final String enableHyperlinkParam = "EnableHyperlink";
	private static final String reportNamesParam = "ReportNames";
	private static final String reportTitlesParam = "ReportTitles";
	private static final String reportParametersParam = "ReportParameters";
	private static final String serverParametersParam = "ServerParameters";
	private static final String selectionFormulasParam = "SelectionFormulas";
	/**
	 * Rows of name, type and description. ReportViewerLauncher forwards only the names in the
	 * first column, so a setting that is not listed here never reaches a viewer launched that way.
	 */
	private static final transient String viewerParameterInfo[][] = { { "ReportName", "String", "The name of the report to view." },
		{ "Language", "String", "The two-letter code for the language to use." },
		{ "HasPrintButton", "boolean", "Is the Print Report command enabled?" },
		{ "HasExportButton", "boolean", "Is the Export Report command enabled?" },
		{ "HasRefreshButton", "boolean", "Is the Refresh command enabled?" },
		{ "HasGroupTree", "boolean", "Is the group tree enabled?" },
		{ "ShowGroupTree", "boolean", "Is the group tree initially visible?" },
		{ "HasZoomControl", "boolean", "Is the Zoom command enabled?" },
		{ "ZoomFactor", "int", "The initial magnification level, as a percent." },
		{ "HasTextSearchControls", "boolean", "Is the Text Search command enabled?" },
		{ "CanDrillDown", "boolean", "Is the drill-down feature enabled?" },
		{ "PromptOnRefresh", "boolean", "Do you want to be prompted when refreshing the data?" },
		{ "EnableHyperlink", "boolean", "Do you want to enable hyperlink saved in the report?" }
	};
	public static final int zoomToWholePage = -1;
	public static final int zoomToPageWidth = -2;

	/**
	 * The border layout is required by the "North", "Center" and "South" placements used later.
	 * Print and both experts start disabled, zoom starts at 100, language at "en", and every other
	 * option starts enabled.
	 */
	public ReportViewer()
	{
		super();
		setLayout(new BorderLayout());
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
		enableHyperlink = true;
	}

	protected void addStatusBar()
	{
		statusBar = new StatusBar(this);
		add("South", statusBar);
		// Re-lays out the applet so the new bar gets space; this step is skipped when
		// Environment.isAWT10x returns true.
		if (!Environment.isAWT10x())
		{
			validate();
		}
	}

	public void busyChanged(boolean reportDocumentIsBusy)
	{ }

	public void clearMessage()
	{
		showMessage("");
		showingImportantMessage = false;
	}

	/**
	 * Runs a collection and a finalization pass unless Environment.cannotCollectGarbage returns
	 * true; stop and destroy both call this.
	 */
	public void collectGarbage()
	{
		if (Environment.cannotCollectGarbage())
		{
			return;
		}
		Runtime runTime = Runtime.getRuntime();
		runTime.gc();
		runTime.runFinalization();
	}

	protected PagePanel createPagePanel(boolean canDrillDown, boolean enableHyperlink)
	{
		return new PagePanel(canDrillDown, enableHyperlink, zoomFactor);
	}

	public void currentPageNumberChanged(int newPageNumber)
	{ }

	public void destroy()
	{
		collectGarbage();
	}

	/**
	 * Walks up the parent chain starting with the component itself and returns the first
	 * ReportViewer found, or null if none encloses it.
	 */
	public static ReportViewer getApplet(Component component)
	{
		for (Component c = component; c != null; c = c.getParent())
		{
			if (c instanceof ReportViewer)
			{
				return (ReportViewer) c;
			}
		}

		return null;
	}

	/**
	 * Returns the context given to init rather than the Applet one, so inside a frame it is
	 * whatever the caller passed, possibly null.
	 */
	public AppletContext getAppletContext()
	{
		return appletContext;
	}

	public String getAppletInfo()
	{
		return viewerStrings.appletInfo;
	}

	/**
	 * Any Exception or Error from getParameter, for example when no applet stub is set, is treated
	 * as an absent parameter. ThreadDeath is rethrown so that a thread being stopped still ends.
	 */
	private String getAppletParameter(String param)
	{
		String result;
		try
		{
			result = getParameter(param);
		}
		catch (ThreadDeath death)
		{
			throw death;
		}
		catch (Exception e)
		{
			result = null;
		}
		catch (Error e)
		{
			result = null;
		}
		return result;
	}

	/**
	 * Returns the code base only when its protocol starts with "http", which also matches https;
	 * file and other URLs give null.
	 */
	public URL getAppletURL()
	{
		return (((appletURL != null) && appletURL.getProtocol().startsWith("http")) ? appletURL : null);
	}

	public URL getCodeBase()
	{
		return appletURL;
	}

	/**
	 * These getDefault variants ask the Applet superclass and return null instead of failing when
	 * no stub exists; init() passes their results into the four-argument init.
	 */
	public AppletContext getDefaultAppletContext()
	{
		try
		{
			return super.getAppletContext();
		}
		catch (ThreadDeath death)
		{
			throw death;
		}
		catch (Exception e)
		{
			return null;
		}
		catch (Error e)
		{
			return null;
		}
	}

	public URL getDefaultCodeBase()
	{
		try
		{
			return super.getCodeBase();
		}
		catch (ThreadDeath death)
		{
			throw death;
		}
		catch (Exception e)
		{
			return null;
		}
		catch (Error e)
		{
			return null;
		}
	}

	public URL getDefaultDocumentBase()
	{
		try
		{
			return super.getDocumentBase();
		}
		catch (ThreadDeath death)
		{
			throw death;
		}
		catch (Exception e)
		{
			return null;
		}
		catch (Error e)
		{
			return null;
		}
	}

	public URL getDocumentBase()
	{
		return documentURL;
	}

	public URL getDocumentURL()
	{
		return (((documentURL != null) && documentURL.getProtocol().startsWith("http")) ? documentURL : null);
	}

	public Image getDrillDownIcon()
	{
		if (drillDownIcon == null)
		{
			ReportViewer owner = this;
			// Outside a browser the image loader receives a null owner instead of this applet.
			if (!runningInBrowser)
			{
				owner = null;
			}
			CSManageImage mi = new CSManageImage(owner, "DrillDown.gif");
			drillDownIcon = mi.getImage();
		}
		return drillDownIcon;
	}

	public String[][] getParameterInfo()
	{
		return getViewerParameterInfo();
	}

	public ReportChannel[] getReportChannels()
	{
		return reportChannels;
	}

	private String getViewerParameter(String param, String params[])
	{
		// With no array, the value comes from the applet parameters.
		if (params == null)
		{
			return getAppletParameter(param);
		}

		String startOfParam = param + '=';
		for (int i = 0; i < params.length; i++)
		{
			// Matching is on the name plus '=' without regard to case, and the first match wins.
			// For example, ZoomFactor matches "zoomfactor=\"150\"" and yields 150 after quote
			// removal. An entry with nothing after '=' is skipped, because its length must exceed
			// the prefix.
			if ((params[i].length() > startOfParam.length()) && startOfParam.equalsIgnoreCase(params[i].substring(0, startOfParam.length())))
			{
				return removeQuotes(params[i].substring(startOfParam.length()));
			}
		}
		return null;
	}

	public static String[][] getViewerParameterInfo()
	{
		return viewerParameterInfo;
	}

	private void getViewerParameters(String params[])
	{
		// Each setting that is absent leaves its constructor default in place; the name-list forms
		// below are only consulted when the single-name form is missing.
		String reportNameList = null;
		// A leading argument without '=' is taken as the report name list
		if ((params != null) && (params.length > 0) && (params[0].indexOf('=') < 0))
		{
			reportNameList = removeQuotes(params[0]);
		}
		else
		{
			reportNameList = getViewerParameter(reportNameParam, params);
			if (reportNameList == null)
			{
				reportNameList = getViewerParameter(reportNamesParam, params);
			}
		}
		if (reportNameList != null)
		{
			// The list is split on ';' with backslash given as the escape character. The number of
			// names fixes the length of every other per-report array.
			EscStringTokenizer eTok = new EscStringTokenizer('\\', reportNameList, ";");
			int eToks = eTok.countTokens();
			if (eToks > 0)
			{
				reportNames = new String[eToks];
				for (int i = 0; i < eToks; i++)
				{
					reportNames[i] = eTok.nextToken().trim();
				}
				reportTitles = new String[eToks];
				String reportTitleList = padReportTitles(getViewerParameter(reportTitlesParam, params));
				if (reportTitleList != null)
				{
					EscStringTokenizer tok = new EscStringTokenizer('\\', reportTitleList, ";");
					int toks = tok.countTokens();
					// Titles beyond the number of reports are ignored; the same cap applies to
					// parameters and formulas below.
					if (toks > eToks)
					{
						toks = eToks;
					}
					for (int i = 0; i < toks; i++)
					{
						reportTitles[i] = tok.nextToken().trim();
					}
				}
				reportParameters = new String[eToks];
				String reportParameterList = getViewerParameter(reportParameterParam, params);
				if (reportParameterList == null)
				{
					reportParameterList = getViewerParameter(reportParametersParam, params);
				}
				if (reportParameterList != null)
				{
					EscStringTokenizer tok = new EscStringTokenizer('\\', reportParameterList, ";");
					int toks = tok.countTokens();
					if (toks > eToks)
					{
						toks = eToks;
					}
					for (int i = 0; i < toks; i++)
					{
						// Unlike names and titles, parameter and formula tokens are stored
						// untrimmed.
						reportParameters[i] = tok.nextToken();
					}
				}
				selectionFormulas = new String[eToks];
				String selectionFormulaList = getViewerParameter(selectionFormulaParam, params);
				if (selectionFormulaList == null)
				{
					selectionFormulaList = getViewerParameter(selectionFormulasParam, params);
				}
				if (selectionFormulaList != null)
				{
					EscStringTokenizer tok = new EscStringTokenizer('\\', selectionFormulaList, ";");
					int toks = tok.countTokens();
					if (toks > eToks)
					{
						toks = eToks;
					}
					for (int i = 0; i < toks; i++)
					{
						selectionFormulas[i] = tok.nextToken();
					}
					// Once any formula list is present, reports without a formula get "" instead
					// of null; with no list every slot stays null.
					for (int i = 0; i < eToks; i++)
					{
						if (selectionFormulas[i] == null)
						{
							selectionFormulas[i] = "";
						}
					}
				}
			}
		}
		String exportString = getViewerParameter(hasExportButtonParam, params);
		if (exportString != null)
		{
			// Export stays on only if the setting is true and either Environment.canWriteFile is
			// true or the viewer is in a browser.
			hasExportButton = (Boolean.valueOf(exportString)).booleanValue() && (Environment.canWriteFile() || runningInBrowser);
		}
		String printString = getViewerParameter(hasPrintButtonParam, params);
		if (printString != null)
		{
			// Print requires both the setting and Environment.canPrint.
			hasPrintButton = (Boolean.valueOf(printString)).booleanValue() && Environment.canPrint();
		}
		String refreshString = getViewerParameter(hasRefreshButtonParam, params);
		if (refreshString != null)
		{
			hasRefreshButton = (Boolean.valueOf(refreshString)).booleanValue();
		}
		String groupTreeString = getViewerParameter(hasGroupTreeParam, params);
		if (groupTreeString != null)
		{
			hasGroupTree = (Boolean.valueOf(groupTreeString)).booleanValue();
		}
		String showGroupTreeString = getViewerParameter(showGroupTreeParam, params);
		if (showGroupTreeString != null)
		{
			// This reads hasGroupTree after its own setting was applied, so the two blocks must
			// stay in this order. If ShowGroupTree is absent, the default true remains even when
			// HasGroupTree is false.
			showGroupTree = (Boolean.valueOf(showGroupTreeString)).booleanValue() && hasGroupTree;
		}
		String zoomControlString = getViewerParameter(hasZoomControlParam, params);
		if (zoomControlString != null)
		{
			hasZoomControl = (Boolean.valueOf(zoomControlString)).booleanValue();
		}
		String zoomFactorString = getViewerParameter(zoomFactorParam, params);
		if (zoomFactorString != null)
		{
			// A non-numeric value makes Integer.valueOf throw NumberFormatException, which nothing
			// here catches, so it leaves init.
			zoomFactor = (Integer.valueOf(zoomFactorString)).intValue();
		}
		String searchString = getViewerParameter(hasTextSearchControlsParam, params);
		if (searchString != null)
		{
			hasTextSearchControls = (Boolean.valueOf(searchString)).booleanValue();
		}
		String searchExpertString = getViewerParameter(hasSearchExpertParam, params);
		if (searchExpertString != null)
		{
			hasSearchExpert = (Boolean.valueOf(searchExpertString)).booleanValue();
		}
		String selectExpertString = getViewerParameter(hasSelectExpertParam, params);
		if (selectExpertString != null)
		{
			hasSelectExpert = (Boolean.valueOf(selectExpertString)).booleanValue();
		}
		String drillDownString = getViewerParameter(canDrillDownParam, params);
		if (drillDownString != null)
		{
			canDrillDown = (Boolean.valueOf(drillDownString)).booleanValue();
		}
		String promptString = getViewerParameter(promptOnRefreshParam, params);
		if (promptString != null)
		{
			promptOnRefresh = (Boolean.valueOf(promptString)).booleanValue();
		}
		String statusBarString = getViewerParameter(hasStatusBarParam, params);
		if (statusBarString != null)
		{
			hasStatusBar = (Boolean.valueOf(statusBarString)).booleanValue();
		}
		String hyperlinkString = getViewerParameter(enableHyperlinkParam, params);
		if (hyperlinkString != null)
		{
			enableHyperlink = (Boolean.valueOf(hyperlinkString)).booleanValue();
		}
		String languageString = getViewerParameter(languageParam, params);
		if (languageString != null)
		{
			// Lowercased, so "EN" becomes "en"; startImpl passes it to viewerStrings before any
			// panel is built.
			language = languageString.toLowerCase();
		}
		if (reportNames != null)
		{
			int reports = reportNames.length;
			serverParameters = new String[reports];
			String serverParameterList = getViewerParameter(serverParametersParam, params);
			if (serverParameterList != null)
			{
				// A plain StringTokenizer is used here, so a backslash does not escape ';'; server
				// parameters are read only when report names exist.
				StringTokenizer tok = new StringTokenizer(serverParameterList, ";");
				int toks = tok.countTokens();
				if (toks > reports)
				{
					toks = reports;
				}
				for (int i = 0; i < toks; i++)
				{
					serverParameters[i] = tok.nextToken();
				}
			}
		}
	}

	public ViewerStrings getViewerStrings()
	{
		return viewerStrings;
	}

	public void groupWidthChanged(boolean value)
	{ }

	public void hyperlinkClicked(URL documentName)
	{ }

	public void init()
	{
		// Browser entry point: the superclass supplies the environment, and the null array makes
		// the settings come from applet parameters.
		init(null, getDefaultCodeBase(), getDefaultDocumentBase(), getDefaultAppletContext());
	}

	/**
	 * Settings are read only when an array is given or a context exists, so a frame without a
	 * context and without an array keeps every default. The experts are then initialized against
	 * the recorded code base; a false result or any Error turns off both expert options, even if
	 * the settings asked for them.
	 */
	public void init(String params[], URL codeBase, URL documentBase, AppletContext context)
	{
		initialized = true;
		appletURL = codeBase;
		documentURL = documentBase;
		appletContext = context;
		runningInBrowser = appletContext != null;
		super.init();

		if ((params != null) || runningInBrowser)
		{
			getViewerParameters(params);
		}
		try
		{
			boolean canUseExperts = SearchSelectExpert.initialize(getCodeBase());
			expertsInitialized = canUseExperts;
		}
		catch (Error err)
		{
			expertsInitialized = false;
		}
		if (!expertsInitialized)
		{
			hasSearchExpert = false;
			hasSelectExpert = false;
		}
	}

	public boolean isRunningInBrowser()
	{
		return runningInBrowser;
	}

	public void lastPageNumberChanged(int newLastPageNumber)
	{ }

	public void lastPageNumberKnownChanged(boolean state)
	{ }

	/**
	 * Command-line arguments become the settings array, and a leading argument without '=' is
	 * taken as the report name list; this run overload makes the frame exit the JVM when closed.
	 */
	public static void main(String args[])
	{
		ReportViewerFrame frame = new ReportViewerFrame("ReportViewer");
		frame.run(args);
	}

	// Prefixes every title with a space so that empty titles still yield a token.
	private String padReportTitles(String list)
	{
		if ((list == null) || list.length() == 0)
		{
			return list;
		}

		int len = list.length();
		int pos = 0;
		int nextPos = 0;
		StringBuffer sb = new StringBuffer();
		// Each segment up to and including its ';' gets a leading space, and a final space comes
		// before the tail. For example, "A;;C" becomes " A; ; C", which tokenizes and trims to
		// titles "A", "" and "C".
		while ((nextPos = list.indexOf(';', pos)) != -1)
		{
			sb.append(' ').append(list.substring(pos, nextPos + 1));
			pos = nextPos + 1;
		}
		sb.append(' ');
		if (pos < len)
		{
			sb.append(list.substring(pos));
		}
		if (sb.length() > 0)
		{
			return sb.toString();
		}
		else
		{
			return list;
		}
	}

	private String removeQuotes(String value)
	{
		if (value == null)
		{
			return null;
		}
		// Removes one leading quote and, only in that case, one trailing quote: "\"abc\"" gives
		// abc, while "abc\"" is returned unchanged.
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
	 * After this, messages and tips are dropped, because showMessage and showTip check for a null
	 * bar.
	 */
	protected void removeStatusBar()
	{
		remove(statusBar);
		statusBar = null;
		validate();
	}

	public void reportParameterChanged(String newReportParameter)
	{ }

	public void requestEnded(URL documentName, String reason)
	{ }

	public void requestStarted(URL documentName, String reason)
	{ }

	public void searchTextChanged(String newSearchText)
	{ }

	public void selectionFormulaChanged(String newFormula)
	{ }

	public void showDocument(URL documentName)
	{
		// The URL is opened through the context only in a browser, but it is printed to standard
		// error in every case.
		if (runningInBrowser)
		{
			appletContext.showDocument(documentName);
		}
		System.err.println(documentName.toString());
	}

	public void showDocument(URL documentName, String whereToShow)
	{
		if (runningInBrowser)
		{
			appletContext.showDocument(documentName, whereToShow);
		}
		System.err.println(documentName.toString());
	}

	public void showImportantMessage(String message)
	{
		showMessage(message);
		showingImportantMessage = true;
	}

	protected void showMessage(String message)
	{
		if (statusBar != null)
		{
			statusBar.setMessage(message);
		}
	}

	public void showNormalMessage(String message)
	{
		if (!showingImportantMessage)
		{
			showMessage(message);
		}
	}

	public void showTip(String tipText)
	{
		if (statusBar != null)
		{
			statusBar.setTooltip(tipText);
		}
	}

	public void start()
	{
		startImpl(null);
	}

	/**
	 * Uses the given channel instead of building channels from the report settings.
	 */
	public void start(ReportChannel channel)
	{
		ReportChannel channels[] = new ReportChannel[1];
		channels[0] = channel;
		startImpl(channels);
	}

	protected void startImpl(ReportChannel channels[])
	{
		// Stopping first shuts down and removes any previous components, so a repeated start does
		// not stack a second set. The fallback init gets an empty array, so every setting keeps
		// its default.
		stop();
		if (!initialized)
		{
			init(new String[0], getDefaultCodeBase(), getDefaultDocumentBase(), getDefaultAppletContext());
		}
		System.err.println(viewerStrings.appletName + " " + "1.2.85.1");
		System.err.println("java.vendor = " + System.getProperty("java.vendor"));
		System.err.println("java.version = " + System.getProperty("java.version"));
		System.err.println("os.arch = " + System.getProperty("os.arch"));
		System.err.println("os.version = " + System.getProperty("os.version"));
		// All available font family names are requested once, but only on Java2D Windows runtimes
		// that Environment flags as needing it.
		if (Environment.hasJava2D())
		{
			if (Environment.isWindows())
			{
				if (Environment.needsFontsEnumeratedExplicitly())
				{
					new FontPreloader();
				}
			}
		}
		viewerStrings.setLanguage(language);
		printControls = new PrintControlsPanel(this);
		add("North", printControls);
		// The controls are added and started before the album is created, and the album receives
		// them in its constructor.
		printControls.start(canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree, hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);
		album = new ReportAlbum(this, printControls, canDrillDown, hasGroupTree, showGroupTree, enableHyperlink);
		add("Center", album);
		if (hasStatusBar)
		{
			addStatusBar();
		}
		// The album is started before the channels exist; the document is then built from the
		// channels and set as the album's current document as the last step.
		album.start();
		if (channels != null)
		{
			reportChannels = channels;
		}
		else
		{
			reportChannels = ReportChannel.getReportChannels(this, reportNames, reportTitles, reportParameters, selectionFormulas, serverParameters, promptOnRefresh);
		}
		album.setCurDocument(ReportDocument.getReportDocument(this, album, reportChannels));
	}

	/**
	 * Each part is null-checked, so this works even before the first start; references are cleared
	 * and all children are removed before garbage collection.
	 */
	public void stop()
	{
		if (album != null)
		{
			album.shutDown();
			album = null;
		}
		if (printControls != null)
		{
			printControls.shutDown();
			printControls = null;
		}
		if (statusBar != null)
		{
			statusBar.shutDown();
			statusBar = null;
		}
		reportChannels = null;
		removeAll();
		collectGarbage();
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void viewActivated(String viewName)
	{ }

	public void viewClosed(String viewName)
	{ }

	public void viewOpened(String viewName)
	{ }

	public void zoomFactorChanged(int newZoomFactor)
	{
		zoomFactor = newZoomFactor;
	}

	/**
	 * Requests every font family name from the local graphics environment only for the side effect
	 * of that call; the returned names are discarded.
	 */
	public static class FontPreloader
	{
		public FontPreloader()
		{
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			env.getAvailableFontFamilyNames();
		}
	}
}
