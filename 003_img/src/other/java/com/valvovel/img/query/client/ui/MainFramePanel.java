/*
 * Hosts the main window content: the constructor makes this panel the root pane's content pane,
 * init adds the menu bar, tool bar, status bar and a placeholder panel, and uninit tears them
 * down. Document lifecycle calls swap the center area between the placeholder and a
 * DocumentFramePanel. They also keep the frame title in step with the document and attach or
 * detach a save listener. The panel also supplies the File and Help menu descriptions that the
 * menu manager merges into the live menus.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.WindowsCoolMenuBar;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.FileLogonCommand;
import com.valvovel.img.query.client.ui.command.FileOpenCommandState;
import com.valvovel.img.query.client.ui.command.FileOpenedCmdState;
import com.valvovel.img.query.client.ui.command.FileOptionsCommand;
import com.valvovel.img.query.client.ui.command.FileSaveWithDataCommand;
import com.valvovel.img.query.client.ui.command.SearchToolCommand;
import com.valvovel.img.query.client.ui.command.ShowHelpWebPageCommand;
import com.valvovel.img.query.client.ui.command.ShowWebPageCommand;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.RepaintManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.text.MessageFormat;

//
// Main frame panel is used to host all user interface items like menu,
// tool bars, status bar, document window, etc.
//
// This class is responsible for creating and launching each user interface
// items. It also is a menu creator and command executor.
//
public class MainFramePanel extends JPanel implements MenuSupport 
{
	protected QueryResource  m_queryResource;
	protected JRootPane      m_rootPane;
	
	protected MainMenuManager      m_menuManager;
	protected QueryStatusBar       m_statusBar;
	protected QueryToolBar         m_toolBar;
	/**
	 * Built lazily by getSupportedMenu and cached; removeLogonMenuItem edits this cached copy.
	 */
	protected MenuItemDescArray    m_menuDescArray;
	
	/**
	 * Non-null only between onCreatedDocument and onClosedDocument, so at most one document is
	 * shown at a time.
	 */
	protected DocumentFramePanel   m_docFramePanel;
	/**
	 * Placeholder shown in the center whenever no document is open; it is created with the panel
	 * so init can add it.
	 */
	protected NoDocPanel           m_nodocPanel = new NoDocPanel();
	
	/**
	 * Created once in the constructor and registered on each opened document so the title
	 * refreshes after saves.
	 */
	protected QueryDocumentListener m_documentListener;
	
	// constructor
	public MainFramePanel(JRootPane rootPane, QueryResource resource)
	{
		m_queryResource = resource;
		// Double buffering is switched on in the shared repaint manager, so it affects every
		// component that uses it, not only this panel.
		RepaintManager.currentManager(this).setDoubleBufferingEnabled(true);
		
		setName("MainFramePanel");
		setFont(getQueryResource().getDefaultFont());
		setLayout(new BorderLayout());
		m_rootPane = rootPane;
		// The panel becomes the content pane at once, but init must still be called to add the
		// child components.
		m_rootPane.setContentPane(this);
		
		m_documentListener = new QueryDocumentAdapter()
		{
			// Only saves are handled, because a save can change the document's name or path and so
			// the title is recomputed.
			public void onSaved(final QueryDocumentEvent event)
			{
				setTitle(event.getDocument());
			}
		};
		
	}
	
	/**
	 * Reverses init and must run after it, since it dereferences the tool bar. An empty JPanel
	 * replaces the content pane because JRootPane rejects a null content pane.
	 */
	public void uninit()
	{
		removeAll();
		m_rootPane.setMenuBar(null);

		m_rootPane.setContentPane(new JPanel());
		
		m_toolBar.free();
		m_toolBar = null;
		m_statusBar = null;
		m_menuManager = null;
		m_nodocPanel = null;
		m_menuDescArray = null;
		
		m_rootPane = null;
	}
	
	/**
	 * Must follow the constructor, which sets m_rootPane. The menu bar is installed on the root
	 * pane before the menu manager is built around it, and the getSupportedMenu call here builds
	 * and caches the File and Help descriptions.
	 */
	public void init()
	{
		WindowsCoolMenuBar mainMenuBar = new WindowsCoolMenuBar();
		mainMenuBar.setFont(getQueryResource().getDefaultFont()); 
		m_rootPane.setMenuBar(mainMenuBar); 
		
		m_toolBar = new QueryToolBar();
		m_toolBar.setFloatable(false);
		
		add(m_toolBar, BorderLayout.NORTH);
		
		m_statusBar = new QueryStatusBar();
		add(m_statusBar, BorderLayout.SOUTH);
		
		m_menuManager = new MainMenuManagerImpl(
			this, mainMenuBar, m_toolBar, m_statusBar, getQueryResource());
		
		// pass in the support menu to the menu manager
		m_menuManager.mergeMenuDesc(getSupportedMenu());

		// initialize the user interface objects and put them to the window
		add(m_nodocPanel, BorderLayout.CENTER);	// show nothing yet
	}
	
	public QueryResource getQueryResource() { return m_queryResource; }
	
	public MainMenuManager getMenuManager() { return m_menuManager; }
	
	public IStatusBar getStatusBar() { return m_statusBar; }
	
	public DocumentFramePanel getActiveDocumentFramePanel() {
		return m_docFramePanel;
	}
	
	/**
	 * Does nothing when running in a browser or when no Frame encloses the root pane; the nearest
	 * Frame is found by walking up the parent chain. A null document gives the generic title.
	 * Otherwise the document name, or its path when the name is null or empty, is passed as the
	 * first argument of the Application.Title1 pattern; for example, a document named "sales"
	 * becomes that pattern's argument 0.
	 */
	protected void setTitle(final QueryDocument doc)
	{
		// We cannot set frame title in applet
		if (QueryApplication.GetApp().isRunningInBrowser())
			return;
		
		Frame containFrame = null;
		Container parent = m_rootPane.getParent();
		for( ; parent != null; parent = parent.getParent()) {
			if (parent instanceof Frame) {
				containFrame = (Frame)parent;
				break;
			}
		}
		if (containFrame != null) {
			if( doc != null ) {
				String docName = doc.getDocumentName();
				if( docName == null || docName.length() == 0 ) {
					docName = doc.getDocumentPath();
				}
				// When both name and path are empty, the current title is left as it was.
				if( docName == null || docName.length() == 0 ) {
					// no title
				} else {
					Object[] args = new Object[1];
					args[0] = docName;
					containFrame.setTitle(
						MessageFormat.format(getQueryResource().getString("Application.Title1"), args));;
				}
			} else {
				containFrame.setTitle(
					getQueryResource().getString("Application.Title"));;
			}
		}
	}
	
	/**
	 * Expects no document to be shown. The document panel is initialised before it replaces the
	 * placeholder, and the listener keeps the title current after saves. onDocumentReady runs only
	 * after the layout has been revalidated.
	 */
	public void onCreatedDocument(QueryDocument doc)
	{
		Debug.ASSERT( m_docFramePanel == null );
		QueryApplication app = QueryApplication.GetApp();
		m_docFramePanel = new DocumentFramePanel( getQueryResource(), m_menuManager, doc );
		m_docFramePanel.setBorder(BorderFactory.createEtchedBorder());
		m_docFramePanel.init( app.getIShowPopupMenu(), app.getGlobalSetting());
		
		remove(m_nodocPanel);
		add(m_docFramePanel, java.awt.BorderLayout.CENTER);
		
		setTitle(doc);
		doc.addQueryDocumentListener(m_documentListener);
		invalidate();
		validate();
		repaint();

		m_docFramePanel.onDocumentReady();
	}
	
	/**
	 * First step of closing: while the panel still exists, its menu items are withdrawn and the
	 * save listener is detached. onClosedDocument must follow to remove the panel.
	 */
	public void onClosingDocument(QueryDocument doc)
	{
		Debug.ASSERT(doc != null);
		Debug.ASSERT( m_docFramePanel != null );
		Debug.ASSERT( m_docFramePanel.getQueryDocument() == doc );
		doc.removeQueryDocumentListener(m_documentListener);
		m_menuManager.removeMenuDesc(m_docFramePanel.getSupportedMenu());
		
		m_docFramePanel.onClosingDocument();
	}
	
	/**
	 * Second step of closing, after onClosingDocument: drops the document panel, clears the search
	 * tool's document, puts the placeholder back and restores the generic title.
	 */
	public void onClosedDocument()
	{
		Debug.ASSERT(m_docFramePanel != null);

		m_docFramePanel.onClosedDocument();
		SearchToolCommand.UnuseDocument();
		
		remove(m_docFramePanel);
		m_docFramePanel = null;
		
		add(m_nodocPanel, java.awt.BorderLayout.CENTER);
		
		setTitle(null);
		invalidate();
		validate();
		repaint();
	}
	
    /**
     * Builds the descriptions once and returns the same cached array on later calls, so the
     * browser check for FileExit is made only on the first call. Some items name action classes
     * loaded by reflection; others wrap ready command objects built with the panel's resources.
     */
    public MenuItemDescArray getSupportedMenu()
    {
    	if (m_menuDescArray == null) {
    		
    		final QueryApplication app = QueryApplication.GetApp();
    		m_menuDescArray = new 
    			com.valvovel.img.query.client.menu.DefaultMenuItemDescArray();
    		
    		DefaultMenuDesc menu = new DefaultMenuDesc("Menu.File");
    		m_menuDescArray.add(menu);
    		// Each action class is loaded on first use and kept in a static field, so the lookup
    		// happens once per class across all instances.
    		menu.add(new DefaultMenuItemDesc("FileNew",
    				fileNewCommandActionClass != null ? fileNewCommandActionClass
    						: (fileNewCommandActionClass = loadClass("com.valvovel.img.query.client.ui.command.FileNewCommandAction")),
    				new FileOpenCommandState()));

    		menu.add(new DefaultMenuItemDesc("FileOpen",
    								    fileOpenCommandActionClass != null ? fileOpenCommandActionClass
    								    		: (fileOpenCommandActionClass = loadClass("com.valvovel.img.query.client.ui.command.FileOpenCommandAction")),
    								    new FileOpenCommandState()));
    		menu.add(new DefaultMenuItemDesc("FileClose",
    				    fileCloseCommandActionClass != null ? fileCloseCommandActionClass
    				    		: (fileCloseCommandActionClass = loadClass("com.valvovel.img.query.client.ui.command.FileCloseCommandAction")),
    				    new FileOpenedCmdState()));
    		menu.add(DefaultMenuItemDesc.SeparatorDesc);
    		
    		menu.add(new DefaultMenuItemDesc(
    								   "FileSave",
    								   fileSaveCommandActionClass != null ? fileSaveCommandActionClass
    										   : (fileSaveCommandActionClass = loadClass("com.valvovel.img.query.client.ui.command.FileSaveCommandAction")),
    								   new FileOpenedCmdState()));
    		menu.add(new DefaultMenuItemDesc(
    								   "FileSaveAs",
    								   fileSaveAsCommandActionClass != null ? fileSaveAsCommandActionClass
    										   : (fileSaveAsCommandActionClass = loadClass("com.valvovel.img.query.client.ui.command.FileSaveAsCommandAction")),
    								   new FileOpenedCmdState()));
    		menu.add(new DefaultMenuItemDesc(
    				(new FileSaveWithDataCommand(getQueryResource(), "FileSaveDataWithDoc"))));
    		menu.add(DefaultMenuItemDesc.SeparatorDesc);

    		// Add the logon command
    		menu.add(new DefaultMenuItemDesc((new FileLogonCommand(getQueryResource(), "FileLogon"))));
    		menu.add(DefaultMenuItemDesc.SeparatorDesc);
    		
    		//  Add application options command
    		menu.add(new DefaultMenuItemDesc((new FileOptionsCommand(getQueryResource(), "FileOptions", this))));
    		
    		menu.add(DefaultMenuItemDesc.SeparatorDesc);
    		
    		// Exit is offered only when running as a standalone application, not in a browser.
    		if( !app.isRunningInBrowser() ) {
	    		menu.add(new DefaultMenuItemDesc("FileExit",
	    								    fileExitCommandActionClass != null ? fileExitCommandActionClass
	    								    		: (fileExitCommandActionClass = loadClass("com.valvovel.img.query.client.ui.command.FileExitCommandAction"))));
    		}
    		
    		menu = new DefaultMenuDesc("Menu.Help");
    		m_menuDescArray.add(menu);
    		menu.add(new DefaultMenuItemDesc((new ShowHelpWebPageCommand(getQueryResource(), "HelpContents", "HelpContents.url", "default.htm"))));
    		menu.add(new DefaultMenuItemDesc((new ShowHelpWebPageCommand(getQueryResource(), "HelpIndex", "HelpIndex.url", "index.htm"))));
    		menu.add(DefaultMenuItemDesc.SeparatorDesc);
    		menu.add(new DefaultMenuItemDesc((new ShowWebPageCommand(getQueryResource(), "HelpHomePage", "HelpHomePage.url"))));
    		menu.add(new DefaultMenuItemDesc((new ShowWebPageCommand(getQueryResource(), "HelpProducts", "HelpProducts.url"))));
    		menu.add(DefaultMenuItemDesc.SeparatorDesc);
    		menu.add(new DefaultMenuItemDesc((new ShowWebPageCommand(getQueryResource(), "HelpFeedback", "HelpFeedback.url"))));
    		menu.add(new DefaultMenuItemDesc((new ShowWebPageCommand(getQueryResource(), "HelpContactTS", "HelpContactTS.url"))));
    	}

    	return m_menuDescArray;
    }
    
    /**
     * Returns null for any caller or point, because this panel has no context menu.
     */
    public MenuItemDescArray getSupportedPopupMenu(Component caller, Point p)
    {
    	return null; // does not support popup menu
    }
    
    /**
     * Removes the logon item from the cached descriptions, then hands the menu manager a one-item
     * File menu holding it so that the live menu drops the same item. Requires getSupportedMenu to
     * have built the cache; if no FileLogon item remains, for example on a second call, nothing
     * happens.
     */
    public void removeLogonMenuItem() {
    	MenuItemDesc logonMenuItemDesc = m_menuDescArray.removeByCommandID("FileLogon");
    	
    	if (logonMenuItemDesc != null) {
    		MenuItemDescArray logonMenu = new DefaultMenuItemDescArray();
    		com.valvovel.img.query.client.menu.DefaultMenuDesc menu = new DefaultMenuDesc("Menu.File");
    		menu.add(logonMenuItemDesc);
    		logonMenu.add(menu);
    		m_menuManager.removeMenuDesc(logonMenu);
    	}
    }

	/**
	 * Reflectively loaded action classes, shared by all instances and filled lazily by
	 * getSupportedMenu.
	 */
	static Class fileNewCommandActionClass;
	static Class fileOpenCommandActionClass;
	static Class fileCloseCommandActionClass;
	static Class fileSaveCommandActionClass;
	static Class fileSaveAsCommandActionClass;
	static Class fileExitCommandActionClass;
	
	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no try
	 * block, but menu building fails if an action class is absent.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}


}
