/*
 * Hosts a tabbed set of report views and runs every user request through one background command
 * thread. The public request methods, such as showPage, drillDown and refresh, only wrap the
 * request in a Command built with this album and add it to a FIFO queue. The thread started by
 * start() runs run(): it takes each command with getNextCommand and performs it, and the perform*
 * methods do the work on curViewHolder, the holder of the selected tab. The queue and the jobs
 * list are guarded by this object's monitor. start() must be called first, because it creates the
 * command thread and the preview tab, and nearly every method dereferences curViewHolder without a
 * null check.
 */
package com.valvovel.img.ReportViewer;

import com.valvovel.img.ReportViewer.http.URLEncoder4DBCS;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Keeps viewHolders in the same order as the tabs, so a tab index is also an index into
 * viewHolders. Tab 0 is the preview tab created by start(), and no close path in this class
 * removes it.
 */
public class ReportAlbum extends Panel
	implements	TabObserver,
				AlbumView,
				CommandPerformer,
				JobObserver,
				Runnable,
				CommandQueue,
				DialogObserver
{
	protected ReportViewer			applet;
	/**
	 * Receives document, page and group status, plus jobChanged notices whenever a command or job
	 * starts or ends.
	 */
	protected PrintControlsPanel	printControls;

	protected boolean				canDrillDown;
	/**
	 * Passed to each new view holder; changeGroupTree may force it to false.
	 */
	protected boolean				hasGroupTree;
	protected boolean				showGroupTree;
	protected boolean				enableHyperlink;

	protected CSTab					tabControl;
	/**
	 * Holds one ReportViewHolder per tab, at the same index as that tab.
	 */
	protected Vector				viewHolders				= new Vector();
	/**
	 * Stays null until the first createTab call; tabSelected and createTab replace it.
	 */
	protected ReportViewHolder		curViewHolder;

	protected Thread				commandThread;
	/**
	 * Set by performShutDown, so run() exits after finishing the shutdown command.
	 */
	protected boolean				shuttingDown;

	/**
	 * FIFO of pending commands; read and written only inside synchronized methods.
	 */
	private Vector					commands				= new Vector();
	/**
	 * Non-null only while run() is performing a command; jobsAreActive counts it as activity.
	 */
	private Command					curCommand;

	/**
	 * Stoppable background jobs registered through addJob; stopJobs stops them all.
	 */
	private Vector					jobs					= new Vector();

	public ReportAlbum(
		ReportViewer		applet,
		PrintControlsPanel	printControls,
		boolean				canDrillDown,
		boolean				hasGroupTree,
		boolean				showGroupTree,
		boolean				enableHyperlink
		)
	{
		this.applet = applet;
		this.printControls = printControls;
		this.canDrillDown = canDrillDown;
		this.hasGroupTree = hasGroupTree;
		this.showGroupTree = showGroupTree;
		this.enableHyperlink = enableHyperlink;

		// Make sure the background color is set.
		//
		if ( getBackground() == null )
			setBackground(ViewerColor.getControlColor());

		// Create the report tabs.
		//
		tabControl = new CSTab(new CSRectTopTabBar());
		tabControl.setInsets(5, 5, 5, 5);
		// Registers for tab-selection callbacks, which arrive in tabSelected.
		tabControl.addObserver(this);

		setLayout(new BorderLayout());
		add("Center", tabControl);

		// Register the mouse motion callbacks.
		if(!Environment.isAWT10x())
			new RegisterRAListeners();

	}

	/**
	 * Pushes the new current holder's document, page and group state into the print controls, then
	 * reports the selected tab's name to the applet.
	 */
	private void activateCurTab()
	{
		// The document is still null until a SetCurDocument command has run for this tab.
		if ( curViewHolder.getDocument() != null )
			curViewHolder.getDocument().setDocumentStatus(printControls);
		curViewHolder.setPageStatus(printControls);
		curViewHolder.setGroupStatus(printControls);

		printControls.setAlbumView(this);
		printControls.setGroupView(curViewHolder.getGroupView());
		printControls.tabChanged();

		applet.viewActivated(tabControl.getTabName(getCurTabN()));
	}

	public void activatePreviewTab()
		{ putNextCommand(new ActivatePreviewTabCommand(this));}

	/**
	 * Ignores duplicates; the controls are notified only when a job is actually added.
	 */
	public synchronized void addJob(Stoppable job)
	{
		if ( !jobs.contains(job) ) {
			jobs.addElement(job);
			printControls.jobChanged();
		}
	}

	/**
	 * Runs immediately on the caller's thread, not through the command queue. It applies the flags
	 * to every tab, not only the current one.
	 */
	public void changeGroupTree(
		boolean hasGroupTree,
		boolean showGroupTree
		)
	{
		// If this document has no group tree, then force
		// the hasGroupTree parameter to false.
		//
		if ( curViewHolder.getDocument() != null )
			if ( !curViewHolder.getDocument().getHasGroupTree(getCurPageN()) )
				hasGroupTree = false;
	
		// Stores the possibly forced value, so later tabs also start without a group tree.
		this.hasGroupTree = hasGroupTree;
		this.showGroupTree = showGroupTree;

		Enumeration e = viewHolders.elements();
		while ( e.hasMoreElements() ) {
			((ReportViewHolder)e.nextElement()).changeGroupTree(hasGroupTree, showGroupTree, canDrillDown);
		}

		curViewHolder.setGroupStatus(printControls);
		printControls.setGroupView(curViewHolder.getGroupView());
	}

	public void changeReportTitles(String[] newTitles)
		{ putNextCommand(new ChangeReportTitlesCommand(this, newTitles)); }

	/**
	 * Always removes index 1, so the list shrinks until only the preview tab is left. The tab name
	 * is read before removal because index 1 then refers to the next tab.
	 */
	private void closeAllTabsButFirst()
	{
		while ( viewHolders.size() > 1 ) {
			String tabName = tabControl.getTabName(1);
			((ReportViewHolder)viewHolders.elementAt(1)).getDocument().close();
			viewHolders.removeElementAt(1);
			tabControl.removeTab(1);
			applet.viewClosed(tabName);
		}
	}

	public void closeCurTab()
		{ putNextCommand(new CloseCurTabCommand(this)); }

	/**
	 * Wakes one thread waiting on this album's monitor, such as the wait loop in
	 * performExportView.
	 */
	public synchronized void closed()
		{ notify(); }

	/**
	 * Tab number 1 gives a tab text with no numeric suffix.
	 */
	public void createTab(String name, String id)
		{ createTab(name, id, 1); }

	/**
	 * Appends the holder to viewHolders before adding the tab, so both lists keep matching
	 * indexes. The new holder becomes current before the tab is shown.
	 */
	public void createTab(String name, String id, int tabNumber)
	{	
		// Remember the current view holder.
		//
		ReportViewHolder prevViewHolder = curViewHolder;

		// Create the new tab.
		//
		curViewHolder = new ReportViewHolder(
			name, id, canDrillDown, enableHyperlink, hasGroupTree, showGroupTree, this, this, applet);
		viewHolders.addElement(curViewHolder);
		curViewHolder.setTabNumber(tabNumber);
		
		// Adjust the group tree width on the new tab.
		//
		if ( prevViewHolder != null && hasGroupTree )
			curViewHolder.getGroupView().setGroupWidth(prevViewHolder.getGroupView().getGroupWidth());
		
		// Append the tab number to the name for every tab after the first.
		//
		String tabText = tabNumber > 1 ? name + " " + tabNumber : name;
			
		// Create the tab.
		//
		int n = tabControl.addTab(tabText, id, curViewHolder);
		applet.viewOpened(tabText);
		tabControl.showTab(n);
	}

	/**
	 * A null group is dropped here, so no command is queued.
	 */
	public void drillDown(ReportGroup group)
	{
		if ( group != null )
			putNextCommand(new DrillDownCommand(this, group));
	}

	public void drillDownOnChart(int m, int x, int y)
		{ putNextCommand(new DrillDownOnChartCommand(this, m, x, y)); }
		
	public void drillDownOnMap(int m, int x, int y)
		{ putNextCommand(new DrillDownOnMapCommand(this, m, x, y)); }
        
	public void drillDownOnSubreport(SubReportId subReportId)
		{ putNextCommand(new DrillDownOnSubreportCommand(this, subReportId)); }

	/**
	 * Returns null on AWT 1.0 or when the dialog did not end with "ok". Callers treat null as
	 * "abandon the request".
	 */
	private String editSearchFormula()
	{
		if(Environment.isAWT10x()) return null;

		String formula = null;

		// Create the list of distinct fields.
		//
		Hashtable fieldList = new Hashtable();
		curViewHolder.getDocument().buildReportFieldList(getCurPageN(), fieldList);

		// Get the search expert.
		//
		SearchSelectExpert expert = new SearchSelectExpert(applet, true, fieldList);
		expert.show();
		if ( expert.getActionCommand().equals("ok") )
			formula = expert.getFormula();

		// Remove the search expert.
		//
		expert.dispose();

		return formula;
	}

	/**
	 * Same as editSearchFormula, except that it passes false to the expert, which selects the
	 * selection-formula mode.
	 */
	private String editSelectionFormula()
	{
		if(Environment.isAWT10x()) return null;

		String formula = null;

		// Create the list of distinct fields.
		//
		Hashtable fieldList = new Hashtable();
		curViewHolder.getDocument().buildReportFieldList(getCurPageN(), fieldList);

		// Get the search expert.
		//
		SearchSelectExpert expert = new SearchSelectExpert(applet, false, fieldList);
		expert.show();
		if ( expert.getActionCommand().equals("ok") )
			formula = expert.getFormula();

		// Remove the search expert.
		//
		expert.dispose();

		return formula;
	}

	public void exportView()
		{ putNextCommand(new ExportViewCommand(this)); }

	public void exportView(int exportFormatN, File file)
		{ putNextCommand(new ExportViewCommand(this, exportFormatN, file)); }

	public void fetchMissingNodes(ReportGroup group)
		{ putNextCommand(new FetchMissingNodesCommand(this, group)); }

	/**
	 * Returns the highest tab number among holders with this name, or 0 if there are none. For
	 * example, tabs "Sub" 1 and "Sub" 2 give 2, and the caller then uses 3.
	 */
	protected int findLastTabNumber(String reportName)
	{
		int lastTabNumber = 0;

		// Search for other tabs with the same name.
		//
		Enumeration e = viewHolders.elements();
		while ( e.hasMoreElements() ) {
			ReportViewHolder vh = (ReportViewHolder)e.nextElement();
			if ( vh.getName().equals(reportName) && lastTabNumber < vh.getTabNumber() )
				lastTabNumber = vh.getTabNumber();
		}

		return lastTabNumber;
	}

	public int getCurPageN()
		{ return curViewHolder.getPageView().getCurPageN(); }

	public int getCurTabN()
		{ return tabControl.getCurrentTabN(); }

	/**
	 * Returns 0 while the current tab has no document.
	 */
	public int getLastPageN()
	{
		ReportDocument doc = curViewHolder.getDocument();
		if ( doc == null )
			return 0;
		else
			return doc.getLastPageN();
	}

	public String getLastSearchFormula()
		{ return curViewHolder.getPageView().getLastSearchFormula(); }

	public String getLastSearchString()
		{ return curViewHolder.getPageView().getLastSearchString(); }

	/**
	 * Blocks until a command is queued, then removes and returns the oldest one. An interrupt is
	 * swallowed and the loop checks the queue again.
	 */
	public synchronized Command getNextCommand()
	{
		while ( commands.size() == 0 ) {
			try { wait(); } catch ( InterruptedException e ) {}
		}
		Command cmd = (Command)commands.firstElement();
		commands.removeElementAt(0);
		return cmd;
	}

	/**
	 * A group width of 0 counts as hidden, even when the tree exists.
	 */
	public boolean isGroupTreeShowing()
		{ return hasGroupTree && curViewHolder.getGroupView().getGroupWidth() > 0; }

	public boolean isLastPageNKnown()
	{
		ReportDocument doc = curViewHolder.getDocument();
		if ( doc == null )
			return false;
		else
			return doc.isLastPageNKnown();
	}

	/**
	 * Reports activity if a job is registered, a command is running, or a command is still queued.
	 */
	public boolean jobsAreActive()
		{ return jobs.size() > 0 || curCommand != null || commands.size() > 0; }

	/**
	 * Renames only tab 0 and informs only the current holder.
	 */
	public void languageChanged()
	{
		ViewerStrings strs = applet.getViewerStrings();

		tabControl.setTabName(0, strs.preview);

		curViewHolder.languageChanged();
	}

	/**
	 * Outside the current view it restores the default cursor and consumes the event. Inside,
	 * because of the &&, super.mouseMove is called only on AWT 1.0; otherwise the method returns
	 * false.
	 */
	public boolean mouseMove(Event evt, int x, int y)
	{
		if ( !curViewHolder.bounds().inside(x, y) ) {
			// Restore the default cursor outside the current view.
			FrameUtil.setCursor(this, Frame.DEFAULT_CURSOR);
			return true;
		}
		return Environment.isAWT10x() && super.mouseMove(evt, x, y);
	}

	/**
	 * Index 0 is always the preview tab.
	 */
	public void performActivatePreviewTab()
		{ tabControl.showTab(0); }

	/**
	 * newTitles must have at least as many entries as there are channels, or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void performChangeReportTitles(String[] newTitles)
	{
		// Set the channel titles.
		//
		ReportChannel[] channels = applet.getReportChannels();
		for ( int n = 0; n < channels.length; n++ ) {
			channels[n].setReportTitle(newTitles[n]);
		}

		// Inform existing view holders.
		//
		curViewHolder.reportTitlesChanged();
	}

	/**
	 * Does nothing when the preview tab (index 0) is current, so that tab cannot be closed.
	 */
	public void performCloseCurTab()
	{
		int n = getCurTabN();
		if ( n > 0 ) {
			String tabName = tabControl.getTabName(n);
			curViewHolder.getDocument().close();
			viewHolders.removeElement(curViewHolder);
			tabControl.removeTab(curViewHolder);
			applet.viewClosed(tabName);
		}
	}

	/**
	 * Builds the tab id from the current view id and the group id, and reuses an existing tab with
	 * that id instead of opening a duplicate.
	 */
	public void performDrillDown(ReportGroup group)
	{
		ViewerStrings strs = applet.getViewerStrings();


		if ( group == null ) {
			return;
		}

		// Get the tab id for this group page.
		//
		String tabId = String.valueOf(curViewHolder.getPageView().getViewId()) + group.getGroupId();

		// If the tab already exists, then select it.
		//
		int n = tabControl.getTabBar().getTabN(tabId);
		if ( n >= 0 ) {
			tabControl.showTab(n);
		} else {
			// Build the drill down document.
			//
			ReportDocument doc = curViewHolder.getDocument().getDrillDownDocument(group);

			// Create the tab.
			//
			String tabName = group.getGroupName();
			if ( tabName == null || tabName.length() == 0 )
				tabName = strs.drillDown;
			// Creating the tab makes it current, so the document queued by setCurDocument below is
			// attached to it. closeOtherTabs is false so this new tab is kept open.
			createTab(tabName, tabId);

			// Launch the drill down document.
			//
			setCurDocument(doc, false);
		}
	}
	/**
	 * The group lookup may return null, and performDrillDown then returns without doing anything.
	 */
	public void performDrillDownOnChart( int m, int x, int y )
		{ performDrillDown( curViewHolder.getDocument().getGroupForChart( m, x,y ) ); }
		
	public void performDrillDownOnMap( int m, int x, int y )
		{ performDrillDown( curViewHolder.getDocument().getGroupForMap( m, x,y ) ); }

	/**
	 * Chooses the tab text from getTabText, then the report name, then a localized default. Both
	 * values must be non-null, since only their lengths are tested. The new tab's number is one
	 * more than the highest existing tab number with that name.
	 */
	public void performDrillDownOnSubreport(SubReportId subReportId)
	{
		ViewerStrings strs = applet.getViewerStrings();

		if ( subReportId == null ) {
			return;
		}

		// Get the tab id for this group page.
		//
		String tabId =  subReportId.getTabId();

		// If the tab already exists, then select it.
		//
		int n = tabControl.getTabBar().getTabN(tabId);
		if ( n >= 0 ) {
			tabControl.showTab(n);
		} else {
			// Create the drill down document.
			//
			ReportDocument doc = curViewHolder.getDocument().getSubreportDocument(subReportId);

			// Create the tab.
			//
			String tabName = subReportId.getTabText();
			if ( tabName.length() == 0 )
				tabName = subReportId.getReportName();
			if ( tabName.length() == 0 )
				tabName = strs.subreportTabText;
			int lastTabNumber = findLastTabNumber(tabName);
			createTab(tabName, tabId, lastTabNumber + 1);

			// Launch the drill down document.
			//
			setCurDocument(doc, false);
		}
	}

	/**
	 * Exports on the server by opening a URL relative to the document URL. For example, with no
	 * server parameters and report "r" the path is
	 * "r?cmd=export&vfmt=html_page&export_fmt=<encoded name>&vgen=<generation>". Nothing happens
	 * without a document URL.
	 */
	public void performExportView(int exportFormatN)
	{
		if ( applet.getDocumentURL() != null ) {
			try {
				String reportURL = curViewHolder.getDocument().getServerParameters();
				if ( reportURL == null )
					reportURL = curViewHolder.getDocument().getReportName() + "?";
				else
					reportURL += "&";
				// URLEncoder4DBCS escapes the format name before it is placed in the query string.
				reportURL += "cmd=export&vfmt=html_page&export_fmt=" + URLEncoder4DBCS.encode(ServerReportChannel.getExportFormatName(exportFormatN));
				reportURL += "&vgen=" + ReportChannel.getViewerGenerationN();
				applet.showDocument(new URL(applet.getDocumentURL(), reportURL));
			} catch ( MalformedURLException e ) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A format of -1 or a null file makes it ask the user through ExportFormatDialog. The export
	 * is written locally when the environment allows file writes; otherwise the server-side
	 * overload is used.
	 */
	public void performExportView(int exportFormatN, File file)
	{
		// Get the export format name and target filename.
		//
		if ( exportFormatN == -1 || file == null ) {
			ViewerStrings viewerStrings = applet.getViewerStrings();

			// Get a list of export format names and default filename extensions.
			//
			Vector exportFormats = new Vector();
			ReportChannel.getExportFormatDisplayName(applet, exportFormats);
			Vector exportExtensions = new Vector();
			ReportChannel.getExportExtensions(applet, exportExtensions);

			// Display a dialog to get the export format.
			//
			ExportFormatDialog dlg;
			dlg = new ExportFormatDialog(FrameUtil.getFrame(applet), this);
			dlg.setViewerStrings(applet.getViewerStrings());
			dlg.setExportFormats(exportFormats);
			dlg.setExportExtensions(exportExtensions);
			dlg.display();
			if(Environment.isAWT10x()){
				// Wait for input
				while(true){
					synchronized(this){
						if ( dlg.hasInput() )
							break;
						try { wait(); } catch ( InterruptedException e ) {}
					}
				}
			}
			// If the user cancelled the dialog, then exit.
			//
			if ( !dlg.getStatus() )
				return;

			// Convert the export format name into a number.
			//
			exportFormatN = ReportChannel.getExportFormatNumber(applet, dlg.getSelectedItemIndex());
			file = new File(dlg.getPathname());
		}

		// Perform a client-side export if possible.
		//
		if ( !Environment.isAWT10x() && Environment.canWriteFile() ) {
			curViewHolder.getDocument().exportToFile(getCurPageN(), exportFormatN, file);
		} else {
			performExportView(exportFormatN);
		}

		// Drops commands that were queued while the dialog was open.
		purgeCommands();
	}

	public void performFetchMissingNodes(ReportGroup parentNode)
		{ curViewHolder.getGroupView().fetchMissingNodes(parentNode); }

	public void performPrintReport()
		{ curViewHolder.getPageView().printReport(); }

	/**
	 * Drill-down tabs are closed first. The group tree is refreshed only if the page refresh
	 * succeeded; otherwise it is shut down.
	 */
	public void performRefresh()
	{
		closeAllTabsButFirst();
		boolean refreshOK = curViewHolder.getPageView().refresh();
		if ( hasGroupTree ) {
			if ( refreshOK )
				curViewHolder.getGroupView().refresh();
			else
				curViewHolder.getGroupView().shutDown();
		}
	}

	public void performReset()
	{
		closeAllTabsButFirst();
		curViewHolder.getPageView().reset();
		if ( hasGroupTree )
			curViewHolder.getGroupView().reset();
	}

	/**
	 * The generation number is updated before the URL is built, so vgen carries the new value. The
	 * page number is read before shutDown. Then the browser is sent to a rebuilt document URL.
	 */
	public void performRestart()
	{
		// Close all tabs.
		//
		closeAllTabsButFirst();

		// Update the viewer generation number.
		//
		ReportChannel.updateViewerGenerationN();

		// Determine the current page number.
		//
		int pageNum = getCurPageN();

		// Close the document on the server.
		//
		curViewHolder.getPageView().shutDown();
		if ( hasGroupTree )
			curViewHolder.getGroupView().shutDown();

		// Build the document URL.
		//
		if ( applet.getDocumentURL() != null ) {
			try {
				String fullDocURLStr = applet.getDocumentURL().getFile();
				String targetStr;
	
				// Split the document URL into its parts.
				//
				int pos = fullDocURLStr.indexOf('?');
				if ( pos >= 0 ) {
					targetStr = fullDocURLStr.substring(pos + 1);
					fullDocURLStr = fullDocURLStr.substring(0, pos);
				} else {
					targetStr = "";
				}
	
				// We may have to create a new document URL.
				//
				if ( fullDocURLStr.endsWith("/") ) {
					String reportURL = curViewHolder.getDocument().getServerParameters();
					if ( reportURL == null )
						reportURL = fullDocURLStr + curViewHolder.getDocument().getReportName() + "?";
					else
						reportURL = fullDocURLStr + reportURL + "&";
					fullDocURLStr = reportURL;
				} else {
					fullDocURLStr += "?";
				}
	
				// For example, "/r/view?init=java&id=5&page=2" becomes
				// "/r/view?init=java&vgen=N&id=5&page=P", with P the current page. The old vgen,
				// init and page parameters are dropped case-insensitively, so they are not
				// repeated.
				fullDocURLStr += "init=java";
				fullDocURLStr += "&vgen=" + ReportChannel.getViewerGenerationN();
				StringTokenizer tokLex = new StringTokenizer(targetStr, "&");
				while ( tokLex.hasMoreTokens() ) {
					String word = tokLex.nextToken();
					if ( !word.toLowerCase().startsWith("vgen=") && !word.toLowerCase().startsWith("init=") && !word.toLowerCase().startsWith("page=") )
						fullDocURLStr += "&" + word;
				}
				if ( pageNum > 0 )
					fullDocURLStr += "&page=" + pageNum;
	
				// Redirect the current document.
				//
				applet.showDocument(new URL(applet.getDocumentURL(), fullDocURLStr), "_self");
			} catch ( MalformedURLException e ) {}
		}
	}

	/**
	 * Attaches the album and the status sink before start() is called. A null document is allowed:
	 * it is simply stored in the current holder.
	 */
	public void performSetCurDocument(ReportDocument doc, boolean closeOtherTabs)
	{
		// Close any drill down tabs.
		//
		if ( closeOtherTabs )
			closeAllTabsButFirst();

		// Launch the document.
		//
		if ( doc != null ) {
			doc.setAlbumView(this);
			doc.setDocumentStatus(printControls);
			doc.start();
		}

		curViewHolder.setDocument(doc);
	}

	/**
	 * Like refresh, the group tree is rebuilt only if the new selection formula was accepted.
	 */
	public void performSetRecordSelection(String selectionFormulas[])
	{
		closeAllTabsButFirst();
		boolean setSelectionOK = curViewHolder.getPageView().setSelectionFormula(selectionFormulas);
		if ( hasGroupTree ) {
			if ( setSelectionOK )
				curViewHolder.getGroupView().refresh();
			else
				curViewHolder.getGroupView().shutDown();
		}
	}

	/**
	 * A null formula opens the selection editor; if the editor is cancelled, the request is
	 * dropped.
	 */
	public void performSetRecordSelection(String selectionFormula)
	{
		if ( selectionFormula == null ) {
			selectionFormula = editSelectionFormula();
			if ( selectionFormula == null )
				return;
		}

		performSetRecordSelection(new String[] {selectionFormula});
	}

	public void performShowFirstPage()
		{ curViewHolder.getPageView().showFirstPage(); }

	public void performShowGroup(ReportGroup group)
		{ curViewHolder.getPageView().showGroup(group); }

	public void performShowLastPage()
		{ curViewHolder.getPageView().showLastPage(); }

	public void performShowNextPage()
		{ curViewHolder.getPageView().showNextPage(); }

	public void performShowPage(int pageN)
		{ curViewHolder.getPageView().showPage(pageN); }

	public void performShowPrevPage()
		{ curViewHolder.getPageView().showPrevPage(); }

	/**
	 * A null formula opens the search editor; if the editor is cancelled, no search is run.
	 */
	public void performShowRecordSearch(String selectionFormula)
	{
		if ( selectionFormula == null ) {
			selectionFormula = editSearchFormula();
			if ( selectionFormula == null )
				return;
		}

		curViewHolder.getPageView().showRecordSearch(selectionFormula);
	}

	public void performShowTextSearch(String keyString)
		{ curViewHolder.getPageView().showTextSearch(keyString); }

	/**
	 * shuttingDown is set last, so run() stops looping after this command returns.
	 */
	public void performShutDown()
	{
		closeAllTabsButFirst();
		curViewHolder.getPageView().shutDown();
		if ( hasGroupTree )
			curViewHolder.getGroupView().shutDown();

		shuttingDown = true;
	}

	public void printReport()
		{ putNextCommand(new PrintReportCommand(this)); }

	/**
	 * Clears only the queued commands; a command that is already running is not affected.
	 */
	public synchronized void purgeCommands()
		{ commands.removeAllElements(); }

	/**
	 * notifyAll wakes the command thread blocked in getNextCommand. This method always returns
	 * true.
	 */
	public synchronized boolean putNextCommand(Command cmd)
	{
		commands.addElement(cmd);
		notifyAll();
		return true;
	}

	public void refresh()
		{ putNextCommand(new RefreshCommand(this)); }

	/**
	 * Resets every tab, not only the current one; each holder must already have a document.
	 */
	public void refreshAllPages()
	{
		int n, nMax = viewHolders.size();
		for ( n = 0; n < nMax; n++ ) {
			ReportViewHolder vh = (ReportViewHolder)viewHolders.elementAt(n);
			PageView pageView = vh.getPageView();
			GroupView groupView = vh.getGroupView();
			vh.getDocument().reset();
			pageView.reset();
			groupView.reset();
		}
	}

	/**
	 * Runs garbage collection once nothing is running or queued.
	 */
	public synchronized void removeJob(Stoppable job)
	{
		jobs.removeElement(job);
		printControls.jobChanged();
		if ( !jobsAreActive() )
			applet.collectGarbage();
	}

	/**
	 * The queue is purged first, so the reset is not delayed behind commands it would make
	 * obsolete. restart and shutDown follow the same pattern.
	 */
	public void reset()
	{
		purgeCommands();
		putNextCommand(new ResetCommand(this));
	}

	public void restart()
	{
		purgeCommands();
		putNextCommand(new RestartCommand(this));
	}

	/**
	 * Loops until a command sets shuttingDown. ThreadDeath is rethrown so the thread can still be
	 * stopped. Any other exception or error is logged, and the loop goes on to the next command.
	 * jobChanged is called before and after each command, so the controls see curCommand change.
	 */
	public void run()
	{
		commandThread.setName("Command");

		do {
			// Collect garbage.
			//
			if ( !jobsAreActive() )
				applet.collectGarbage();

			// Get the next command.
			//
			curCommand = getNextCommand();

			// Clear the message.
			//
			applet.clearMessage();

			// Perform the command.
			//
			printControls.jobChanged();
			Throwable t = null;
			try { curCommand.perform(); }
			catch ( ThreadDeath d ) { throw d; }
			catch ( Exception e ) { t = e; }
			catch ( Error e ) { t = e; }

			// Handle any exception.
			//
			if ( t != null ) {
				System.err.println("Couldn't perform command: " + t);
				t.printStackTrace();
			}

			// Release the command.
			//
			curCommand = null;
			printControls.jobChanged();
		} while ( !shuttingDown );
	}

	/**
	 * Runs immediately, not through the queue. Turning drill-down off closes all drill-down tabs.
	 */
	public void setCanDrillDown(boolean canDrillDown)
	{
		this.canDrillDown = canDrillDown;
		if ( !this.canDrillDown )
			closeAllTabsButFirst();

		if ( hasGroupTree )
			curViewHolder.getGroupView().setCanDrillDown(this.canDrillDown);
		curViewHolder.getPageView().setCanDrillDown(this.canDrillDown);
	}

	/**
	 * By default the other tabs are closed when a new document is set.
	 */
	public void setCurDocument(ReportDocument doc)
		{ setCurDocument(doc, true); }

	public void setCurDocument(ReportDocument doc, boolean closeOtherTabs)
		{ putNextCommand(new SetCurDocumentCommand(this, doc, closeOtherTabs)); }

	public void setEnableHyperlink(boolean enableHyperlink)
	{
		this.enableHyperlink = enableHyperlink;

		// Pass the notification to the page view.
		//
		curViewHolder.getPageView().setEnableHyperlink(this.enableHyperlink);
	}

	public void setRecordSelection(String selectionFormula)
		{ putNextCommand(new SetRecordSelectionCommand(this, selectionFormula)); }

	/**
	 * Applied directly on the caller's thread, without queuing.
	 */
	public void setZoomFactor(int zoomFactor)
		{ curViewHolder.getPageView().setZoomFactor(zoomFactor); }

	public void showFirstPage()
		{ putNextCommand(new ShowFirstPageCommand(this)); }

	public void showGroup(ReportGroup group)
		{ putNextCommand(new ShowGroupCommand(this, group)); }

	public void showLastPage()
		{ putNextCommand(new ShowLastPageCommand(this)); }

	public void showNextPage()
		{ putNextCommand(new ShowNextPageCommand(this)); }

	public void showPage(int pageN)
		{ putNextCommand(new ShowPageCommand(this, pageN)); }

	public void showPrevPage()
		{ putNextCommand(new ShowPrevPageCommand(this)); }

	public void showRecordSearch(String findRecordString)
		{ putNextCommand(new ShowRecordSearchCommand(this, findRecordString)); }

	public void showTextSearch(String keyString)
		{ putNextCommand(new ShowTextSearchCommand(this, keyString)); }

	public void shutDown()
	{
		purgeCommands();
		putNextCommand(new ShutDownCommand(this));
	}

	/**
	 * The thread starts first and blocks in getNextCommand until a request arrives. The preview
	 * tab is then created with the empty id.
	 */
	public void start()
	{
		ViewerStrings strs = applet.getViewerStrings();

		commandThread = new Thread(this);
		commandThread.start();

		createTab(strs.preview, "");
	}

	public void stopJobs()
	{
		purgeCommands();
		Vector jobsCopy;
		// Iterates over a snapshot taken under the lock, so removeJob calls made while jobs stop
		// cannot change the vector being enumerated.
		synchronized(this){jobsCopy=(Vector)jobs.clone();}
		Enumeration e = jobsCopy.elements();
		while ( e.hasMoreElements() ) {
			Stoppable job = (Stoppable)e.nextElement();
			// A failure in one job's stop() is ignored, so the remaining jobs are still stopped.
			try { job.stop(); }
			catch ( ThreadDeath d ) { throw d; }
			catch ( Exception ex ) {} // Forget it.
			catch ( Error ex ) {} // Forget it.
		}
		printControls.jobChanged();
	}

	public void tabSelected(int n)
	{
		// The tab index is used directly as the viewHolders index.
		curViewHolder = (ReportViewHolder)viewHolders.elementAt(n);
		activateCurTab();
	}

	// Registers the album as a mouse motion listener.
	class RegisterRAListeners{
		public RegisterRAListeners(){
			addMouseMotionListener(new MouseMotionAdapter () {
				public void mouseMoved(MouseEvent ev) {
					// A null Event is passed. mouseMove hands the event to super only on AWT 1.0,
					// and this listener is registered only on later AWT versions.
					mouseMove(null, ev.getX(), ev.getY());
				}
			});
		}
	}
}
