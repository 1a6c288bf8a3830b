/*
 * Manages a floating query explorer window for one query document, holding two tabs: a connection
 * directory tree and a document tree. showComponent builds the tabbed pane and its two panels once
 * and keeps them. Whenever no window exists, it creates a new JPopupWeightSwitcher window, placed
 * from saved bounds or from calculateInitPos. One shared mouse listener serves right-click popup
 * menus on both trees and on the tab strip. It is attached when a window is created and detached
 * when the document closes, and that closing event then runs cleanup, which drops the window and
 * the parent, resource, document and popup references.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.ShowHideComponentCommand;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

public class ShowHideQueryExplorer implements IShowHideComponent {
    /**
     * Preferred size of the tabbed pane; calculateInitPos reads this preferred size, so these
     * values also decide where the window first appears.
     */
    static final int FRAME_WIDTH = 290;
    static final int FRAME_HEIGHT = 280;
    static final int FRAME_MIN_WIDTH = 130;
    static final int FRAME_MIN_HEIGHT = 150;
    /**
     * Empty border, in pixels, around the panel that wraps the tabbed pane.
     */
    static final int TOP_MARGIN = 4;
    static final int BOTTOM_MARGIN = 4;
    static final int LEFT_MARGIN = 5;
    static final int RIGHT_MARGIN = 5;

    protected static final boolean sm_bLightWeight = false;
    Container m_parent;
    ConnectionDirPanel m_connectionDirPanel;
    DocumentTreePanel m_documentTreePanel;
    JTabbedPane m_tabbedPane;
    /**
     * The explorer window; it is null before the first showComponent and after cleanup, and
     * showComponent, hideComponent and isComponentHidden all branch on that.
     */
    JPopupWeightSwitcher m_qexplorer;
    /**
     * When non-null, its top-left corner places a newly created window instead of
     * calculateInitPos.
     */
    Rectangle m_rectFrameBounds;
    QueryResource m_queryResource;
    QueryDocument m_queryDocument;
    IShowPopupMenu m_showPopupMenu;
    DefaultMenuItemDescArray m_popupMenuDescArray;
    /**
     * Single listener shared by both trees and the tabbed pane; removeListeners needs this same
     * instance to detach it.
     */
    MouseListener m_popupMenuMouseListener;

    /**
     * Tabbed pane that offers no main menu or toolbar entries, since both return null. It answers
     * every popup request with the owner's single-item menu, whatever component or point was
     * clicked.
     */
    static class QueryExplorerPane extends JTabbedPane implements MenuSupport {
        private ShowHideQueryExplorer owner;

        public QueryExplorerPane(ShowHideQueryExplorer owner) {
            super();
            this.owner = owner;
        }

        // interface MenuSupport
        public MenuItemDescArray getSupportedMenu() {
            return null;
        }

        public MenuItemDescArray getSupportedToolBar() {
            return null;
        }

        public MenuItemDescArray getSupportedPopupMenu(Component selectedComponent,
                                                       Point point) {
            return owner.getPopupMenuDesc();
        }

    }

    public ShowHideQueryExplorer(Container parent, QueryResource queryResource,
                                 QueryDocument queryDocument, IShowPopupMenu showPopupMenu) {
        this.m_parent = parent;
        this.m_queryResource = queryResource;
        this.m_queryDocument = queryDocument;
        // On closing, listeners are removed before cleanup because cleanup nulls the window and
        // the shared listener that removeListeners uses. The window check skips removal when the
        // explorer was never shown, since nothing was attached then.
        m_queryDocument.addQueryDocumentListener(new QueryDocumentAdapter() {
            public void onClosing(QueryDocumentEvent e) {
                if (m_qexplorer != null) {
                    removeListeners();
                }
                cleanup();
            }
        });

        this.m_showPopupMenu = showPopupMenu;
    }

    public void finalize() {
        Debug.TRACE_FINALIZE(this);
    }

    public void showComponent() {
        // An existing but hidden window is only made visible again, so its listeners are not
        // attached a second time.
        if (m_qexplorer != null) {
            m_qexplorer.setVisible(true);
            return;
        }

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));

        // The panels and tabbed pane are built once; cleanup does not clear them, so a later
        // window reuses the same components.
        if (this.m_tabbedPane == null) {
            if (this.m_connectionDirPanel == null) {
                QueryApplication app = QueryApplication.GetApp();
                this.m_connectionDirPanel = new ConnectionDirPanel(m_queryResource, app, m_queryDocument);
                m_connectionDirPanel.setDropTargetContainer(m_parent);
                // setActiveTab matches tabs by these names, so changing a name changes which tab a
                // given tabName selects.
                m_connectionDirPanel.setName("DataDataSources");
            }

            if (this.m_documentTreePanel == null) {
                this.m_documentTreePanel = new DocumentTreePanel(m_queryResource, m_queryDocument);
                m_documentTreePanel.setDropTargetContainer(m_parent);
                m_documentTreePanel.setDialogParent(m_parent);
                m_documentTreePanel.setName("ViewQueryContents");
            }

            this.m_tabbedPane = new QueryExplorerPane(this);
            this.m_tabbedPane.setTabPlacement(JTabbedPane.BOTTOM);
            this.m_tabbedPane.addTab(m_queryResource.getString("ConnectionDir.Title"),
                    m_queryResource.getIcon("ConnectionDir"), m_connectionDirPanel);
            this.m_tabbedPane.addTab(m_queryResource.getString("DocumentTree.Title"),
                    m_queryResource.getIcon("DocumentTree"), m_documentTreePanel);

            m_tabbedPane.setPreferredSize(new Dimension(FRAME_WIDTH, FRAME_HEIGHT));
            m_tabbedPane.setMinimumSize(new Dimension(FRAME_MIN_WIDTH, FRAME_MIN_HEIGHT));
        }
        panel.add(this.m_tabbedPane, BorderLayout.CENTER);

        // calculateInitPos reads m_tabbedPane's preferred size, so it must run after the pane has
        // been created above.
        Point point = null;
        if (m_rectFrameBounds == null) {
            point = calculateInitPos();
        } else {
            point = new Point(m_rectFrameBounds.x, m_rectFrameBounds.y);
        }
        m_qexplorer = new JPopupWeightSwitcher(
                m_parent, m_queryResource.getString("QueryExplorer.Title"), point);
        m_qexplorer.setLightWeight(false);

        m_qexplorer.setComponent(panel);
        m_qexplorer.setVisible(true);
        // Listeners are attached only here, once per new window, after the window and tabbed pane
        // exist as addListeners asserts.
        addListeners();
    }

    /**
     * Hides without disposing, so the window, its contents and its listeners stay ready for the
     * next showComponent.
     */
    public void hideComponent() {
        if (m_qexplorer != null) {
            m_qexplorer.setVisible(false);
        }
    }

    public void cleanup() {
        if (this.m_qexplorer != null) {
            m_qexplorer.setComponent(null);
            m_qexplorer = null;
        }
        m_parent = null;
        m_queryResource = null;
        m_queryDocument = null;
        m_showPopupMenu = null;
        m_popupMenuDescArray = null;
        m_popupMenuMouseListener = null;
    }

    /**
     * Reports hidden both when no window exists and when one exists but is invisible.
     */
    public boolean isComponentHidden() {
        if (m_qexplorer != null && m_qexplorer.isVisible()) {
            return false;
        } else {
            return true;
        }
    }

    protected void addListeners() {
        //add listeners to handle mouse right-click, with popup menu
        Debug.ASSERT(m_qexplorer != null && m_tabbedPane != null);
        Debug.ASSERT(m_qexplorer.getContainer() != null);

        // The listener is built from m_showPopupMenu and stored, so removeListeners can detach the
        // very same object from all three components.
        m_popupMenuMouseListener = new DefaultPopupMenuMouseListener(m_showPopupMenu);
        m_connectionDirPanel.getTree().addMouseListener(m_popupMenuMouseListener);
        m_documentTreePanel.getTree().addMouseListener(m_popupMenuMouseListener);
        m_tabbedPane.addMouseListener(m_popupMenuMouseListener);
    }

    protected void removeListeners() {
        Debug.ASSERT(m_qexplorer != null && m_tabbedPane != null);

        m_connectionDirPanel.getTree().removeMouseListener(m_popupMenuMouseListener);
        m_documentTreePanel.getTree().removeMouseListener(m_popupMenuMouseListener);
        m_tabbedPane.removeMouseListener(m_popupMenuMouseListener);
        m_popupMenuMouseListener = null;
    }

    /**
     * Returns null until showComponent has created the connection directory panel.
     */
    public JTree getConnectionDirTree() {
        if (m_connectionDirPanel == null) {
            return null;
        }
        return m_connectionDirPanel.getTree();
    }

    /**
     * Built lazily on the first popup request and then cached; its only item is a
     * ShowHideComponentCommand bound to this explorer under the close menu key.
     */
    protected MenuItemDescArray getPopupMenuDesc() {
        if (this.m_popupMenuDescArray == null) {
            ShowHideComponentCommand menuAction = new ShowHideComponentCommand(m_queryResource,
                    "QueryExplorer.PopupMenu.Close", this, null);
            this.m_popupMenuDescArray = new DefaultMenuItemDescArray();
            m_popupMenuDescArray.add(new DefaultMenuItemDesc(menuAction));
        }
        return m_popupMenuDescArray;
    }

    /**
     * Works in screen coordinates: near the right edge of the main panel and vertically centred,
     * clamped to at least (30, 10). Example: a panel at (100, 50) sized 800x600 with a 290x280
     * pane gives x = 100 + 800 - 290 - 10 = 600 and y = 50 + 160 = 210; a panel at x 0 that is 200
     * wide gives x = -100, which is clamped to 30.
     */
    protected Point calculateInitPos() {
        final int X_MIN = 30, Y_MIN = 10;
        Component mainFramePanel = QueryApplication.GetApp().getMainFramePanel();
        Dimension dimMain = mainFramePanel.getSize();
        Dimension dim = m_tabbedPane.getPreferredSize();
        Point pt = mainFramePanel.getLocationOnScreen();

        // place near the right edge, vertically centered
        pt.x += (dimMain.width - dim.width - 10);
        pt.y += (dimMain.height - dim.height) / 2;

        if (pt.x <= X_MIN) {
            pt.x = X_MIN;
        }
        if (pt.y <= Y_MIN) {
            pt.y = Y_MIN;
        }

        return pt;
    }

    /**
     * Selects the first tab whose component name equals tabName, such as DataDataSources or
     * ViewQueryContents. It does nothing before the pane exists or when no name matches, casts
     * every tab component to JPanel, and throws on a null tabName once tabs exist.
     */
    public void setActiveTab(String tabName) {
        if (this.m_tabbedPane == null) {
            return;
        }
        final int cnt = m_tabbedPane.getTabCount();
        for (int i = 0; i < cnt; i++) {
            final JPanel comp = (JPanel) m_tabbedPane.getComponentAt(i);
            String name = comp.getName();
            if (tabName.equals(name)) {
                this.m_tabbedPane.setSelectedIndex(i);
                return;
            }
        }
    }
}
