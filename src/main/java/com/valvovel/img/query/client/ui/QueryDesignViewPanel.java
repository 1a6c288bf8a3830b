package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.lib.awt.PaneSeparator;
import com.valvovel.img.query.client.linking.LinkingPane;
import com.valvovel.img.query.client.linking.QueryLinkingModel;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.ui.command.EditRowsetColumnConfigCommand;
import com.valvovel.img.query.client.ui.command.InsertFormulaFieldCommand;
import com.valvovel.img.query.client.ui.command.RefreshCommand;
import com.valvovel.img.query.client.ui.command.RowsetAutoRefreshCommand;
import com.valvovel.img.query.client.ui.command.RowsetRefreshCommand;
import com.valvovel.img.query.client.ui.command.SearchToolCommand;
import com.valvovel.img.query.client.ui.command.ShowCombinedGroupCommand;
import com.valvovel.img.query.client.ui.command.ShowGroupOnlyCommand;
import com.valvovel.img.query.client.ui.command.ShowHideComponentCommand;
import com.valvovel.img.query.client.ui.command.SqlStatementCommand;
import com.valvovel.img.query.client.ui.dialogs.ShowSQLModel;
import com.valvovel.img.query.client.ui.helpers.SizableWindow;
import com.valvovel.img.query.client.ui.resultpanel.ResultSetPanel;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import com.valvovel.img.query.rowset.IGroupPath;
import com.valvovel.img.query.rowset.ITotallerNode;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.util.Vector;

/**
 * The query design view of a query document: the field panels (result fields, groups, sorts,
 * filters, others) and the table linking above, the result rows and groups below, and the query
 * explorer (data sources and document contents) in its own window. The result area is a sizable
 * window: it can fill the view, shrink to its bar, be restored or closed (the View menu shows it
 * again).
 */
public class QueryDesignViewPanel extends ViewPanel implements SizableWindow, GroupContentViewContext
{
	static final int RESTORED = 0, MAXIMIZED = 1, MINIMIZED = 2, CLOSED = 3;

	protected QueryResource m_queryResource;
	protected QueryDocument m_queryDocument;
	protected IShowPopupMenu m_showPopupMenu;
	protected QFieldPanelsPane m_fieldPanelsPane;
	protected QueryLinkingModel m_linkingModel;
	protected LinkingPane m_linkingPane;
	protected JScrollPane m_linkingScrollPane;
	protected ResultSetPanel m_resultSetPanel;
	protected ShowHideQueryExplorer m_queryExplorer;
	protected JSplitPane m_splitPane;
	protected int m_resultState = RESTORED;
	protected int m_restoredDividerLocation = -1;
	protected Vector m_changeListeners = new Vector();
	protected MenuItemDescArray m_menuDescArray;
	protected MenuItemDescArray m_toolBarItemArray;

	/** Shows and hides the table linking part. */
	class ShowHideLinking implements IShowHideComponent
	{
		public void showComponent() { setLinkingVisible(true); }
		public void hideComponent() { setLinkingVisible(false); }
		public boolean isComponentHidden() { return !m_linkingScrollPane.isVisible(); }
	}

	/** Shows and hides the result area. */
	class ShowHideResults implements IShowHideComponent
	{
		public void showComponent() { restore(); }
		public void hideComponent() { close(); }
		public boolean isComponentHidden() { return m_resultState == CLOSED; }
	}

	public QueryDesignViewPanel(QueryResource resource, QueryDocument queryDocument,
		IShowPopupMenu showPopupMenu, IGlobalSetting setting)
	{
		super("ViewQuery", resource.getString("ViewQuery.Title"));
		m_queryResource = resource;
		m_queryDocument = queryDocument;
		m_showPopupMenu = showPopupMenu;

		PaneSeparator separator = new PaneSeparator();
		m_fieldPanelsPane = new QFieldPanelsPane(resource, queryDocument, showPopupMenu, separator);
		m_linkingModel = new QueryLinkingModel(queryDocument.getDataDefController(), queryDocument.getRowsetManager());
		m_linkingPane = new LinkingPane(m_linkingModel, this);
		m_linkingPane.addLinkTableBoxMouseListener(m_linkingModel);
		m_linkingScrollPane = new JScrollPane(m_linkingPane);

		JPanel designPane = new JPanel(new BorderLayout());
		JPanel fieldsPane = new JPanel(new BorderLayout());
		fieldsPane.add(m_fieldPanelsPane, BorderLayout.CENTER);
		fieldsPane.add(separator, BorderLayout.SOUTH);
		designPane.add(fieldsPane, BorderLayout.NORTH);
		designPane.add(m_linkingScrollPane, BorderLayout.CENTER);

		m_resultSetPanel = new ResultSetPanel(resource, queryDocument, showPopupMenu, this);
		m_splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, designPane, m_resultSetPanel);
		m_splitPane.setResizeWeight(0.5);
		m_splitPane.setOneTouchExpandable(false);
		setLayout(new BorderLayout());
		add(m_splitPane, BorderLayout.CENTER);

		m_queryExplorer = new ShowHideQueryExplorer(this, resource, queryDocument, showPopupMenu);

		if (setting != null)
		{
			setLinkingVisible(setting.getLinkingPanelDefaultOnOff());
			if (!setting.getRowsetPanelDefaultOnOff())
				close();
		}
	}

	protected void setLinkingVisible(boolean visible)
	{
		m_linkingScrollPane.setVisible(visible);
		revalidate();
		repaint();
	}

	public void onDocumentReady()
	{
	}

	public void onClosingDocument()
	{
		m_queryExplorer.hideComponent();
	}

	public void onClosedDocument()
	{
		m_queryExplorer.cleanup();
		if (m_menuDescArray != null)
		{
			m_menuDescArray.removeAll();
			m_menuDescArray = null;
		}
		if (m_toolBarItemArray != null)
		{
			m_toolBarItemArray.removeAll();
			m_toolBarItemArray = null;
		}
		m_changeListeners.removeAllElements();
	}

	/** The search tool works on this view's result rows while it is active. */
	public void onActivate() throws ViewChangeException
	{
		SearchToolCommand.ChangeView(this, false);
		SearchToolCommand.AddSearchResultSelectedListener(m_resultSetPanel);
	}

	public void onDeactivate() throws ViewChangeException
	{
		SearchToolCommand.RemoveSearchResultSelectedListener(m_resultSetPanel);
		SearchToolCommand.HideSearchTool();
	}

	// GroupContentViewContext: the result group shown, when the rows are shown by group

	public IGroupPath getCurrentGroupPath()
	{
		if (!m_queryDocument.getDocumentSettings().isGroupContentView())
			return null;
		ITotallerNode group = m_queryDocument.getRowsetManager().getCurrentRowsetGroup();
		return group != null ? group.getGroupPath() : null;
	}

	/** The names of the groups along the current group path, separated by "/". */
	public String getCurrentGroupPathText()
	{
		IGroupPath path = getCurrentGroupPath();
		if (path == null)
			return null;
		StringBuffer text = new StringBuffer();
		ITotallerNode node = m_queryDocument.getRowsetManager().getSubtotaller(null, 0);
		for (int i = 0; i < path.size() && node != null; i++)
		{
			node = path.elementAt(i) < node.getSubtotallerNodeCount() ? node.getSubtotallerNodes(path.elementAt(i)) : null;
			if (node != null)
				text.append(i > 0 ? "/" : "").append(node.getName());
		}
		return text.toString();
	}

	public int getCurrentGroupLevel()
	{
		IGroupPath path = getCurrentGroupPath();
		return path != null ? path.size() : -1;
	}

	/** The SQL of the result group currently shown. */
	protected ShowSQLModel createShowSQLModel()
	{
		return new ShowSQLModel()
			{
				public QueryDocument getDocument() { return m_queryDocument; }
				public IGroupPath getGroupPath()
				{
					ITotallerNode group = m_queryDocument.getRowsetManager().getCurrentRowsetGroup();
					return group != null ? group.getGroupPath() : null;
				}
			};
	}

	public MenuItemDescArray getSupportedMenu()
	{
		if (m_menuDescArray != null)
			return m_menuDescArray;
		m_menuDescArray = new DefaultMenuItemDescArray();

		DefaultMenuDesc menuView = new DefaultMenuDesc(m_queryResource, "Menu.View", MenuDesc.VIEW_MERGE_ORDER);
		m_menuDescArray.add(menuView);
		menuView.add(new DefaultMenuItemDesc(new ShowHideComponentCommand(m_queryResource, "ViewQueryExplorer", m_queryExplorer)));
		menuView.add(new DefaultMenuItemDesc(new ShowHideComponentCommand(m_queryResource, "ViewLinking", new ShowHideLinking())));
		menuView.add(new DefaultMenuItemDesc(new ShowHideComponentCommand(m_queryResource, "ViewResults", new ShowHideResults())));
		menuView.add(DefaultMenuItemDesc.SeparatorDesc);
		menuView.add(new DefaultMenuItemDesc(m_fieldPanelsPane.getShowAllPanelsCommand()));
		ShowHideComponentCommand[] panelCommands = m_fieldPanelsPane.getFieldPanelCommands();
		for (int i = 0; i < panelCommands.length; i++)
			menuView.add(new DefaultMenuItemDesc(panelCommands[i]));
		menuView.add(DefaultMenuItemDesc.SeparatorDesc);
		menuView.add(new DefaultMenuItemDesc(new ShowCombinedGroupCommand(m_queryResource, "ViewCombinedGroup", m_queryDocument.getDocumentSettings())));
		menuView.add(new DefaultMenuItemDesc(new ShowGroupOnlyCommand(m_queryResource, "ViewGroupOnly", m_queryDocument.getDataDefController())));
		menuView.add(new DefaultMenuItemDesc(new SqlStatementCommand(m_queryResource, this, createShowSQLModel())));

		DefaultMenuDesc menuInsert = new DefaultMenuDesc(m_queryResource, "Menu.Insert", MenuDesc.DEFAULT_MERGE_ORDER);
		m_menuDescArray.add(menuInsert);
		menuInsert.add(new DefaultMenuItemDesc(new InsertFormulaFieldCommand(m_queryResource, this, m_queryDocument)));

		DefaultMenuDesc menuTools = new DefaultMenuDesc(m_queryResource, "Menu.Tools", MenuDesc.TOOLS_MERGE_ORDER);
		m_menuDescArray.add(menuTools);
		menuTools.add(new DefaultMenuItemDesc(new SearchToolCommand(m_queryResource, this), MenuItemDesc.MO_TOOLS_SEARCH_RPT_QRY));

		DefaultMenuDesc menuData = new DefaultMenuDesc(m_queryResource, "Menu.Data", MenuDesc.DATA_MERGE_ORDER);
		m_menuDescArray.add(menuData);
		menuData.add(new DefaultMenuItemDesc(new RefreshCommand(m_queryResource, "RowsetRefetch", m_queryDocument, this, true)));
		menuData.add(new DefaultMenuItemDesc(new RowsetRefreshCommand(m_queryResource, "RowsetRefresh", m_queryDocument, this, false)));
		menuData.add(new DefaultMenuItemDesc(new RowsetAutoRefreshCommand(m_queryResource, "RowsetAutoRefresh", m_queryDocument.getDocumentSettings())));
		menuData.add(DefaultMenuItemDesc.SeparatorDesc);
		menuData.add(new DefaultMenuItemDesc(new EditRowsetColumnConfigCommand(m_queryResource, "RowsetColumnConfig", this, m_queryDocument)));
		return m_menuDescArray;
	}

	public MenuItemDescArray getSupportedToolBar()
	{
		if (m_toolBarItemArray != null)
			return m_toolBarItemArray;
		m_toolBarItemArray = new DefaultMenuItemDescArray();
		m_toolBarItemArray.add(new DefaultMenuItemDesc(new RefreshCommand(m_queryResource, "RowsetRefetch", m_queryDocument, this, true)));
		m_toolBarItemArray.add(new DefaultMenuItemDesc(new RowsetRefreshCommand(m_queryResource, "RowsetRefresh", m_queryDocument, this, false)));
		m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(m_queryResource, QueryToolBarArea.STANDARD_TOOLBAR)));
		m_toolBarItemArray.add(new DefaultMenuItemDesc(new SearchToolCommand(m_queryResource, this), MenuItemDesc.MO_TOOLS_SEARCH_RPT_QRY));
		return m_toolBarItemArray;
	}

	/**
	 * No entries of its own: the field panels and the result rows are menu supports themselves,
	 * which the menu manager asks on its way up from the clicked component.
	 */
	public MenuItemDescArray getSupportedPopupMenu(Component comp, Point pnt)
	{
		return null;
	}

	// SizableWindow: the result area

	protected void setResultState(int state)
	{
		if (m_resultState == RESTORED)
			m_restoredDividerLocation = m_splitPane.getDividerLocation();
		m_resultState = state;
		m_resultSetPanel.setVisible(state != CLOSED);
		switch (state)
		{
			case MAXIMIZED: m_splitPane.setDividerLocation(0); break;
			case MINIMIZED: m_splitPane.setDividerLocation(m_splitPane.getHeight() - m_splitPane.getDividerSize()
				- m_resultSetPanel.getMinimumSize().height); break;
			case RESTORED:
				if (m_restoredDividerLocation > 0)
					m_splitPane.setDividerLocation(m_restoredDividerLocation);
				else
					m_splitPane.resetToPreferredSizes();
				break;
		}
		revalidate();
		ChangeEvent e = new ChangeEvent(this);
		Vector listeners = (Vector)m_changeListeners.clone();
		for (int i = 0; i < listeners.size(); i++)
			((ChangeListener)listeners.elementAt(i)).stateChanged(e);
	}

	public void maximize() { setResultState(MAXIMIZED); }
	public void minimize() { setResultState(MINIMIZED); }
	public void restore() { setResultState(RESTORED); }
	public void close() { setResultState(CLOSED); }

	public boolean canBeMaximized() { return m_resultState != MAXIMIZED && m_resultState != CLOSED; }
	public boolean canBeMinimized() { return m_resultState != MINIMIZED && m_resultState != CLOSED; }
	public boolean canBeRestored() { return m_resultState != RESTORED; }
	public boolean canBeClosed() { return m_resultState != CLOSED; }

	public void addChangeListener(ChangeListener l) { m_changeListeners.addElement(l); }
	public void removeChangeListener(ChangeListener l) { m_changeListeners.removeElement(l); }
}
