/*
 * Hosts a tabbed set of report sessions and a single worker thread that runs queued tasks. Each
 * tab holds a ReportPanel2 session: openViewPage creates one, appends it to sessions, adds its tab
 * and makes it current, while closeExtraSessions trims the list back to the first session. Many
 * toolbar and navigation calls are wrapped as Task objects and appended to commandQueue by
 * addTask. The worker, started by startWorker, blocks in getCurrentTask for the oldest task,
 * executes it and prints any failure. The queue, the listeners vector and waiting threads share
 * this object's monitor, and update wakes every thread waiting on it.
 */
package com.valvovel.img.ReportViewer;

import java.awt.BorderLayout;
import java.awt.Event;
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

public class ReportPanel extends Panel implements PageNavigator, ViewerController, ViewerListener, ViewerContext, Runnable, TaskQueue, Updatable {
    /**
     * Building one registers an adapter that forwards mouse-move coordinates to mouseMove with a
     * null Event; the registrar instance itself is not kept.
     */
    class MouseMotionRegistrar {
        public MouseMotionRegistrar() {
            ReportPanel.this.addMouseMotionListener(
                new MouseMotionAdapter() {
                    public void mouseMoved(MouseEvent ev) {
                        ReportPanel.this.mouseMove(null, ev.getX(), ev.getY());
                    }
                }
            );
        }
    }
    
    /**
     * Source of strings, sources, the base URL and busy, idle and view notifications used
     * throughout.
     */
    protected ReportViewer viewer;
    protected ViewerToolbar context;

    /**
     * These flags start from the constructor arguments; the matching setters push new values into
     * the current session.
     */
    protected boolean paging;
    protected boolean multiPage;
    protected boolean sidebarVisible;
    protected boolean printable;
    protected boolean readOnly;

    protected TabPanel tabs;
    /**
     * Every open session in the order opened; index 0 is the first session, which
     * closeExtraSessions never removes.
     */
    protected Vector sessions = new Vector();
    /**
     * Session that the delegating methods act on; openViewPage and setPageIndex2 replace it.
     */
    protected ReportPanel2 currentSession;
    
    protected Thread workerThread;
    /**
     * run tests this only after each task finishes, so once it is set the loop ends after the task
     * in progress, or after the next task taken if the worker is waiting.
     */
    protected boolean stopped;

    /**
     * FIFO of pending tasks, changed through the synchronized getCurrentTask, addTask and
     * clearQueue.
     */
    private Vector commandQueue = new Vector();
    /**
     * Task the worker is executing, or null between tasks; isLoaded reads it.
     */
    private Task currentCommand;
    
    /**
     * Cancellable items registered by onItemSelected; cancelLoad cancels each one, and a non-empty
     * list keeps isLoaded true.
     */
    private Vector listeners = new Vector();
    
    /**
     * Stores the flags and builds the tab panel only; no session exists until startWorker calls
     * openView, so methods that use currentSession depend on that call.
     */
    public ReportPanel(ReportViewer viewer, ViewerToolbar context, 
            boolean paging, boolean multiPage, 
            boolean sidebarVisible, boolean printable, boolean readOnly) {
        this.viewer = viewer;
        this.context = context;
        this.paging = paging;
        this.multiPage = multiPage;
        this.sidebarVisible = sidebarVisible;
        this.printable = printable;
        this.readOnly = readOnly;
        
        // The face color is applied only when no background is already set.
        if (getBackground() == null)
            setBackground(ColorScheme.getFaceColor());
        
        TabStrip tabStrip = new TabStrip();
        tabs = new TabPanel(tabStrip);
        tabs.setInsetsAndLayout(5, 5, 5, 5);
        // Tab events are reported back to this panel.
        tabs.addTabListener(this);

        setLayout(new BorderLayout());
        add("Center", tabs);
        
        // Mouse motion listeners are only registered outside the legacy platform
        if (!PlatformSupport.isJava10OrLegacyNetscape())
            new MouseMotionRegistrar();
    }
    
    /**
     * The worker is started before the first preview session opens, so tasks queued from then on
     * are executed; the preview title comes from the viewer's strings, with an empty key.
     */
    public void startWorker() {
        ExportOptions strings = viewer.getStrings();
        
        workerThread = new Thread(this, "Command");
        workerThread.start();
        
        openView(strings.preview, "");
    }

    public void openView(String title, String key) {
        openViewPage(title, key, 1);
    }
    
    /**
     * Creates a session, makes it current and adds a tab for it. pageIndex is stored through
     * setMode and, when above 1, appended to the label: title "Sales" with pageIndex 3 gives the
     * tab "Sales 3", while pageIndex 1 gives plain "Sales".
     */
    public void openViewPage(String title, String key, int pageIndex) {
        ReportPanel2 prevSession = currentSession;
        currentSession = new ReportPanel2(title, key, paging, printable, readOnly, multiPage, sidebarVisible, this, this, viewer);
        sessions.addElement(currentSession);
        
        currentSession.setMode(pageIndex);
        
        // In multi-page mode the new session's scroll pane takes the position value read from the
        // previous session's pane.
        if (prevSession != null && multiPage) {
            // Sync the scroll pane with the previous session.
            int position = prevSession.getScrollPane().canExportAll();
            currentSession.getScrollPane().getValue(position);
        }

        String label = null;
        
        if (pageIndex > 1)
            label = title + " " + pageIndex;
        else
            label = title;
        
        int tabIndex = tabs.addTab(label, key, currentSession);
        
        // The viewer is told the label before the new tab is selected.
        viewer.viewOpened(label);
        tabs.selectTabAt(tabIndex);
    }
    
    /**
     * Returns the largest mode among sessions whose getName equals title, or 0 when none match.
     * navigateTo adds 1 to this, so if sessions with that name hold modes 1 and 2, the next one
     * opens with index 3.
     */
    protected int highestIndexNamed(String title) {
        int result = 0;
        Enumeration e = sessions.elements();
        
        while (e.hasMoreElements()) {
            ReportPanel2 sess = (ReportPanel2)e.nextElement();
            if (sess.getName().equals(title))
                if (result < sess.getMode())
                    result = sess.getMode();
        }
        return result;
    }
    
    public void runCommand(BaseNode model) {
        queueCommand(model, true);
    }
    
    /**
     * The new model is wrapped in a SetViewAction and appended; the clearQueue flag travels with
     * the task instead of emptying commandQueue here.
     */
    public void queueCommand(BaseNode model, boolean clearQueue) {
        BaseNode activeModel;
        Task newCommand;
        
        activeModel = model;
        
        newCommand = new SetViewAction(this, activeModel, clearQueue);
        addTask(newCommand);
    }

    public void applyStrings(String[] stringArray) {
        addTask(new StringArrayAction(this, stringArray));
    }

    /**
     * False unless multiPage is set; otherwise true only when the current scroll pane's
     * canExportAll value is positive.
     */
    public boolean isMultiPageAvailable() {
        if (!this.multiPage)
            return false;
        else {
            return currentSession.getScrollPane().canExportAll() > 0;
        }
    }
    
    /**
     * Turning paging off first closes every session but the first, then the flag goes to the
     * current session's scroll pane and view.
     */
    public void setPaging(boolean paging) {
        this.paging = paging;
        if (!this.paging)
            closeExtraSessions();
        currentSession.getScrollPane().isRetryable(this.paging);
        currentSession.getView().setPaging(this.paging);
    }
    
    /**
     * Retitles tab 0 from the current strings and repaints the current session.
     */
    public void reloadPage() {
        ExportOptions strings = viewer.getStrings();
        tabs.setTabTitle(0, strings.preview);
        currentSession.repaintAll();
    }
    
    /**
     * Binds the toolbar context to the session that is now current: the model's provider, the
     * renderer, the selection model and the scroll pane as group tree, then redraws.
     */
    private void activateSession() {
        if (currentSession.getModel() != null)
            currentSession.getModel().setProvider(context);
        currentSession.setRenderer((Navigable)context);
        currentSession.setSelectionModel((ViewListener)context);
        context.setReportModel(this);
        context.setGroupTree(currentSession.getScrollPane());
        context.draw();
        
        // getPageCount returns the selected tab index, so the title reported is the selected
        // tab's.
        viewer.viewActivated(tabs.getTabTitle(getPageCount()));
    }
    
    /**
     * Removes the session at index 1 until at most one remains; each one's title is read before
     * removal, its model is refreshed, tab 1 is passed to selectIndex and the viewer hears the
     * closed title. Does nothing with one or no sessions.
     */
    private void closeExtraSessions() {
        String title;
        
        while (sessions.size() > 1) {
            title = tabs.getTabTitle(1);
            BaseNode extraModel = ((ReportPanel2)sessions.elementAt(1)).getModel();
            if (extraModel != null)
                extraModel.refresh();
            sessions.removeElementAt(1);
            tabs.selectIndex(1);
            viewer.viewClosed(title);
        }
    }
    
    /**
     * Returns null on the legacy platform without showing a dialog. Otherwise builds a
     * ReportCommand dialog from the current page's attributes and returns its argument only when
     * its command equals "ok", else null.
     */
    private String promptForPassword() {
        if (PlatformSupport.isJava10OrLegacyNetscape())
            return null;
            
        String password = null;
        Hashtable hash = new Hashtable();
        currentSession.getModel().addAttributes(getCurrentPage(), hash);
        ReportCommand dlg = new ReportCommand(viewer, true, hash);

        dlg.close();
        if (dlg.getCommand().equals("ok"))
            password = dlg.getArgument();
        dlg.start();
        
        return password;
    }

    /**
     * Same flow as promptForPassword, with false as the dialog's second argument.
     */
    private String promptForText() {
        if (PlatformSupport.isJava10OrLegacyNetscape())
            return null;
            
        String text = null;
        Hashtable hash = new Hashtable();
        currentSession.getModel().addAttributes(getCurrentPage(), hash);
        ReportCommand dlg = new ReportCommand(viewer, false, hash);
        
        dlg.close();
        if (dlg.getCommand().equals("ok"))
            text = dlg.getArgument();
        dlg.start();
        
        return text;
    }

    public void setPrintable(boolean printable) {
        this.printable = printable;
        currentSession.getView().setPrintable(this.printable);
    }
    
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        currentSession.getView().setReadOnly(this.readOnly);
    }
    
    /**
     * Outside the current session's bounds the accessibility state is reset to 0 and the event is
     * consumed. Inside, the superclass handler runs only on the legacy platform; elsewhere false
     * is returned without calling it, since evt is null when the call comes from
     * MouseMotionRegistrar.
     */
    public boolean mouseMove(Event evt, int x, int y) {
       if (!currentSession.bounds().inside(x, y)) {
            AccessibilityHelper.setState(this, 0);
            return true;
        }
        // Call the super method only on the legacy platform.
        return PlatformSupport.isJava10OrLegacyNetscape() && super.mouseMove(evt, x, y);
    }

    /**
     * Blocks the calling thread until a task is queued, then removes and returns the oldest. wait
     * releases the monitor so addTask can enqueue and notify, and the loop re-checks the size
     * after every wake-up; interrupts are swallowed.
     */
    public synchronized Task getCurrentTask() {
        Task nextTask;
        
        while (commandQueue.size() == 0) {
            try { wait(); } catch (InterruptedException e) { }
        }
        
        nextTask = (Task)commandQueue.firstElement();
        commandQueue.removeElementAt(0);
        
        return nextTask;
    }

    /**
     * Drops pending tasks only; a task the worker has already taken still runs.
     */
    public synchronized void clearQueue() {
        commandQueue.removeAllElements();
    }

    /**
     * Appends the task, wakes every waiting thread and always returns true.
     */
    public synchronized boolean addTask(Task task) {
        commandQueue.addElement(task);
        notifyAll();
        return true;
    }

    /**
     * With clearQueue set, extra sessions are closed first. A non-null model gets this panel and
     * then the context as provider before being cleared; the model, possibly null, then becomes
     * the current session's.
     */
    public void setActiveView(BaseNode model, boolean clearQueue) {
        if (clearQueue)
            closeExtraSessions();
        
        if (model != null) {
            model.setProvider(this);
            model.setProvider(context);
            model.clear();
        }
            
        currentSession.setModel(model);
    }

    /**
     * Names each viewer source from the element with the same index, so nameArray must be at least
     * as long as the source array.
     */
    public void setSelectedNames(String[] nameArray) {
        ReportSource[] sources = viewer.getSources();
        
        for (int i = 0 ; i < sources.length ; i++) {
            sources[i].setName(nameArray[i]);
        }
        currentSession.refreshPageCanvas();
    }

    /**
     * Both this and setViewport resolve a position from the current model and hand it to
     * gotoPosition, which ignores null.
     */
    public void setScrollPosition(int qualifier, int page, int offset) {
        ReportObject obj;
        obj = currentSession.getModel().getPosition(qualifier, page, offset);
        gotoPosition(obj);
    }
    
    public void setViewport(int qualifier, int id, int instance) {
        ReportObject obj;
        obj = currentSession.getModel().findPosition(qualifier, id, instance);
        gotoPosition(obj);
    }
    
    /**
     * An open tab named with the view's key prefix plus the object's path is reselected. Otherwise
     * the node is drilled down from the session current before openView replaces it, the new tab
     * is titled with the object's name or the drill-down string when that is empty, and the node
     * is queued without clearing the queue.
     */
    public void gotoPosition(ReportObject obj) {
        ExportOptions strings = viewer.getStrings();

        if (obj == null)
            return;

        String title = null;
        String key = currentSession.getView().getKeyPrefix() + obj.getPath();
        int index = tabs.getTabs().indexOfName(key);
        
        if (index >= 0)
            tabs.selectTabAt(index);
        else {
            BaseNode node = currentSession.getModel().drillDown(obj);
            
            title = obj.getName();

            if (title == null || title.length() == 0)
                title = strings.drillDown;
            
            openView(title, key);
            queueCommand(node, false);
        }
    }
    
    /**
     * Works like gotoPosition but keys the tab by the link's key. The title falls back from the
     * link's type to its report name to the subreport string, and the page index is one past the
     * highest already used for that title.
     */
    public void navigateTo(FormatSpec link) {
        ExportOptions strings = viewer.getStrings();

        if (link == null)
            return;
        
        String key = link.getKey();
        int index = tabs.getTabs().indexOfName(key);
        
        if (index >= 0)
            tabs.selectTabAt(index);
        else {
            BaseNode node = currentSession.getModel().navigateTo(link);
            String title = link.getType();

            if (title.length() == 0)
                title = link.getReportName();
            if (title.length() == 0)
                title = strings.subreport;
            
            openViewPage(title, key, highestIndexNamed(title)+1);
            queueCommand(node, false);
        }
    }

    /**
     * Only when the selected tab index is above 0: refreshes the current model, removes the
     * current session from the list, passes it to selectTabByComponent and tells the viewer its
     * title closed, so the first tab is never closed here.
     */
    public void goForward() {
        int tab;
        tab = getPageCount();
        if (tab > 0) {
            String title = tabs.getTabTitle(tab);
            currentSession.getModel().refresh();
            sessions.removeElement(currentSession);
            tabs.selectTabByComponent(currentSession);
            viewer.viewClosed(title);
        }
    }

    /**
     * After closing extra sessions, multi-page mode calls getSeed or getUrlString on the scroll
     * pane depending on the view's canGoBack result; setGroupNames follows the same pattern.
     */
    public void goBack() {
        closeExtraSessions();
        boolean prev = currentSession.getView().canGoBack();
        if (multiPage) {
            if (prev)
                currentSession.getScrollPane().getSeed();
            else
                currentSession.getScrollPane().getUrlString();
        }
    }
    
    public void goHome() {
        closeExtraSessions();
        currentSession.getView().goHome();
        if (multiPage)
            currentSession.getScrollPane().isReadable();
    }
    
    /**
     * Besides resetting the view, reseeds ReportSource and, when the viewer has a base URL, opens
     * a rebuilt URL. The current page is read before resetView runs.
     */
    public void zoomIn() {
        closeExtraSessions();
        ReportSource.reseed();
        int page = getCurrentPage();

        currentSession.getView().resetView();

        // Update multipage display, if needed
        if (multiPage)
            currentSession.getScrollPane().getUrlString();
        
        if (viewer.getBaseUrl() != null) {
            try {
                String baseUrl = viewer.getBaseUrl().getFile();
                String query = "";
                // The query part is split off and kept so its parameters can be appended again.
                int questionPos = baseUrl.indexOf('?');
                
                if (questionPos >= 0) {
                    query = baseUrl.substring(questionPos + 1);
                    baseUrl = baseUrl.substring(0, questionPos);
                }
                
                // A path ending in '/' gets the model's key plus '&', or its title plus '?' when
                // the key is null; any other path just gets '?'. With file "/r/?x=1&page=4", key
                // "k=2", seed 7 and page 3 the result is "/r/k=2&init=java&vgen=7&x=1&page=3".
                if (baseUrl.endsWith("/")) {
                    String key = currentSession.getModel().getKey();
                    if (key == null)
                        baseUrl = baseUrl + currentSession.getModel().getTitle() + "?";
                    else
                        baseUrl = baseUrl + key + "&";
                }
                else {
                    baseUrl = baseUrl + "?";
                }
                
                String url ;

                url = baseUrl + "init=java";
                url = url + "&vgen=" + ReportSource.getSeed();
                StringTokenizer tok = new StringTokenizer(query, "&");
                while (tok.hasMoreTokens()) {
                    String token = tok.nextToken();
                    // Old vgen, init and page parameters are dropped, ignoring case, because fresh
                    // values are written for them.
                    if (!token.toLowerCase().startsWith("vgen=")
                            && !token.toLowerCase().startsWith("init=")
                            && !token.toLowerCase().startsWith("page=")) {
                        url = url + "&" + token;
                    }
                }
                if (page > 0)
                    url = url + "&page=" + page;
                // The string is resolved against the base URL and opened in the same frame; a
                // malformed URL is ignored silently.
                viewer.openUrl(new URL(viewer.getBaseUrl(), url), "_self");
            }
            catch (MalformedURLException mue) { }
        }    
    }
    
    /**
     * Also sets stopped, which ends the worker loop as described at that field.
     */
    public void zoomOut() {
        closeExtraSessions();
        currentSession.getView().resetView();
        if (multiPage)
            currentSession.getScrollPane().getUrlString();
        stopped = true;
    }
    
    public void toggleTree() {
        currentSession.getView().toggleTree();
    }
    
    public void print() {
        currentSession.getView().print();
    }

    public void showSearch() {
        currentSession.getView().showSearch();
    }
    
    public void showSettings() {
        currentSession.getView().showSettings();
    }
    
    public void setZoomLevel(int zoomLevel) {
        currentSession.getView().setZoomLevel(zoomLevel);
    }
    
    public void selectPosition(ReportObject obj) {
        currentSession.getView().selectPosition(obj);
    }
    
    public void setStatusText(String status) {
        currentSession.getView().setStatusText(status);
    }
    
    /**
     * A null title brings up the password prompt; if that yields null the view is left unchanged.
     */
    public void setTitle(String title) {
        if (title == null) {
            title = promptForPassword();
            
            if (title == null)
                return;
        }
        currentSession.getView().setTitle(title);
    }
    
    public void refresh() {
        currentSession.getView().refresh();
    }
    
    /**
     * Does nothing without a base URL. Otherwise opens an export URL made of the model's key plus
     * '&' (or its title plus '?'), the URL-encoded format parameter for page and the current seed;
     * with key "k=2" and seed 7 it starts "k=2&cmd=export&vfmt=html_page&export_fmt=" and ends
     * "&vgen=7".
     */
    public void setPageIndex(int page) {
        if (viewer.getBaseUrl() != null) {
            try {
                String url = currentSession.getModel().getKey();
                
                if (url == null)
                    url = currentSession.getModel().getTitle() + "?";
                else
                    url = url + "&";
                url = url + "cmd=export&vfmt=html_page&export_fmt=" 
                        + UrlCodec.encode(ReportRequest.getFormatParam(page));
                url = url + "&vgen=" + ReportSource.getSeed();
                viewer.openUrl(new URL(viewer.getBaseUrl(), url));
            } catch (MalformedURLException mue) { mue.printStackTrace(); }
        }
    }
    
    /**
     * With format -1 or no file, a dialog fills both from the first source's filters and
     * extensions, and cancelling returns early. The export then goes through setPageIndex on the
     * legacy platform or without file access, and through the model otherwise.
     */
    public void saveTo(int fmt, File defaultFile) {
        if (fmt == -1 || defaultFile == null) {
            ExportOptions strings = viewer.getStrings();
            ReportSource[] sources = viewer.getSources();
            Vector choices = new Vector();
            sources[0].addFileFilters(strings, choices);
            Vector types = new Vector();
            sources[0].addExportExtensions(strings, types);            
            ReportOpenDialog dlg = new ReportOpenDialog(viewer.getStrings(), 
                    AccessibilityHelper.getFrame(viewer), this);
            dlg.setChoices(choices);
            dlg.setExtensions(types);
            
            dlg.centerAndShow();
            
            // On the legacy platform, wait here until the dialog is done
            if (PlatformSupport.isJava10OrLegacyNetscape()) {
                // Waits on this monitor until the dialog reports done, so update or another notify
                // is needed for each re-check.
                while (true) {
                    synchronized (this) {
                        if (dlg.isDone())
                            break;
                        try { wait(); } catch (InterruptedException e) { }
                    }
                }
            }
            
            if (!dlg.isConfirmed()) {
                return;
            }
            
            fmt = sources[0].adjustFormat(strings, dlg.getSelectedIndex());
            defaultFile = new File(dlg.getSelectedPath());
        }

        if (PlatformSupport.isJava10OrLegacyNetscape() ||
            !PlatformSupport.canAccessFiles()) {
            // The format code becomes setPageIndex's argument, which encodes it as the export
            // format parameter.
            setPageIndex(fmt);
        }
        else {
            currentSession.getModel().exportFile(getCurrentPage(), fmt, defaultFile);
        }
    }
    
    /**
     * A null column name prompts for text; a null answer abandons the call, and the result becomes
     * a one-element group path.
     */
    public void setFilter(String columnName) {
        if (columnName == null) {
            columnName = promptForText();
            if (columnName == null)
                return;
        }

        setGroupNames(new String[] { columnName });
    }

    public void setGroupNames(String[] pathNames) {
        closeExtraSessions();

        boolean prev = currentSession.getView().setGroupNames(pathNames);
        if (multiPage) {
            if (prev)
                currentSession.getScrollPane().getSeed();
            else
                currentSession.getScrollPane().getUrlString();
        }
    }
    
    public void goToParent() {
        tabs.selectTabAt(0);
    }

    public void selectItem(ReportObject selection) {
        currentSession.getScrollPane().setDocument(selection);
    }
    
    /**
     * Makes the session at index current and rebinds the context to it; index must lie within
     * sessions.
     */
    public void setPageIndex2(int index) {
        currentSession = (ReportPanel2)sessions.elementAt(index);
        activateSession();
    }
    
    /**
     * This and the similar methods below only enqueue a task object for the worker and return at
     * once.
     */
    public void stopRendering() {
        addTask(new ReturnToParentAction(this));
    }
    
    public void scrollTo(int qualifier, int page, int offset) {
        Task task = new TabActionCommand(this, qualifier, page, offset);
        addTask(task);
    }

    public void showPage(int qualifier, int page, int instance) {
        Task task = new HideAction(this, qualifier, page, instance);
        addTask(task);
    }

    public void queueNavigate(FormatSpec spec) {
        Task task = new CharacterActionTask(this, spec);
        addTask(task);
    }

    public void setRenderer(ReportObject obj) {
        if (obj != null) {
            Task task = new SetPathCommand(this, obj);
            addTask(task);
        }
    }

    /**
     * Returns the selected tab index.
     */
    public int getPageCount() {
        return tabs.getSelectedIndex();
    }

    public void reset() {
        Task task = new SimpleActionTask(this);
        addTask(task);
    }

    /**
     * multiPage is forced off when the model cannot expand the current page; the flags then go to
     * every session, and the context is rebound to the current one.
     */
    public void setToolbarState(boolean multiPage, boolean sidebarVisible) {
        if (currentSession.getModel() != null)
            if (!currentSession.getModel().canExpand(getCurrentPage()))
                multiPage = false;
        this.multiPage = multiPage;
        this.sidebarVisible = sidebarVisible;
        Enumeration e = sessions.elements();
        while (e.hasMoreElements()) {
            ReportPanel2 sess = (ReportPanel2)e.nextElement();
            sess.setSidebarVisible(this.multiPage, this.sidebarVisible, paging);
        }
        currentSession.setSelectionModel((ViewListener)context);
        context.setGroupTree(currentSession.getScrollPane());
    }

    public void setPage(int page) {
        currentSession.getView().setPage(page);
    }
    
    public void showFirstPage() {
        Task action = new ToolbarAction(this);
        addTask(action);
    }

    /**
     * Next, previous and last page clear pending tasks first, so earlier queued navigation is
     * dropped in favour of this one.
     */
    public void showNextPage() {
        Task action;
        clearQueue();
        action = new DelegatingTask(this);
        addTask(action);
    }

    public void showPrevPage() {
        Task action;
        clearQueue();
        action = new ReloadAction(this);
        addTask(action);
    }

    public void showLastPage() {
        Task action;
        clearQueue();
        action = new ShowLastPageAction(this);
        addTask(action);
    }

    /**
     * False when no model is loaded; otherwise the model's isReady result.
     */
    public boolean isBusy() {
        BaseNode model = currentSession.getModel();
        return (model == null) ? false : model.isReady();
    }

    public int getCurrentPage() {
        return currentSession.getView().getCurrentPage();
    }
    
    /**
     * 0 when no model is loaded; otherwise the model's current page.
     */
    public int getZoom() {
        BaseNode model = currentSession.getModel();
        return (model == null) ? 0 : model.getCurrentPage();
    }
    
    public void printDocument() {
        Task action;
        action = new FinishTask(this);
        addTask(action);
    }

    public void exportDocument() {
        Task action;
        action = new NavigateLastAction(this);
        addTask(action);
    }

    public void hideToolbar() {
        Task action;
        action = new ExecuteCommand(this);
        addTask(action);
    }

    public void showToolbar() {
        Task action;
        action = new NavigateFirstAction(this);
        addTask(action);
    }

    public void setPageWidth(int zoomLevel) {
        Task action;
        action = new PageChangeTask(this, zoomLevel);
        addTask(action);
    }

    public void addElement(ReportObject object) {
        Task action;
        action = new OpenTargetAction(this, object);
        addTask(action);
    }

    public void showError(String evt) {
        Task action;
        action = new ExecuteAction(this, evt);
        addTask(action);
    }

    public void showMessage(String status) {
        Task action = new ShowMessageAction(this, status);
        addTask(action);
    }

    public String getStatus() { 
        return currentSession.getView().getStatus(); 
    }

    public String getTitle() { 
        return currentSession.getView().getTitle(); 
    }
    
    public void setStatus(String status) {
        Task action;
        action = new SetStringCommand(this, status);
        addTask(action);
    }
    
    public void showOutline() {
        Task action;
        action = new ShowSubreportAction(this);
        addTask(action);
    }
    
    public void hideOutline() {
        Task action;
        action = new OpenFileCommand(this);
        addTask(action);
    }
    
    public void runWithFile(int fmt, File file) {
        Task action;
        action = new OpenFileCommand(this, fmt, file);
        addTask(action);
    }
    
    /**
     * For every session, reloads its model, sends its view home and calls isReadable on its scroll
     * pane, so each session must have a model.
     */
    public void updateView() {
        int size = sessions.size();
        
        for (int i = 0 ; i < size ; i++) {
            ReportPanel2 sess = (ReportPanel2)sessions.elementAt(i);
            ReportViewerControls view = sess.getView();
            ViewController scroll = sess.getScrollPane();

            sess.getModel().reload();
            view.goHome();
            scroll.isReadable();
        }
    }

    /**
     * True while a cancellable item is registered, a task is running or tasks are pending; run and
     * onItemDeselected use it to decide when the viewer is idle.
     */
    public boolean isLoaded() {
        return listeners.size() > 0 || 
            (currentCommand != null) || 
            commandQueue.size() > 0;
    }

    /**
     * Clears pending tasks, then cancels each registered item from a copy taken under the lock, so
     * the list can change during cancel2 calls without disturbing the walk. ThreadDeath is
     * rethrown; other exceptions and errors from cancel2 are swallowed.
     */
    public void cancelLoad() {
        Enumeration e;
        Cancellable task;
        
        clearQueue();
        
        Vector tempListeners;
        
        synchronized (this) {
            tempListeners = (Vector) listeners.clone();
        }
        
        e = tempListeners.elements();

        while (e.hasMoreElements()) {
            task = (Cancellable) e.nextElement();
            try {
                task.cancel2();
            } catch (ThreadDeath td) {
                throw td;
            } catch (Exception ex) {
                // ignored
            } catch (Error err) {
                // ignored
            }
        }
        context.layout();
    }
    
    public void removeElement(ReportObject object) {
        Task action = new SelectTask(this, object);
        addTask(action);
    }
    
    /**
     * A task already registered is ignored, and relayout happens only on a real add.
     */
    public synchronized void onItemSelected(Cancellable task) {
        if (!listeners.contains(task)) {
            listeners.addElement(task);
            context.layout();
        }
    }
    
    /**
     * Removes the task and marks the viewer idle once nothing is loaded.
     */
    public synchronized void onItemDeselected(Cancellable task) {
        listeners.removeElement(task);
        context.layout();
        if (!isLoaded())
            viewer.setIdle();
    }

    /**
     * Wakes all threads waiting on this monitor.
     */
    public synchronized void update() {
        notifyAll();
    }
    
    /**
     * Each pass marks the viewer idle when nothing is loaded, blocks for the next task, marks it
     * busy and lays out the context, runs the task, then clears currentCommand and lays out again.
     * Passes repeat until stopped is set.
     */
    public void run() {
        Throwable newError;
        
        do {
            if (!isLoaded())
                viewer.setIdle();
            
            currentCommand = getCurrentTask();
            
            viewer.setBusy();
            
            context.layout();
            
            newError = null;
            
            try {
                currentCommand.execute();
            }
            catch (ThreadDeath td) {
                throw td;
            }
            catch (Exception jve) {
                newError = jve;
            }
            catch (Error jve) {
                newError = jve;
            }
        
            if (newError != null) {
                System.err.println("Couldn't perform command: " + newError);
                newError.printStackTrace();
            }
        
            currentCommand = null;
            
            context.layout();
            
        } while (!stopped);
    }
}
