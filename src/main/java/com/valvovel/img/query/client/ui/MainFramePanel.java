/*
 * The main application window panel. The constructor installs it as the content pane of the given
 * root pane, and init() then adds the menu bar, toolbar area and status bar. While a document is
 * open, the centre area shows a DocumentFramePanel in place of the no-document panel.
 * onCreatedDocument, onClosingDocument and onClosedDocument must run in that order for each
 * document, and they merge or remove the document panel's menu and toolbar descriptions through
 * the shared menu manager. The favorites and recent-history models call back into this panel,
 * which then rebuilds those menus in place and re-merges them; uninit() tears everything down.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.holostools.awt.ImagePool;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.assistant.AssistantPanel;
import com.valvovel.img.query.client.assistant.DefaultAssistantModel;
import com.valvovel.img.query.client.assistant.ScreenConfig;
import com.valvovel.img.query.client.assistant.ScreenConfigListener;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.DefaultCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.CSTextComponentUtil;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WaitingPanes;
import com.valvovel.img.query.client.lib.awt.WindowsCoolMenuBar;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.CanAccessFileCommandState;
import com.valvovel.img.query.client.ui.command.EditAutoReportFormatStyleCommand;
import com.valvovel.img.query.client.ui.command.FavoriteAddCommand;
import com.valvovel.img.query.client.ui.command.FavoriteDocumentOpenCommand;
import com.valvovel.img.query.client.ui.command.FavoriteOrganizeCommand;
import com.valvovel.img.query.client.ui.command.FileCloseCommandAction;
import com.valvovel.img.query.client.ui.command.FileExitCommandAction;
import com.valvovel.img.query.client.ui.command.FileLogonCommand;
import com.valvovel.img.query.client.ui.command.FileNewCommandAction;
import com.valvovel.img.query.client.ui.command.FileOpenCommandAction;
import com.valvovel.img.query.client.ui.command.FileOpenCommandState;
import com.valvovel.img.query.client.ui.command.FileOpenLocalCommandAction;
import com.valvovel.img.query.client.ui.command.FileOpenedCmdState;
import com.valvovel.img.query.client.ui.command.FileOptionsCommand;
import com.valvovel.img.query.client.ui.command.FileSaveAsCommandAction;
import com.valvovel.img.query.client.ui.command.FileSaveAsLocalCommandAction;
import com.valvovel.img.query.client.ui.command.FileSaveCommandAction;
import com.valvovel.img.query.client.ui.command.FileSaveWithDataCommand;
import com.valvovel.img.query.client.ui.command.SearchToolCommand;
import com.valvovel.img.query.client.ui.command.ShowAboutDlgCommand;
import com.valvovel.img.query.client.ui.command.ShowHelpWebPageCommand;
import com.valvovel.img.query.client.ui.command.ShowWebPageCommand;
import com.valvovel.img.query.client.ui.command.ShowWelcomeDlgCommand;
import com.valvovel.img.query.client.ui.favorites.Favorite;
import com.valvovel.img.query.client.ui.favorites.FavoriteChangeEvent;
import com.valvovel.img.query.client.ui.favorites.FavoriteChangeListener;
import com.valvovel.img.query.client.ui.favorites.FavoriteDocOpenQueryResource;
import com.valvovel.img.query.client.ui.favorites.FavoriteDocument;
import com.valvovel.img.query.client.ui.favorites.FavoriteFolder;
import com.valvovel.img.query.client.ui.favorites.FavoriteModel;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.RepaintManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

/**
 * Supplies the main menu and toolbar descriptions as a MenuSupport, and rebuilds the Favorites
 * menu and the recent-history part of the File menu when it is notified as a
 * FavoriteChangeListener. As a ScreenConfigListener it switches document views on request from the
 * query assistant.
 */
@SuppressWarnings("rawtypes")
public class MainFramePanel extends JPanel implements MenuSupport,FavoriteChangeListener,ScreenConfigListener
{
	/**
	 * Source of fonts, strings and icons. It is set first in the constructor because the rest of
	 * the constructor already reads it through getQueryResource().
	 */
	protected QueryResource    m_queryResource;
	/**
	 * Created lazily by getFavoriteResource() as a wrapper around m_queryResource, and used as the
	 * resource for favorite folder submenus.
	 */
	protected QueryResource    m_FavoriteQueryResource;

	protected JRootPane m_rootPane;
	/**
	 * Created in init() and cleared in uninit(), so menu merging only works between those two
	 * calls.
	 */
	protected MainMenuManager  m_menuManager;
	protected QueryStatusBar   m_statusBar;
	protected QueryToolBarArea m_toolBarArea;
	
	/**
	 * Built once by getSupportedMenu() and cached. Its first entry is the File menu, which
	 * onFavoriteChange relies on when it refreshes the recent-history items.
	 */
	protected MenuItemDescArray  m_menuDescArray;

	/**
	 * Non-null only from onCreatedDocument until onClosedDocument, so at most one document is
	 * shown at a time; the assertions in those methods check this.
	 */
	protected DocumentFramePanel m_docFramePanel;
	protected NoDocPanel         m_nodocPanel = new NoDocPanel();
	/**
	 * Exists only for a new, unsaved query document when the global setting enables the assistant.
	 * It is closed and cleared in onClosingDocument.
	 */
	protected AssistantPanel     m_queryAssistant;
	/**
	 * A single listener instance is shared across documents: it is attached to each document when
	 * it opens and detached when it closes.
	 */
	protected QueryDocumentListener m_documentListener;


	/**
	 * This description object is kept and refilled in place by setupFavoriteMenu, so the same
	 * instance can be removed from and merged back into the menu manager.
	 */
	protected DefaultMenuDesc    m_mainFavoriteMenu;
	protected FavoriteModel      m_favModel;
	protected FavoriteModel      m_histModel;
	
	/**
	 * Tracks the components put into a wait state by setWaitCursor, so that setNormalCursor can
	 * restore all of them at once.
	 */
	protected WaitingPanes       m_waitingPanes = new WaitingPanes();

	/**
	 * Only installs the panel and the document listener. init() must be called afterwards before
	 * any menu, toolbar or document method is used.
	 */
	public MainFramePanel(JRootPane rootPane, QueryResource queryRes)
	{
		m_queryResource = queryRes;
    	// Enables double buffering on the repaint manager returned for this component.
    	RepaintManager currentManager = RepaintManager.currentManager(this);
    	currentManager.setDoubleBufferingEnabled(true);

		setName("MainFramePanel");
		setFont(getQueryResource().getDefaultFont());
		setLayout(new BorderLayout());

		m_rootPane = rootPane;
		m_rootPane.setContentPane(this);

		// Init the image pool
		ImagePool.init(this);

		// Saving can change a document's name or path, so the frame title is recomputed from the
		// saved document.
		m_documentListener = new QueryDocumentAdapter() {
			public void onSaved(QueryDocumentEvent e)
			{
				QueryDocumentBase doc = e.getDocument();
				MainFramePanel.this.setTitle(doc);
			}
		};
	}

	/**
	 * Reverses init(): it detaches the menu bar, replaces the content pane and frees the toolbar
	 * area. It needs init() to have run, since m_toolBarArea is dereferenced, and afterwards
	 * m_rootPane is null, so no method that uses the root pane can be called.
	 */
	public void uninit()
	{
		removeAll();
		m_rootPane.setJMenuBar(null);
		m_rootPane.setContentPane(new JPanel());
		m_toolBarArea.free();
		m_statusBar = null;
		m_menuManager = null;
		m_nodocPanel = null;
		m_menuDescArray = null;
		m_rootPane = null;
	}
	
	public void init()
	{
		// The menu bar is created and installed first because the menu manager built below
		// receives it along with the toolbar area and status bar.
		WindowsCoolMenuBar menuBar = new WindowsCoolMenuBar();
		menuBar.setFont(getQueryResource().getDefaultFont());
		m_rootPane.setJMenuBar(menuBar);

		m_toolBarArea = new QueryToolBarArea(this);
		this.add(m_toolBarArea, "North");

		m_statusBar = new QueryStatusBar(getQueryResource());
		this.add(m_statusBar, "South");

		m_menuManager = new MainMenuManagerImpl(this, menuBar, 
			m_toolBarArea, m_statusBar, getQueryResource());
		// The panel's own menus are merged once here. Document panels add their menus later in
		// onCreatedDocument. The first call to getSupportedMenu also registers this panel with the
		// history and favorites models.
		m_menuManager.mergeMenuDesc(getSupportedMenu());
		m_menuManager.mergeToolBarDesc(getSupportedToolBar());

		// The centre starts with the no-document panel; onCreatedDocument and onClosingDocument
		// swap it with the document panel.
		this.add(m_nodocPanel, "Center");

		SearchToolCommand.Init(getQueryResource(), this);
	}

	public final QueryResource getQueryResource()
	{
		return m_queryResource;
	}
	
	public final MainMenuManager getMenuManager()
	{
		return m_menuManager;
	}

	public final IStatusBar getStatusBar()
	{
		return m_statusBar;
	}
	
	public final DocumentFramePanel getActiveDocumentFramePanel()
	{
		return m_docFramePanel;
	}

	/**
	 * Does nothing when running in a browser or when no Frame encloses the root pane. A null
	 * document restores the plain application title.
	 */
	protected void setTitle(QueryDocumentBase doc)
	{
		if (QueryApplication.GetApp().isRunningInBrowser())
		{
			return;
		}
		
		// Walks up the parent chain from the root pane and stops at the first Frame found.
		Component ct = m_rootPane.getParent();
		Frame rootFrame = null;
		while(ct != null)
		{
			if (ct instanceof Frame)
			{
				rootFrame = (Frame)ct;
				break;
			}
			ct = ct.getParent();
		}

		if (rootFrame == null)
			return;

		if (doc != null)
		{
			String caption = doc.getDocumentName();
			// Falls back to the document path when the name is null or empty.
			if (caption == null || caption.length() == 0)
			{
				caption = doc.getDocumentPath();
			}

			// If both the name and the path are empty, the current title is left unchanged.
			if (caption != null && caption.length() > 0)
			{
				QueryResource res = getQueryResource();
				String capFmt  = res.getString("Application.Title1");
				Object[] capArg = { caption };
				// The caption fills the {0} argument of the Application.Title1 pattern; for
				// example, a pattern "Query - {0}" with caption "Sales" gives "Query - Sales".
				String title = MessageFormat.format(capFmt, capArg);
				rootFrame.setTitle(title);
			}
		}
		else
		{
			rootFrame.setTitle(getQueryResource().getString("Application.Title"));	
		}
	}

	/**
	 * Requires that no document is shown. The whole setup runs under a wait cursor that the
	 * finally block restores even if setup throws. onDocumentReady is called only after the cursor
	 * is restored, and only when setup completed without an exception.
	 */
	public void onCreatedDocument(QueryDocumentBase doc)
	{
		Debug.ASSERT(m_docFramePanel == null);
		setWaitCursor(this);		
		try
		{
			if (doc instanceof QueryDocument)
			{
				// Update Embedded Search Tool
				SearchToolCommand.UseDocument((QueryDocument)doc);
			}
			// Obtain the application and its global settings.
			QueryApplication app = QueryApplication.GetApp();
			IGlobalSetting gset = app.getGlobalSetting();

			// Form a frame panel
			m_docFramePanel = new DocumentFramePanel(getQueryResource(), m_menuManager, doc);
			// The document panel is created with the shared menu manager and initialised with the
			// application's popup-menu handler and the global settings before its menus are
			// merged.
			m_docFramePanel.setBorder(BorderFactory.createEtchedBorder());
			m_docFramePanel.init(app.getIShowPopupMenu(), gset);
			setTitle(doc);

			// attach doc listener 
			doc.addQueryDocumentListener(m_documentListener);

			// Merge menu item & tool item
			m_menuManager.mergeMenuDesc(m_docFramePanel.getSupportedMenu());
			m_menuManager.mergeToolBarDesc(m_docFramePanel.getSupportedToolBar());

			// The connection-directory setting is overridden only for the duration of
			// showDefaultView. For example, with the assistant enabled and a query document whose
			// path is null, newValue is true, so the setting is false while the default view opens
			// and is then set back to oldValue.
			boolean oldValue = gset.getShowConnectionDirWhenNewDoc();
			// A document counts as new only if it is a QueryDocument whose path is null or empty.
			boolean isnew = (doc instanceof QueryDocument) && 
				(doc.getDocumentPath() == null || doc.getDocumentPath().length() == 0);
			boolean newValue = gset.getUseQueryAssistant() && isnew;
			if (newValue)
			{
				gset.setShowConnectionDirWhenNewDoc(false);
			}
			
			// Gives the document panel the size of the area it replaces before its default view is
			// laid out.
			m_docFramePanel.setSize(m_nodocPanel.getSize());
			m_docFramePanel.showDefaultView();

			// The assistant is built only when the active view can receive screen configurations
			// and the new-document condition above holds.
			ViewPanel viewPanel = m_docFramePanel.getActiveViewPanel();
			if (viewPanel instanceof ScreenConfigListener &&
				newValue)
			{
				DefaultAssistantModel model = new DefaultAssistantModel();
				m_queryAssistant = new AssistantPanel(getQueryResource(), this, model);
				m_queryAssistant.addScreenConfigListener((ScreenConfigListener)viewPanel);
				// Both the view and this panel listen, so a configuration can update the view and
				// also switch the active view through showScreenConfig.
				m_queryAssistant.addScreenConfigListener(this);
			}

			gset.setShowConnectionDirWhenNewDoc(oldValue);

			// Swaps the centre component. The invalidate, validate and repaint calls below lay out
			// and redraw the new content.
			this.remove(m_nodocPanel);
			this.add(m_docFramePanel, "Center");
			
			this.invalidate();
			this.validate();
			this.repaint();
		}
		finally
		{
			setNormalCursor();
		}
		m_docFramePanel.onDocumentReady();
	}

	/**
	 * Requires that the document being closed is the one currently shown. The panel stays in
	 * m_docFramePanel until onClosedDocument, which must follow.
	 */
	public void onClosingDocument(QueryDocumentBase doc)
	{
		Debug.ASSERT(m_docFramePanel != null);

		Debug.ASSERT(doc != null);
		Debug.ASSERT(m_docFramePanel.getQueryDocument() == doc);

		this.remove(m_docFramePanel);
		this.add(m_nodocPanel, "Center");

		// Restores the plain application title.
		setTitle(null);

		// Detached here so that a later save of this document no longer changes the title of this
		// panel.
		doc.removeQueryDocumentListener(m_documentListener);

		// Removes the document panel's menu and toolbar entries that onCreatedDocument merged into
		// the shared menu manager.
		m_menuManager.removeMenuDesc(m_docFramePanel.getSupportedMenu());
		m_menuManager.removeToolBarDesc(m_docFramePanel.getSupportedToolBar());

		m_docFramePanel.onClosingDocument();
		if (doc instanceof QueryDocument)
		{
			// Update Embedded Search Tool
			SearchToolCommand.UnuseDocument();
		}
		
		// clear the assistant
		if (m_queryAssistant != null)
		{
			// The assistant only exists for some documents, hence the null check before closing
			// it.
			m_queryAssistant.closeAssistant();
			m_queryAssistant = null;
		}

		m_rootPane.grabFocus();
	}

	/**
	 * Completes the close begun in onClosingDocument. It sends a mouse-exited event to the
	 * heavyweight ancestor, then focus-gained, then focus-lost, so focus-lost is the last event
	 * that ancestor receives.
	 */
	public void onClosedDocument()
	{
		Component cpt = DialogUtilities.getHeavyWeightParent(this);
		if (cpt != null)
		{
			MouseEvent e = new MouseEvent(
							cpt, MouseEvent.MOUSE_EXITED, 0, 0, 0, 0, 0, false);
			FocusEvent lost = new FocusEvent(cpt, FocusEvent.FOCUS_LOST);
			FocusEvent gain = new FocusEvent(cpt, FocusEvent.FOCUS_GAINED);
			cpt.dispatchEvent(e);
			cpt.dispatchEvent(gain);
			cpt.dispatchEvent(lost);
		}

		// Clears the tracked focus component and the root pane's default button before the
		// document panel is released.
		CSTextComponentUtil.clearFocusComponent();
		m_rootPane.setDefaultButton(null);
		
		m_docFramePanel.onClosedDocument();
		// After this, getActiveDocumentFramePanel returns null and the precondition asserted in
		// onCreatedDocument holds again.
		m_docFramePanel = null;

		this.invalidate();
		this.validate();
		this.repaint();
	}


	/**
	 * Ignored when no document is shown. The special command must not be null, since equals is
	 * called on it. Commands other than the three handled ones only trigger the repaint.
	 */
	public void showScreenConfig(ScreenConfig config)
	{
		if (m_docFramePanel != null)
		{
			// Maps the assistant's special command to a view name: "QueryShowHide" selects
			// ViewQuery, "ShowReportView" selects ViewReport and "ShowCubeView" selects ViewOLAP.
			String sc = config.getSpecialCommand();
			if (sc.equals("QueryShowHide"))
			{
				m_docFramePanel.setActiveViewPanel("ViewQuery");
			}
			else if (sc.equals("ShowReportView"))
			{
				QueryDocumentBase docBase = m_docFramePanel.getQueryDocument();
				if (docBase instanceof QueryDocument)
				{
					// For a query document, the auto report format style command runs before the
					// report view is activated.
					new EditAutoReportFormatStyleCommand(m_queryResource, 
						(QueryDocument)docBase).actionPerformed(null);
				}
				m_docFramePanel.setActiveViewPanel("ViewReport");
			}
			else if (sc.equals("ShowCubeView"))
			{
				m_docFramePanel.setActiveViewPanel("ViewOLAP");
			}
			int width = getWidth();
			int height = getHeight();
			// Repaints the whole panel synchronously rather than queuing the repaint.
			paintImmediately(0,0,width,height);
		}
	}

	// Menu & ToolBar Support
	public MenuItemDescArray getSupportedMenu()
	{
		// The menus are built on the first call only, and later calls return the same cached
		// array. The top-level order is File, Favorites, Tools, Help, and the first call also
		// registers this panel with the history and favorites models.
		if (m_menuDescArray == null)
		{
			QueryApplication app = QueryApplication.GetApp();
			QueryResource res = getQueryResource();

			m_menuDescArray = new DefaultMenuItemDescArray();

			DefaultMenuDesc fileMenuDesc = new DefaultMenuDesc("Menu.File",  MenuDesc.FILE_MERGE_ORDER);
			m_menuDescArray.add(fileMenuDesc);

			/////// file -> new
			FileOpenCommandState localFileAccessCmdState;
			// This state object is shared by File New and, in standalone mode, wrapped by the
			// local open item.
			localFileAccessCmdState = new FileOpenCommandState();
			fileMenuDesc.add(new DefaultMenuItemDesc("FileNew", 
				  FileNewCommandAction.class,
				  localFileAccessCmdState,
				  MenuItemDesc.MO_FILE_NEW));
			/////// file -> open
			if(!app.isStandalone())
			{
				// When not standalone, Open becomes a submenu: a network open item, plus a local
				// open item whose state wraps the network item's state.
				DefaultMenuDesc fileopenDesc = new DefaultMenuDesc("FileOpenSubmenu", MenuItemDesc.MO_FILE_OPEN);

				FileOpenCommandState netFileAccessCmdState;
				netFileAccessCmdState = new FileOpenCommandState();
				fileopenDesc.add(new DefaultMenuItemDesc("FileOpen", 
					  FileOpenCommandAction.class,
					  netFileAccessCmdState));

				fileopenDesc.add(new DefaultMenuItemDesc("FileOpenLocal", 
					  FileOpenLocalCommandAction.class,
					  new CanAccessFileCommandState(netFileAccessCmdState)
					  ));
				fileMenuDesc.add(fileopenDesc);
			}
			else
			{
				// In standalone mode there is a single Open item that runs the local open action,
				// with its state wrapped in a file-access check.
				CanAccessFileCommandState canAcessFileState = new CanAccessFileCommandState(localFileAccessCmdState);
				fileMenuDesc.add(new DefaultMenuItemDesc(
						new DefaultCommand(
							res, "FileOpenStandalone", res.getIcon("FileOpen"), 
							FileOpenLocalCommandAction.class,
							canAcessFileState),
							MenuItemDesc.MO_FILE_OPEN));
			}
			/////// file -> close
			fileMenuDesc.add(new DefaultMenuItemDesc("FileClose", 
				  FileCloseCommandAction.class,
				  new FileOpenedCmdState(),
				  MenuItemDesc.MO_FILE_CLOSE
				  ));
			fileMenuDesc.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_FILE_SEP_1));
			/////// file -> save
			fileMenuDesc.add(new DefaultMenuItemDesc("FileSave", 
				  FileSaveCommandAction.class,
				  new FileOpenedCmdState(),
				  MenuItemDesc.MO_FILE_SAVE
				  ));
			// Save As follows the same pattern as Open: a network and local submenu, or a single
			// local item in standalone mode.
			if(!app.isStandalone())
			{
				/////// file -> save as
			  DefaultMenuDesc saveasdesc = new DefaultMenuDesc("FileSaveAsSubmenu", MenuItemDesc.MO_FILE_SAVE_AS);
			  FileOpenedCmdState localFileSaveAccessCmdState = new FileOpenedCmdState();
			  saveasdesc.add(new DefaultMenuItemDesc("FileSaveAs", 
							  FileSaveAsCommandAction.class,
							  localFileSaveAccessCmdState));
			  saveasdesc.add(new DefaultMenuItemDesc("FileSaveAsLocal", 
							  FileSaveAsLocalCommandAction.class,
							  new CanAccessFileCommandState(localFileSaveAccessCmdState)));
			  fileMenuDesc.add(saveasdesc);
			}
			else
			{
				FileOpenedCmdState saveAsState = new FileOpenedCmdState();
				CanAccessFileCommandState canAcessFileState = new CanAccessFileCommandState(saveAsState);
				/////// file -> save as
				fileMenuDesc.add(new DefaultMenuItemDesc(
							new DefaultCommand(
								res, "FileSaveAsStandalone", res.getIcon("FileSaveAs"), 
								FileSaveAsLocalCommandAction.class,
								canAcessFileState),
								MenuItemDesc.MO_FILE_SAVE_AS
								));
			}
			fileMenuDesc.add(new DefaultMenuItemDesc(
					new FileSaveWithDataCommand(res, "FileSaveDataWithDoc"),
					MenuItemDesc.MO_FILE_SAVE_WITH_DATA_RPT_QRY
					));
			fileMenuDesc.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_FILE_SEP_4));
			/////// file logoff
			fileMenuDesc.add(DefaultMenuItemDesc.SeparatorDesc);

			fileMenuDesc.add(new DefaultMenuItemDesc(
				new FileLogonCommand(res, "FileLogon"),
				MenuItemDesc.MO_FILE_LOGON
				));

			//add the file-> recent history 
			m_histModel = QueryApplication.GetApp().getHistoryModel();
			// History items are rebuilt in onFavoriteChange whenever this model reports a change.
			m_histModel.addFavoriteChangeListener(this);
			// Passing -1 appends at the end of the File menu. The separator after the history is
			// added only if at least one history document was added.
			if (addRecentHistoryMenu(fileMenuDesc, -1))
			{
				fileMenuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
			}
			
			// The Exit item is left out when running in a browser.
			if (!app.isRunningInBrowser())
			{
				// user exit
				fileMenuDesc.add(new DefaultMenuItemDesc("FileExit", 
				  FileExitCommandAction.class,
				  MenuItemDesc.MO_FILE_EXIT
				  ));
			}
			///////////////////////////////////////////////////////////
			m_mainFavoriteMenu = new DefaultMenuDesc("Menu.Favorites",  MenuDesc.FAVORITES_MERGE_ORDER);
			// The Favorites menu is always added, but it is filled only when a favorites model
			// exists.
			m_menuDescArray.add(m_mainFavoriteMenu);
			m_favModel = QueryApplication.GetApp().getFavoriteModel();
			if (m_favModel != null)
			{
				m_favModel.addFavoriteChangeListener(this);
				setupFavoriteMenu(m_favModel, m_mainFavoriteMenu);
			}
						
			///////////////////////////////////////////////////////////
			DefaultMenuDesc toolsMenuDesc = new DefaultMenuDesc(
				getQueryResource(), "Menu.Tools",  MenuDesc.TOOLS_MERGE_ORDER);
			m_menuDescArray.add(toolsMenuDesc);
			// The Options item lives in the Tools menu.
			FileOptionsCommand options = new FileOptionsCommand(res, "FileOptions", this);
			toolsMenuDesc.add(new DefaultMenuItemDesc(options,
						  MenuItemDesc.MO_TOOLS_OPTIONS));

			///////////////////////////////////////////////////////////
			DefaultMenuDesc helpMenuDesc = new DefaultMenuDesc("Menu.Help",  MenuDesc.HELP_MERGE_ORDER);
			// The Help menu holds contents, a submenu of web pages, the welcome dialog and the
			// about dialog.
			m_menuDescArray.add(helpMenuDesc);
			helpMenuDesc.add(new DefaultMenuItemDesc(
					new ShowHelpWebPageCommand(res, "HelpContents", "HelpContents.url", "default.htm")));
			helpMenuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
			// Add IMG Web menu
			DefaultMenuDesc helpWebDesc = new DefaultMenuDesc("HelpWeb", 10);
			helpWebDesc.add(new DefaultMenuItemDesc(new ShowWebPageCommand(res, "HelpWebCommunity", "HelpWebCommunity.url")));
			helpWebDesc.add(new DefaultMenuItemDesc(new ShowWebPageCommand(res, "HelpWebMoreSamples", "HelpWebMoreSamples.url")));
			helpWebDesc.add(new DefaultMenuItemDesc(new ShowWebPageCommand(res, "HelpWebSendFeedback", "HelpWebSendFeedback.url")));
			helpWebDesc.add(new DefaultMenuItemDesc(new ShowWebPageCommand(res, "HelpWebProductUpdates", "HelpWebProductUpdates.url")));
			helpWebDesc.add(new DefaultMenuItemDesc(new ShowWebPageCommand(res, "HelpWebContactTS", "HelpWebContactTS.url")));
			helpWebDesc.add(new DefaultMenuItemDesc(new ShowWebPageCommand(res, "HelpWebRegistration", "HelpWebRegistration.url")));
			helpWebDesc.add(new DefaultMenuItemDesc(new ShowWebPageCommand(res, "HelpWebHomePage", "HelpWebHomePage.url")));
			helpMenuDesc.add(helpWebDesc);
			// Add Welcome IMG page.
			helpMenuDesc.add(new DefaultMenuItemDesc(new ShowWelcomeDlgCommand(res, "HelpWelcome")));
			// Add About IMG Dialog
			helpMenuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
			helpMenuDesc.add(new DefaultMenuItemDesc(new ShowAboutDlgCommand(res, "HelpAbout")));
		}

		return m_menuDescArray;
	}

	public MenuItemDescArray getSupportedToolBar()
	{
		// Unlike getSupportedMenu, this builds a new array with fresh state objects on every call.
		// It holds three buttons, New, Open and Save, and Open is chosen the same way as in the
		// File menu.
		DefaultMenuItemDescArray array = new DefaultMenuItemDescArray();
		//File New Tool button
		QueryApplication app = QueryApplication.GetApp();
		QueryResource res = getQueryResource();

		array.add(new DefaultMenuItemDesc("FileNew", 
				  FileNewCommandAction.class,
				  new FileOpenCommandState()
				  ));
		//File open toolbar button
		if(!app.isStandalone())
		{
			array.add(new DefaultMenuItemDesc("FileOpen", 
				  FileOpenCommandAction.class,
				  new FileOpenCommandState()));
		}
		else
		{
			FileOpenCommandState fileOpenCmdState = new FileOpenCommandState();

			array.add(new DefaultMenuItemDesc(
					new DefaultCommand(
						res, "FileOpenStandalone", res.getIcon("FileOpen"), 
						FileOpenLocalCommandAction.class,
						new CanAccessFileCommandState(fileOpenCmdState)
						)));
		}
		//file save toolbar button
		array.add(new DefaultMenuItemDesc("FileSave", 
			  FileSaveCommandAction.class,
			  new FileOpenedCmdState()));

		return array;
	}

	public MenuItemDescArray getSupportedPopupMenu(Component child, Point p)
	{
		// This panel contributes no popup menu for any child or point.
		return null;
	}

	public void onFavoriteChange(FavoriteChangeEvent e)
	{
		// Favorites changes rebuild the whole Favorites menu: it is removed from the manager,
		// refilled in place, and merged back through a one-entry wrapper array holding the same
		// description object.
		if (e.getSource() ==  m_favModel)
		{
			MenuItemDescArray menuArray = new DefaultMenuItemDescArray();
			menuArray.add(m_mainFavoriteMenu);
			m_menuManager.removeMenuDesc(menuArray);

			setupFavoriteMenu(m_favModel, m_mainFavoriteMenu);
			m_menuManager.mergeMenuDesc(menuArray);
		}
		else if (e.getSource() == m_histModel)
		{
			// recent history merge.
			if (m_menuDescArray.getMenuItemCount() > 0)
			{
				// The first cached entry is taken as the File menu. It is removed, stripped of
				// history items, given the current history at the same position, and merged again.
				MenuItemDesc item = m_menuDescArray.getMenuItem(0);
				if (item instanceof DefaultMenuDesc)
				{
					MenuItemDescArray menuArray = new DefaultMenuItemDescArray();
					menuArray.add(item);
					m_menuManager.removeMenuDesc(menuArray);

					int pos = removeRecentHistoryMenu((DefaultMenuDesc)item);
					addRecentHistoryMenu((DefaultMenuDesc)item, pos);
					
					m_menuManager.mergeMenuDesc(menuArray);
				}
			}
		}	
	}

	/**
	 * Clears the description, then adds Add, Organize and a separator, each top-level folder and
	 * document, a separator only if the filter returned any entries, and finally the web browse
	 * item. A null model leaves only the fixed items.
	 */
	protected void setupFavoriteMenu(FavoriteModel favs, DefaultMenuDesc desc)
	{
		desc.removeAll();

		desc.add(new DefaultMenuItemDesc(new FavoriteAddCommand(getQueryResource(), this, QueryApplication.GetApp())));
		desc.add(new DefaultMenuItemDesc(new FavoriteOrganizeCommand(getQueryResource(), this, QueryApplication.GetApp())));
		desc.add(DefaultMenuItemDesc.SeparatorDesc);
		
		boolean hasItem = false;
		if (favs != null)
		{
			FavoriteFolder root = favs.getRootFavorite();
			Favorite[] docsfols = favs.filterFavorites(root, FavoriteModel.FILTER_WITH_FOLDERS | FavoriteModel.FILTER_DOCUMENT);
			for (int i = 0; i < docsfols.length; i++)
			{
				addFavoriteMenu(desc, favs, docsfols[i]);
				hasItem = true;
			}
		}
		
		if (hasItem)
		{
			desc.add(DefaultMenuItemDesc.SeparatorDesc);
		}
		desc.add(new DefaultMenuItemDesc(new ShowWebPageCommand(getQueryResource(), "BrowseFavoriteOnWeb", "BrowseFavoriteOnWeb.url")));
	}

	/**
	 * Recursive: a folder becomes a submenu only if its filtered contents are non-empty, and a
	 * document becomes an open command. An entry with a null name is skipped together with all of
	 * its contents.
	 */
	protected void addFavoriteMenu(DefaultMenuDesc desc, FavoriteModel model, Favorite fav)
	{
		if (fav.getName() == null)
		{
			return;
		}

		// add all by default
		if (fav instanceof FavoriteFolder)
		{
			FavoriteFolder fol = (FavoriteFolder)fav;
			Favorite[] lst = model.filterFavorites(fol, FavoriteModel.FILTER_WITH_FOLDERS | FavoriteModel.FILTER_DOCUMENT);
			if (lst.length > 0)
			{
				DefaultMenuDesc fdesc = new DefaultMenuDesc(
						getFavoriteResource(), fav.getName(), 10);
				desc.add(fdesc);
				for(int i = 0; i < lst.length; i++)
				{
					addFavoriteMenu(fdesc, model, lst[i]);
				}
			}
		}
		else if (fav instanceof FavoriteDocument)
		{
			FavoriteDocument doc = (FavoriteDocument)fav;
			desc.add(new DefaultMenuItemDesc(new FavoriteDocumentOpenCommand(getQueryResource(), doc)));
		}
	}

	/**
	 * Created on first use and reused on later calls.
	 */
	protected QueryResource getFavoriteResource()
	{
		if (m_FavoriteQueryResource == null)
		{
			m_FavoriteQueryResource = new FavoriteDocOpenQueryResource(getQueryResource());
		}
		return m_FavoriteQueryResource;
	}

	/**
	 * With lastSep < 0 the separator and items are appended. Otherwise they are inserted starting
	 * at lastSep, which advances after each insert to keep the history order. For example, lastSep
	 * 12 puts the separator at 12 and the history documents at 13, 14 and so on. The method
	 * returns whether any history document was added.
	 */
	protected boolean addRecentHistoryMenu(DefaultMenuDesc desc, int lastSep)
	{
		if (lastSep >= 0)
		{
			desc.insertAt(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_FILE_SEP_5), lastSep);
			lastSep ++;
		}
		else
		{
			desc.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_FILE_SEP_5));
		}
		
		boolean hasItem = false;
		if (m_histModel != null)
		{
			FavoriteFolder root = m_histModel.getRootFavorite();
			int count = root.getFavoritesCount();
			for (int i = 0; i < count; i++)
			{
				Favorite fav = root.getFavorite(i);
				if (fav instanceof FavoriteDocument)
				{
					// Only document entries are added, and each is given its position i + 1 in the
					// root folder, so the numbering counts any non-document entries as well.
					DefaultMenuItemDesc mi = new DefaultMenuItemDesc(
											new FavoriteDocumentOpenCommand(
												getQueryResource(), (FavoriteDocument)fav, i + 1), 
												MenuItemDesc.MO_FILE_RECENT_FILES);
					if (lastSep >= 0)
					{
						desc.insertAt(mi, lastSep);
						lastSep ++;
					}
					else
					{
						desc.add(mi);
					}
					hasItem = true;
				}
			}
		}
		return hasItem;
	}

	/**
	 * Scans from the end so that removeAt does not shift indices still to be visited. Every
	 * open-favorite item is removed and lastSep ends at the smallest removed index. If none are
	 * removed, lastSep is the last item whose command is null, or -1 if there is none. For
	 * example, with history items at 12 and 13 and a null-command item at 14, it returns 12.
	 */
	protected int removeRecentHistoryMenu(DefaultMenuDesc desc)
	{
		int lastSep = -1;
		int count = desc.getMenuItemCount();
		for (int i = count - 1; i >= 0; i--)
		{
			Command cmd = desc.getMenuItem(i).getCommand();
			// remove the FavoriteDocumentOpenCommand part
			if (cmd instanceof FavoriteDocumentOpenCommand)
			{
				desc.removeAt(i);
				lastSep = i;
			}
			// check the separator.
			else if (cmd == null)
			{
				if (lastSep < 0)
				{
					lastSep = i;
				}
			}
		}
		return lastSep;
	}
	
	/**
	 * Needs getSupportedMenu to have run. The item is taken out of the cached array, and the
	 * manager is asked to remove it through a temporary File menu description holding only that
	 * item. Nothing happens if no FileLogon item exists.
	 */
	public void removeLogonMenuItem()
	{
		MenuItemDesc item = m_menuDescArray.removeByCommandID("FileLogon");
		if (item != null)
		{
			MenuItemDescArray array = new DefaultMenuItemDescArray();
			DefaultMenuDesc fileDesc = new DefaultMenuDesc("Menu.File", MenuDesc.FILE_MERGE_ORDER);
			fileDesc.add(item);
			array.add(fileDesc);
			m_menuManager.removeMenuDesc(array);
		}
	}

	/**
	 * Each call adds another component to the wait set. setNormalCursor restores every component
	 * added so far, not only the last one.
	 */
	public void setWaitCursor(Component cmp)
	{
		m_waitingPanes.makeWait(cmp);
	}

	public void setNormalCursor()
	{
		m_waitingPanes.restoreAll();
	}

	public boolean isShowingWaitCursor()
	{
		return m_waitingPanes.getWaitingState();
	}
}
