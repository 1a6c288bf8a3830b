/*
 * Hosts the views of one query document as bottom-placed tabs and keeps the main menu and toolbar
 * in step with the selected tab. The owner calls init to build the tabs: three views for a
 * QueryDocument, one cube view for a QueryCubeViewDocument. It then calls showDefaultView and
 * onDocumentReady, and at the end onClosingDocument followed by onClosedDocument. A tab change
 * goes through the change listener into onTabChanged. That method lets the document veto the
 * switch, deactivates the old view, activates the new one and swaps their menu and toolbar
 * descriptors in the menu manager. The panel's own menu and toolbar descriptors are built on first
 * request and cached.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryCubeViewDocument;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.EditTableConnectionInfoCommand;
import com.valvovel.img.query.client.ui.command.FileDocumentOptionsCommand;
import com.valvovel.img.query.client.ui.command.NotSupportedCommandAction;
import com.valvovel.img.query.client.ui.command.NotSupportedCommandState;
import com.valvovel.img.query.client.ui.command.SelectAllCommand;
import com.valvovel.img.query.client.ui.command.ShowLongFieldNameCommand;
import com.valvovel.img.query.client.ui.command.SummaryInfoCommand;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;

public class DocumentFramePanel extends JPanel
       implements MenuSupport
{
	// Public constants
	public static final String VIEW_QUERY = "ViewQuery";	// ID
	/**
	 * These IDs are matched against view panel names by setActiveViewPanel, serve as
	 * ViewSwitchPanelCommand IDs, and map to option bits through viewNameToDocOptions.
	 */
	public static final String VIEW_REPORT = "ViewReport";	// ID
	public static final String VIEW_OLAP = "ViewOLAP";		// ID
	
	// Protected state
	protected QueryDocumentBase m_queryDocument;		// The document whose views are represented in this panel and which owns this panel. Mutable because may become null.
	protected QueryResource m_queryResource;			// Our UI resources
	protected MainMenuManager m_menuManager;
	protected JTabbedPane m_tabbedPane;
	/**
	 * The view last activated by onTabChanged; it stays unchanged when a view change is rejected.
	 */
	protected ViewPanel m_currViewPanel;
	/**
	 * Built lazily by getSupportedMenu, then emptied and dropped in onClosedDocument.
	 */
	protected MenuItemDescArray m_menuDescArray;
	/**
	 * Built once by getSupportedToolBar and reused on later calls.
	 */
	protected DefaultMenuItemDescArray m_toolBarDescArray;
	/**
	 * Kept so that onClosedDocument can detach exactly this listener.
	 */
	protected ChangeListener m_changeListener;

	/** Constructor
	 *
	 */
	public DocumentFramePanel(QueryResource queryResource, MainMenuManager menuManager, QueryDocumentBase document)
	{
		// queryResource must be non-null, since it is dereferenced here before any field is set.
		setFont(queryResource.getDefaultFont());

		setLayout(new BorderLayout());

		m_queryResource = queryResource;
		m_queryDocument = document;
		m_menuManager = menuManager;
	}
	
	/** Finalizer
	 *
	 */
	public void finalize() {
		Debug.TRACE_FINALIZE(this);
	}
	
	/** Initialize, basically
	 *
	 */
	public void init(IShowPopupMenu onPopupMenuListener, IGlobalSetting setting)
	{
		// Call at most once: createViews asserts that no tabbed pane exists yet.
		createViews(onPopupMenuListener, setting);
	}
	
	protected final QueryResource getQueryResource()
	{
		return m_queryResource;
	}

	public final QueryDocumentBase getQueryDocument()
	{
		return m_queryDocument;
	}
	
	/** Return the currently visible ViewPanel
	 *
	 */
	public ViewPanel getActiveViewPanel()
	{
		// Before init and after onClosedDocument there is no pane, so null is returned.
		if (m_tabbedPane != null) {
			return (ViewPanel) m_tabbedPane.getSelectedComponent();
		}
		return null;
	}
	
	/** Set the visible view panel
	 *
	 */
	public void setActiveViewPanel(String viewID)
	{
		if (m_tabbedPane != null)
		{
			// Tabs are matched by component name; if none matches, the selection is left as it
			// was. A new selection fires the change listener and so runs onTabChanged.
			int n = m_tabbedPane.getTabCount();
			for (int i = 0; i < n; ++i)
			{
				ViewPanel panel = (ViewPanel) m_tabbedPane.getComponentAt(i);
				if (viewID.equals(panel.getName()))
				{
					m_tabbedPane.setSelectedIndex(i);
					break;
				}
			}
		}
	}
	
	/** Convert a view command ID to a document option value
	 *
	 */
	public int viewNameToDocOptions(String viewName)
	{
		// Bit values mirror docOptionsToViewName: query 1, OLAP 2, report 4, and any other name
		// gives 0. viewName must be non-null because equals is called on it.
		if (viewName.equals(VIEW_QUERY))
			return 1;
		else if (viewName.equals(VIEW_REPORT))
			return 4;
		else if (viewName.equals(VIEW_OLAP))
			return 2;
		else
			return 0;
	}
	
	/** Convert a document option value to a view command ID
	 *
	 */
	public String docOptionsToViewName(int options)
	{
		// The report bit wins over the OLAP bit. For example, options 6 gives 6&4 = 4, so the
		// result is VIEW_REPORT. Options with neither bit set, such as 1 or 0, give VIEW_QUERY.
		if ((options & 4) != 0)
			return VIEW_REPORT;
		else if ((options & 2) != 0)
			return VIEW_OLAP;
		else
			return VIEW_QUERY;
	}
	
	
	/** Create view panels, including main content panel with document
	 *
	 */
	protected void createViews(final IShowPopupMenu onPopupMenuListener, IGlobalSetting setting)
	{
		// Create ViewPanels
		Debug.ASSERT(m_tabbedPane == null);
		// The document is expected to be one of the two types handled below, so that viewPanels is
		// set before the loop reads it.
		ViewPanel[] viewPanels = null;
		QueryApplication myApp = QueryApplication.GetApp();
		try
		{
			// The wait cursor covers panel construction, and the finally block restores it even if
			// a view constructor throws.
			myApp.setWaitCursor();

			if (m_queryDocument instanceof QueryDocument)
			{
				QueryDocument mDocument = (QueryDocument) m_queryDocument;
				QueryResource resource = getQueryResource();
				// Tab order follows this array: query design, report, OLAP.
				viewPanels = new ViewPanel[] {
					new QueryDesignViewPanel(resource, mDocument, onPopupMenuListener, setting),
					new ReportViewPanel(resource, mDocument, setting),
					new OLAPViewPanel(resource, mDocument, onPopupMenuListener, setting)
				};
			}
			else if (m_queryDocument instanceof QueryCubeViewDocument)
			{
				QueryCubeViewDocument mDocument = (QueryCubeViewDocument) m_queryDocument;
				QueryResource resource = getQueryResource();
				viewPanels = new ViewPanel[] {
					new CubeViewPanel(resource, mDocument)
				};
			}

			// Set up tabbed pane
			m_tabbedPane = new JTabbedPane();
			m_tabbedPane.setTabPlacement(JTabbedPane.BOTTOM);
			add(m_tabbedPane, BorderLayout.CENTER);

			for (int i = 0; i < viewPanels.length; i++)
			{
				ViewPanel panel = viewPanels[i];
				m_tabbedPane.addTab(panel.getTitle(), null, panel);
			}
		}
		finally
		{
			myApp.setNormalCursor();
		}

		// Change tab - event listener
		m_changeListener = new ChangeListener()
		{
			public void stateChanged(ChangeEvent e) {
				// Only the selected tab's component is made opaque, and every other tab is set
				// non-opaque.
				int index = m_tabbedPane.getSelectedIndex();
				int count = m_tabbedPane.getTabCount();
				for (int i = 0; i < count; ++i)
				{
					Component component = m_tabbedPane.getComponentAt(i);
					if (component instanceof JComponent) {
						((JComponent) component).setOpaque(i == index);
					}
				}
				onTabChanged(m_tabbedPane.getSelectedIndex());
			}
		};
		// The listener is attached only after all tabs are added, so the automatic selection of
		// the first tab never reaches onTabChanged; showDefaultView makes that first call.
		m_tabbedPane.addChangeListener(m_changeListener);
	}
	
	/** Show the default view panel
	 *
	 */
	public void showDefaultView()
	{
		if (m_tabbedPane != null)
		{
			String viewName;
			if (m_queryDocument instanceof QueryDocument) {
				// The view comes from the data document's option bits; for example, options 4
				// picks VIEW_REPORT.
				viewName = docOptionsToViewName(((QueryDocument) m_queryDocument).getDataDocument().getOptions());
			} else {
				// A cube document has a single tab; if its name differs from this ID, that tab
				// simply stays selected.
				viewName = "ViewCube";
			}
			setActiveViewPanel(viewName);
			
			// Called directly because selecting the already-selected tab fires no change event. If
			// an event did fire, this second call returns early, since the panel is already
			// current.
			onTabChanged(m_tabbedPane.getSelectedIndex());
		}
	}
	
	/** Notify when the document is ready
	 *
	 */
	public void onDocumentReady()
	{
		// Pass along notification to tabs
		if (m_tabbedPane != null)
		{
			// Every tab is notified, not just the visible one.
			int count = m_tabbedPane.getTabCount();
			for (int i = 0; i < count; ++i)
			{
				((ViewPanel)m_tabbedPane.getComponentAt(i)).onDocumentReady();
			}
		}
	}
	
	/** Called when closing document
	 *
	 */
	public void onClosingDocument()
	{
		// Clear the selectable of the select-all command
		SelectAllCommand cmd = SelectAllCommand.getSelectAllCommand();
		if (cmd != null) cmd.setSelectable(null);
		
		if (m_tabbedPane != null)
		{
			// Passing -1 deactivates the current view and removes its menu and toolbar while the
			// document is still set. onViewChange is skipped because there is no new view.
			if (m_currViewPanel != null)
				onTabChanged(-1);

			// Pass along notification to tabs
			int count = m_tabbedPane.getTabCount();
			for (int i = 0; i < count; ++i)
				((ViewPanel)m_tabbedPane.getComponentAt(i)).onClosingDocument();
		}

		// From here getQueryDocument returns null, so later onTabChanged calls skip document
		// notifications.
		m_queryDocument = null;
	}
	
	/** Called when we are really closed
	 *
	 */
	public void onClosedDocument()
	{
		// Pass along to tabs, then remove the tabbed pane
		if (m_tabbedPane != null)
		{
			int count = m_tabbedPane.getTabCount();
			for (int i = 0; i < count; ++i)
				((ViewPanel)m_tabbedPane.getComponentAt(i)).onClosedDocument();

			// The listener is detached before the menu manager is cleared below, because
			// onTabChanged needs that manager. onClosingDocument should run first, since only it
			// deactivates the current view and unmerges its menus.
			m_tabbedPane.removeChangeListener(m_changeListener);

			remove(m_tabbedPane);
			m_tabbedPane = null;
		}
		
		m_currViewPanel = null;
		m_menuManager = null;
		if (m_menuDescArray != null) {
			m_menuDescArray.removeAll();
			m_menuDescArray = null;
		}
		m_queryDocument = null;
		m_queryResource = null;
	}

	/** Tab indices changed
	 *
	 */
	void onTabChanged(int newTabIndex)
	{
		QueryApplication myApp = QueryApplication.GetApp();
		myApp.setWaitCursor();
		try
		{
			ViewPanel newViewPanel;
			ViewPanel oldViewPanel = m_currViewPanel;

			// Reads the pane's child at that index, which lines up with the tab index because tabs
			// are only added in order by createViews.
			if (m_tabbedPane != null && newTabIndex >= 0)
				newViewPanel = (ViewPanel) m_tabbedPane.getComponent(newTabIndex);
			else
				newViewPanel = null;
			// Returning when the view is unchanged makes repeated calls harmless, and the finally
			// block still restores the cursor.
			if (oldViewPanel == newViewPanel) return;

			try
			{
				// The document can veto a switch by throwing ViewChangeException; it is only asked
				// when both an old and a new view exist.
				if (oldViewPanel != null && newViewPanel != null && getQueryDocument() != null) {
					getQueryDocument().onViewChange(oldViewPanel, newViewPanel);
				}
				if (oldViewPanel != null) {
					oldViewPanel.onDeactivate();
				}
				if (newViewPanel != null) {
					newViewPanel.onActivate();
				}
			}
			catch (ViewChangeException e)
			{
				// If failed, then time to reset the tabs
				if (oldViewPanel != null) {
					// Reselecting the old tab fires the listener again. That call finds the old
					// panel still current and returns at once.
					setActiveViewPanel(oldViewPanel.getName());
				}
				getQueryDocument().getErrorReporter().reportError(e);
				return;
			}
			// The current view is recorded only after the switch has succeeded.
			m_currViewPanel = newViewPanel;

			// Remove old menu, add new menu
			if (oldViewPanel != null)
			{
				// The old view's descriptors are removed before the new ones are merged. This
				// needs m_menuManager, so it must happen before onClosedDocument clears it.
				m_menuManager.removeMenuDesc(oldViewPanel.getSupportedMenu());
				m_menuManager.removeToolBarDesc(oldViewPanel.getSupportedToolBar());
			}
			if (m_currViewPanel != null)
			{
				m_menuManager.mergeMenuDesc(m_currViewPanel.getSupportedMenu());
				m_menuManager.mergeToolBarDesc(m_currViewPanel.getSupportedToolBar());
			}

			// Notify document
			if (getQueryDocument() != null) {
				// Document listeners are told only after the menus have been swapped.
				getQueryDocument().fireOnViewChanged();
			}
		}
		finally
		{
			myApp.setNormalCursor();
		}
	}
	
	//
	// - - - - - - MenuSupport implementation - - - - -
	//
	public MenuItemDescArray getSupportedMenu()
	{
		if (m_menuDescArray == null)
			createMenuDescArray();
		return m_menuDescArray;
	}
	
	public MenuItemDescArray getSupportedToolBar()
	{
		if (m_toolBarDescArray != null)
			return m_toolBarDescArray;

		m_toolBarDescArray = new DefaultMenuItemDescArray();
		// A standard-toolbar separator comes first, followed by three placeholder items whose
		// action and state are the not-supported classes.
		m_toolBarDescArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(m_queryResource, QueryToolBarArea.STANDARD_TOOLBAR)));
		m_toolBarDescArray.add(new DefaultMenuItemDesc(
			"FilePrint",
			NotSupportedCommandAction.class,
			new NotSupportedCommandState())
		);
		m_toolBarDescArray.add(new DefaultMenuItemDesc("RowsetRefetch",
			NotSupportedCommandAction.class,
			new NotSupportedCommandState())
		);
		m_toolBarDescArray.add(new DefaultMenuItemDesc("RowsetRefresh",
			NotSupportedCommandAction.class,
			new NotSupportedCommandState())
		);
		return m_toolBarDescArray;
	}
	
	public MenuItemDescArray getSupportedPopupMenu(Component component, Point point)
	{
		// This panel contributes no popup menu.
		return null;
	}
	
	// - - - - Supporting methods - - - -
	/** Create initial menudescs for the top level menu (only)
	 *
	 */
	protected void createMenuDescArray()
	{
		// Reached only through getSupportedMenu, once per cached array.
		Debug.ASSERT(m_menuDescArray == null);
		m_menuDescArray = new DefaultMenuItemDescArray();

		// MENU: File
		DefaultMenuDesc mFile = new DefaultMenuDesc(m_queryResource, "Menu.File", MenuDesc.FILE_MERGE_ORDER);
		m_menuDescArray.add(mFile);
		// The merge-order constants position each separator and item within the merged File menu.
		mFile.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_FILE_SEP_2));
		mFile.add(new DefaultMenuItemDesc("FilePrint", NotSupportedCommandAction.class, new NotSupportedCommandState(), MenuItemDesc.MO_FILE_PRINT_RPT_CUB));
		mFile.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_FILE_SEP_3));
		// FileProperties
		if (m_queryDocument instanceof QueryDocument)
			mFile.add(new DefaultMenuItemDesc(new SummaryInfoCommand(m_queryResource, (QueryDocument) m_queryDocument), MenuItemDesc.MO_FILE_SUMMARY_INFO_RPT_QRY));
		mFile.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_FILE_SEP_4));
		
		// MENU: Edit
		DefaultMenuDesc mEdit = new DefaultMenuDesc(m_queryResource, "Menu.Edit", MenuDesc.EDIT_MERGE_ORDER);
		m_menuDescArray.add(mEdit);

		// MENU: Tools
		DefaultMenuDesc mTools = new DefaultMenuDesc(m_queryResource, "Menu.Tools", MenuDesc.TOOLS_MERGE_ORDER);
		m_menuDescArray.add(mTools);

		
		if (m_queryDocument instanceof QueryDocument)
		{
			QueryDocument mDocument = (QueryDocument)m_queryDocument;
			
			// MENU: View
			DefaultMenuDesc mView = new DefaultMenuDesc("Menu.View", MenuDesc.VIEW_MERGE_ORDER);
			m_menuDescArray.add(mView);
			// Each switch command's checked state comes from ViewSwitchPanelCommand.isSelected.
			mView.add(new DefaultMenuItemDesc(new ViewSwitchPanelCommand(VIEW_QUERY)));
			mView.add(new DefaultMenuItemDesc(new ViewSwitchPanelCommand(VIEW_REPORT)));
			mView.add(new DefaultMenuItemDesc(new ViewSwitchPanelCommand(VIEW_OLAP)));
			mView.add(DefaultMenuItemDesc.SeparatorDesc);
			mView.add(new DefaultMenuItemDesc(new ShowLongFieldNameCommand(getQueryResource(),
					"ViewLongFieldName", mDocument.getDocumentSettings())));
			
			// MENU> Tools
			mTools.add(
				new DefaultMenuItemDesc(new FileDocumentOptionsCommand(m_queryResource, "ToolsOptions", this, mDocument), MenuItemDesc.MO_TOOLS_OPTIONS)
			);
			
			// MENU: Data
			DefaultMenuDesc mData = new DefaultMenuDesc(m_queryResource, "Menu.Data", MenuDesc.DATA_MERGE_ORDER);
			m_menuDescArray.add(mData);
			mData.add(new DefaultMenuItemDesc(
				new EditTableConnectionInfoCommand(m_queryResource, "DataDataServer", this, mDocument.getDataDocument().getDatabase(), mDocument.getDataDefController(), mDocument.getErrorReporter()), MenuItemDesc.MO_DATA_DATASERVER));
		}
		else
		{
			// Cube documents get a Tools Options placeholder that uses the not-supported action.
			mTools.add(new DefaultMenuItemDesc("ToolsOptions",
				NotSupportedCommandAction.class,
				new NotSupportedCommandState(),
				MenuItemDesc.MO_TOOLS_OPTIONS)
			);
		}
	}
	
	/** Command to switch view panels of the document
	 *
	 */
	class ViewSwitchPanelCommand extends AbstractCommand
	{
		public ViewSwitchPanelCommand(String id)
		{
			super(id);
		}
		
		public void actionPerformed(ActionEvent e)
		{
			// The command ID is one of the view constants, which setActiveViewPanel matches
			// against panel names.
			setActiveViewPanel(getID());
		}
		
		public boolean isSelected(String id)
		{
			// Selection compares against the active panel's view command ID rather than its name,
			// and is false when no tab exists.
			ViewPanel panel = getActiveViewPanel();
			if (panel != null)
				return id.equals(panel.getViewCommandId());
			else
				return false;
		}
	}

}
