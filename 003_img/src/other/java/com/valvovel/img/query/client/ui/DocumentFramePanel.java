/*
 * Hosts a query document's views as tabs at the bottom and keeps the main menu in step with
 * whichever view is active. The constructor stores the resource, menu manager and document. Then
 * init must run: it builds the frame's own menu descriptions, merges them into the main menu and
 * creates the views. Every tab switch goes through onTabChanged, which notifies the document,
 * deactivates the old view, activates the new one and swaps the two views' menus, rolling the
 * selection back if a view throws ViewChangeException. Document lifecycle calls go out to every
 * tab, and the inner command classes back the Edit and View menu entries.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.IGlobalSetting;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.InsertFormulaFieldCommand;
import com.valvovel.img.query.client.ui.command.InsertParameterFieldCommand;
import com.valvovel.img.query.client.ui.command.InsertSQLExpressionFieldCommand;
import com.valvovel.img.query.client.ui.command.SearchToolCommand;
import com.valvovel.img.query.client.ui.command.ShowLongFieldNameCommand;
import com.valvovel.img.query.client.ui.command.SqlStatementCommand;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;

public class DocumentFramePanel extends JPanel implements MenuSupport {
	protected QueryDocument m_queryDocument;
	protected QueryResource m_queryResource;
	protected MainMenuManager m_menuManager;

	protected JTabbedPane m_tabbedPane;
	/**
	 * The view last accepted by onTabChanged; comparing the tabbed pane's selection against it is
	 * how a real switch is told apart from a repeated call.
	 */
	protected ViewPanel m_currViewPanel;

	/**
	 * Built once by createMenuDescArray; getSupportedMenu asserts it exists, so init must run
	 * before the frame's menu is requested.
	 */
	protected MenuItemDescArray m_menuDescArray;

	public DocumentFramePanel(QueryResource resource,
					MainMenuManager menuManager,
					QueryDocument queryDocument) {

		setFont(resource.getDefaultFont());

		setLayout(new BorderLayout());
		m_queryResource = resource;
		m_menuManager = menuManager;
		m_queryDocument = queryDocument;
	}

	/**
	 * Order matters: the menu array must exist before getSupportedMenu is merged, and createViews
	 * then merges the first view's menu, so frame-level menus are in place before any view-level
	 * ones.
	 */
	public void init(IShowPopupMenu showPopupMenu, IGlobalSetting globalSetting) {
		createMenuDescArray();
		m_menuManager.mergeMenuDesc(getSupportedMenu());
		createViews(showPopupMenu, globalSetting);
	}

	public QueryResource getQueryResource() {
		return m_queryResource;
	}
	
	public QueryDocument getQueryDocument() {
		return m_queryDocument;
	}

	/**
	 * Null before createViews and after onClosedDocument, since neither state has a tabbed pane.
	 */
	public ViewPanel getActiveViewPanel() {
		if (m_tabbedPane != null) {
			return (ViewPanel)m_tabbedPane.getSelectedComponent();
		} else {
			return null;
		}
	}

	/**
	 * Tabs are matched by their Swing component name, not their title; if no name equals the id,
	 * or there are no tabs, the selection stays unchanged. Selecting a different index fires the
	 * change listener, so onTabChanged runs before this returns.
	 */
	public void setActiveViewPanel(String viewCommandId) {
		if (m_tabbedPane != null) {
			int nCount = m_tabbedPane.getTabCount();
			for (int nIndex = 0; nIndex < nCount; ++nIndex) {
				ViewPanel viewPanel = (ViewPanel)m_tabbedPane.getComponentAt(nIndex);

				String viewPanelCommandId = viewPanel.getName();
				if (viewCommandId.equals(viewPanelCommandId)) {
					m_tabbedPane.setSelectedIndex(nIndex);
					return; // Done
				}
			}
		}
	}

	/**
	 * Runs from the tab listener and directly from createViews and onClosedDocument; the equality
	 * check below makes a repeated call for the same selection do nothing.
	 */
	void onTabChanged() {
		ViewPanel currViewPanel = m_currViewPanel;
		ViewPanel newViewPanel = null;

		if (m_tabbedPane != null) {
			newViewPanel = (ViewPanel)m_tabbedPane.getSelectedComponent();
		}

		// Example: after a rollback re-selects the old tab, the listener calls back in with the
		// new panel equal to the still-stored current view and returns here.
		if (currViewPanel == newViewPanel) {
			return;
		}

		try {
			if (currViewPanel != null) {
				// The document is null once onClosingDocument has run, so the teardown call from
				// onClosedDocument skips this and only deactivates the view.
				if (getQueryDocument() != null) {
					getQueryDocument().onViewChange();
				}
				currViewPanel.onDeactivate();
			}
			if (newViewPanel != null) {
				newViewPanel.onActivate();
			}
		} catch (ViewChangeException e) {
			// The view refused the change; go back to the previous tab.
			if (currViewPanel != null) {
				// m_currViewPanel has not been updated yet, so re-selecting the old tab leads to
				// the early return above and the menus are left as they were.
				setActiveViewPanel(currViewPanel.getName());
			}
			return;
		}

		m_currViewPanel = newViewPanel;

		// The old view's menu is removed before the new one is merged; during teardown the new
		// panel is null, so only the removal happens.
		if (currViewPanel != null) {
			m_menuManager.removeMenuDesc(currViewPanel.getSupportedMenu());
		}
		if (m_currViewPanel != null) {
			m_menuManager.mergeMenuDesc(m_currViewPanel.getSupportedMenu());
		}
	}

	protected void createViews(IShowPopupMenu showPopupMenu, IGlobalSetting globalSetting) {
		// Asserts that the views are created only once.
		Debug.ASSERT(m_tabbedPane == null);
		
		// Tab order follows this array: the query design view is index 0 and is the one selected
		// first.
		ViewPanel[] viewPanels = new ViewPanel[] {
			new QueryDesignViewPanel(this, showPopupMenu, globalSetting),
			new ReportViewPanel(this, globalSetting),
		};

		m_tabbedPane = new JTabbedPane();
		m_tabbedPane.setTabPlacement(JTabbedPane.BOTTOM);
		add(m_tabbedPane, BorderLayout.CENTER);

		for (int nIndex = 0; nIndex < viewPanels.length; ++nIndex) {
			m_tabbedPane.addTab(viewPanels[nIndex].getTitle(), null, viewPanels[nIndex]);
		}

		ChangeListener tabChangeListener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				onTabChanged();
			}
		};

		m_tabbedPane.addChangeListener(tabChangeListener);
		m_tabbedPane.setSelectedComponent(viewPanels[0]);

		// Adding the first tab already selects it in Swing, and the listener is attached only
		// after the tabs exist, so the selection call above may fire no event. This explicit call
		// activates the first view and merges its menu; if the event did fire, the equality guard
		// turns this call into a no-op.
		onTabChanged();
	}

	/**
	 * Forwarded to every tab in index order.
	 */
	public void onDocumentReady() {
		if (m_tabbedPane != null) {
			int nCount = m_tabbedPane.getTabCount();
			for (int nIndex = 0; nIndex < nCount; ++nIndex) {
				ViewPanel viewPanel = (ViewPanel)m_tabbedPane.getComponentAt(nIndex);
				viewPanel.onDocumentReady();
			}
		}
	}

	/**
	 * The views are told first, while the document is still reachable; afterwards the frame's
	 * reference is cleared, so getQueryDocument returns null from then on.
	 */
	public void onClosingDocument() {
		if (m_tabbedPane != null) {
			int nCount = m_tabbedPane.getTabCount();
			for (int nIndex = 0; nIndex < nCount; ++nIndex) {
				ViewPanel viewPanel = (ViewPanel)m_tabbedPane.getComponentAt(nIndex);
				viewPanel.onClosingDocument();
			}
		}
		m_queryDocument = null;
	}

	public void onClosedDocument() {
		if (m_tabbedPane != null) {
			int nCount = m_tabbedPane.getTabCount();
			for (int nIndex = 0; nIndex < nCount; ++nIndex) {
				ViewPanel viewPanel = (ViewPanel)m_tabbedPane.getComponentAt(nIndex);
				viewPanel.onClosedDocument();
			}
		
			// With the tabbed pane gone, onTabChanged sees no selection, so it deactivates the
			// current view and drops that view's menu without calling the document.
			remove(m_tabbedPane);
			m_tabbedPane = null;

			onTabChanged();
		}
	}

	public MenuItemDescArray getSupportedMenu() {
		Debug.ASSERT(m_menuDescArray != null);
		return m_menuDescArray;
	}

	/**
	 * Returns null for every component and point.
	 */
	public MenuItemDescArray getSupportedPopupMenu(Component srcComponent, Point srcPoint) {
		return null;
	}

	/**
	 * Asserts that it runs only once. It builds the Edit, View, Insert and Tools menus keyed by
	 * resource ids, and it reads the document's settings, so the document must still be set.
	 */
	protected void createMenuDescArray() {
		Debug.ASSERT(m_menuDescArray == null);
		m_menuDescArray = new DefaultMenuItemDescArray();

		DefaultMenuDesc menuDesc;
		if (true) {
			menuDesc = new DefaultMenuDesc("Menu.Edit");
			m_menuDescArray.add(menuDesc);

			DefaultMenuDesc subMenuDesc = new DefaultMenuDesc("EditAutoReportFormat");
			menuDesc.add(subMenuDesc);
			// Each entry pairs a resource id with the style number passed to the document, from -1
			// for the NONE entry up to 9; an entry reports as selected when its number equals the
			// document's current style.
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.NONE", -1)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_STANDARD1", 0)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_STANDARD2", 1)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_STANDARD3", 2)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_TABLE1", 3)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_TABLE2", 4)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_EXECUTIVE", 5)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_SHADOWED", 6)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_GRAY", 7)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_COLOR1", 8)));
			subMenuDesc.add(new DefaultMenuItemDesc(
				new EditAutoReportFormatStyleCommand(getQueryResource(), "EditAutoReportFormat.PE_STYLE_COLOR2", 9)));
		}

		if (true) {
			menuDesc = new DefaultMenuDesc("Menu.View");
			m_menuDescArray.add(menuDesc);

			// These ids are what setActiveViewPanel receives when the commands run.
			menuDesc.add(new DefaultMenuItemDesc(new ViewSwitchPanelCommand("ViewQuery")));

			menuDesc.add(new DefaultMenuItemDesc(new ViewSwitchPanelCommand("ViewReport")));

			menuDesc.add(DefaultMenuItemDesc.SeparatorDesc);

			menuDesc.add(new DefaultMenuItemDesc(new ShowLongFieldNameCommand(getQueryResource(), "ViewLongFieldName", getQueryDocument().getDocumentSettings())));
		}

		if (true) {
			menuDesc = new DefaultMenuDesc(getQueryResource(), "Menu.Insert");
			m_menuDescArray.add(menuDesc);

			menuDesc.add(new DefaultMenuItemDesc(new InsertParameterFieldCommand(getQueryResource(), this, getQueryDocument())));

			menuDesc.add(new DefaultMenuItemDesc(new InsertFormulaFieldCommand(getQueryResource(), this, getQueryDocument())));

			menuDesc.add(new DefaultMenuItemDesc(new InsertSQLExpressionFieldCommand(getQueryResource(), this, getQueryDocument())));

		}

		if (true) {
			menuDesc = new DefaultMenuDesc(getQueryResource(), "Menu.Tools");
			m_menuDescArray.add(menuDesc);

			menuDesc.add(new DefaultMenuItemDesc(
				new SearchToolCommand(getQueryResource(), this)));

			menuDesc.add(new DefaultMenuItemDesc(
				new SqlStatementCommand(getQueryResource(), this, null)));
		}
	}

	/**
	 * There is one instance per style menu entry; its state reads the document's style each time
	 * it is queried, so the selection follows changes made elsewhere.
	 */
	class EditAutoReportFormatStyleCommand extends AbstractCommand {
		protected int m_nStyle;

		class ThisCommandState extends DefaultCommandState {
			public boolean isSelected(String sStyleResID) {
				QueryDocument queryDoc = DocumentFramePanel.this.getQueryDocument();

				// Once the document has been cleared on closing, every style entry reports as
				// unselected.
				if (queryDoc != null) {
					if (queryDoc.getAutoReportFormatStyle() != m_nStyle) {
						return false;
					} else {
						return true;
					}
				}

				return false;
			}
		}

		public EditAutoReportFormatStyleCommand(QueryResource queryResource, String sStyleResID, int nStyle) {
			super(queryResource, sStyleResID);
			setCommandState(new ThisCommandState());

			m_nStyle = nStyle;
		}

		/**
		 * Dereferences the document, so it must still be attached when the command runs.
		 */
		public void actionPerformed(ActionEvent e) {
			// Set the style in the document.
			DocumentFramePanel.this.getQueryDocument().setAutoReportFormatStyle(m_nStyle);
		}
	}

	/**
	 * Its selected state compares the id with the active panel's view command id, while the switch
	 * itself goes through setActiveViewPanel, which compares against tab names.
	 */
	class ViewSwitchPanelCommand extends AbstractCommand {
		class ThisCommandState extends DefaultCommandState {
			public boolean isSelected(String panelCommandId) {
				ViewPanel currViewPanel = DocumentFramePanel.this.getActiveViewPanel();
				if (currViewPanel != null) {
					return panelCommandId.equals(currViewPanel.getViewCommandId());
				} else {
					return false;
				}
			}
		}

		public ViewSwitchPanelCommand(String panelCommandId) {
			super(panelCommandId);
			setCommandState(new ThisCommandState());
		}

		public void actionPerformed(ActionEvent e) {
			DocumentFramePanel.this.setActiveViewPanel(getID());
		}
	}
}
