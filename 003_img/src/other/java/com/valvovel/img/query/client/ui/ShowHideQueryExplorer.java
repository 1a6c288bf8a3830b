/*
 * Shows a floating "query explorer" palette holding two tabs, one for the connection directory and
 * one for the document tree, over the document's layered pane. The first showComponent call builds
 * the panels, tabbed pane, palette and mouse listeners, and later calls only make the same palette
 * visible again. hideComponent only hides the palette. The query document's listener hides the
 * palette when the document closes or its view changes, and also detaches the mouse listeners on
 * close. A right click on either tree or on the tabbed pane goes to the supplied popup handler,
 * and the tabbed pane offers a one-item menu whose command closes the explorer.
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
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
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
    protected static final boolean sm_bLightWeight = false;
    // Visual components
    JLayeredPane m_layeredPane;
    ConnectionDirPanel m_connectionDirPanel;
    DocumentTreePanel m_documentTreePanel;
    JTabbedPane m_tabbedPane;
    JPopupWeightSwitcher m_qexplorer;
    Rectangle m_rectFrameBounds;

    // Data source
    QueryResource m_queryResource;
    QueryDocument m_queryDocument;
    
    // Event handlers
    IShowPopupMenu m_showPopupMenu;
    
    // Popup menu
    DefaultMenuItemDescArray m_popupMenuDescArray;
    MouseListener m_popupMenuMouseListener;
    
    // Layout consts
    static final int FRAME_WIDTH = 290;
    static final int FRAME_HEIGHT = 280;
    static final int FRAME_MIN_WIDTH = 130;
    static final int FRAME_MIN_HEIGHT = 150;
    
    static final int TOP_MARGIN=4;
    static final int BOTTOM_MARGIN=4;
    static final int LEFT_MARGIN=5;
    static final int RIGHT_MARGIN=5;
    
    /**
     * Tabbed pane that acts as a menu source: it contributes nothing to the main menu and hands
     * its popup menu request to the owning explorer, ignoring the clicked control and point.
     */
    static class QueryExplorerPane extends JTabbedPane implements MenuSupport {
        private ShowHideQueryExplorer owner;
        
        public QueryExplorerPane(ShowHideQueryExplorer _owner) {
            super();
            owner = _owner;
            owner = _owner;
        }
        
        public MenuItemDescArray getSupportedMenu() {
            return null;
        }
        
        public MenuItemDescArray getSupportedPopupMenu(Component srcCtrl, Point pt) {
            return owner.getPopupMenuDesc();
        }
    }
    
    /**
     * Only stores its arguments and registers the document listener; no Swing component is built
     * until showComponent.
     */
    public ShowHideQueryExplorer(JLayeredPane layeredPane, QueryResource queryResource, QueryDocument queryDocument, IShowPopupMenu showPopupMenu) {
        m_layeredPane = layeredPane;
        m_queryResource = queryResource;
        m_queryDocument = queryDocument;
        
        
        m_queryDocument.addQueryDocumentListener(new QueryDocumentAdapter() {
            @Override public void onClosing(final QueryDocumentEvent e) {
                // removeListeners asserts and dereferences the trees and tabbed pane, which exist
                // only once showComponent has run, so the palette check keeps a document closed
                // before the explorer was ever shown from touching them.
                if (m_qexplorer != null) {
                    removeListeners();
                }
                hideComponent();
            }
            
            @Override public void onViewChanged(final QueryDocumentEvent e) {
                hideComponent();
            }
        });
        
        m_showPopupMenu = showPopupMenu;
    }


    /**
     * The tabs, trees and palette are built lazily here and kept in fields, so
     * getConnectionDirTree and the listener methods depend on this having run at least once.
     */
    public void showComponent() {
        // Show the floating palette if it has already been created
        if (m_qexplorer != null) {
            m_qexplorer.setVisible(true);
            return;
        }
        
        
        // Create tabbed panel container
        JPanel panelContainer = new JPanel();      
        
        // Layout Container
        panelContainer.setLayout(new BorderLayout());

        // Set panel border and content
        panelContainer.setBorder(BorderFactory.createEmptyBorder(ShowHideQueryExplorer.TOP_MARGIN,
                                                       ShowHideQueryExplorer.LEFT_MARGIN,
                                                       ShowHideQueryExplorer.BOTTOM_MARGIN,
                                                       ShowHideQueryExplorer.RIGHT_MARGIN));
        
        // Create tab pages if not already created
        if (m_tabbedPane == null) {
            // Create tabbed panels
            if (m_connectionDirPanel == null) {
                QueryApplication app = QueryApplication.GetApp();
                m_connectionDirPanel = new ConnectionDirPanel(m_queryResource, app, m_queryDocument);
                m_connectionDirPanel.setDropTargetContainer(m_layeredPane);
            }
            
            if (m_documentTreePanel == null) {
                m_documentTreePanel = new DocumentTreePanel(m_queryResource, m_queryDocument);
                m_documentTreePanel.setDropTargetContainer(m_layeredPane);
                m_documentTreePanel.setDialogParent(m_layeredPane);
            }

            // Create tabbed pane
            m_tabbedPane = new QueryExplorerPane(this);
            m_tabbedPane.setTabPlacement(JTabbedPane.BOTTOM);
            m_tabbedPane.addTab(m_queryResource.getString("ConnectionDir.Title"), m_queryResource.getIcon("ConnectionDir"), m_connectionDirPanel);
            m_tabbedPane.addTab(m_queryResource.getString("DocumentTree.Title"), m_queryResource.getIcon("DocumentTree"), m_documentTreePanel);
            
            // Set preferred size for tabbed pane            
            m_tabbedPane.setPreferredSize(new Dimension(FRAME_WIDTH, FRAME_HEIGHT));
            m_tabbedPane.setMinimumSize(new Dimension(FRAME_MIN_WIDTH, FRAME_MIN_HEIGHT));
        }
        
        // Add tabbed pane to container
        panelContainer.add(m_tabbedPane, BorderLayout.CENTER);
                
        // m_rectFrameBounds is the last frame location
        Point pt=null;

        // calculateInitPos reads m_tabbedPane's preferred size, so it can only run after the
        // tabbed pane above has been created and sized.
        if (m_rectFrameBounds == null) 
            pt = calculateInitPos();
        else
            pt = new Point(m_rectFrameBounds.x, m_rectFrameBounds.y);
            
        // Construct floating palette
        m_qexplorer = new JPopupWeightSwitcher(
                                      m_layeredPane,
                                      m_queryResource.getString("QueryExplorer.Title"),
                                      pt);            
            
        // Set FloatingPalette using heavy or light weight
        m_qexplorer.setLightWeight(sm_bLightWeight);

        // Set init component and show palette
        m_qexplorer.setComponent(panelContainer);
        
        // Display palette
        m_qexplorer.setVisible(true);
        
        // Set necessary listeners
        addListeners();
    }


    /**
     * Keeps the palette and its contents, so a later showComponent reuses the same window without
     * rebuilding.
     */
    public void hideComponent() {
        if (m_qexplorer != null) {
            m_qexplorer.setVisible(false);
        }
    }


    /**
     * Reports hidden both before the palette is first created and while it exists but is not
     * visible.
     */
    public boolean isComponentHidden() {        
        return (m_qexplorer == null || !m_qexplorer.isVisible()) ? true : false;
    }

    /**
     * One listener instance serves both trees and the tabbed pane, and it is kept in a field so
     * removeListeners can detach that same instance.
     */
    protected void addListeners() {
        // Listens to right mouse clicks within tabbed pane
        Debug.ASSERT(m_qexplorer != null && m_tabbedPane != null);
        Debug.ASSERT(m_qexplorer.getContainer() != null);
        m_popupMenuMouseListener = new DefaultPopupMenuMouseListener(m_showPopupMenu);
        m_connectionDirPanel.getTree().addMouseListener(m_popupMenuMouseListener);
        m_documentTreePanel.getTree().addMouseListener(m_popupMenuMouseListener);
        m_tabbedPane.addMouseListener(m_popupMenuMouseListener);        
    }

    /**
     * Must pair with addListeners: it detaches the stored instance from the same three components,
     * then drops the reference.
     */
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
        if (m_connectionDirPanel == null)
            return null;
        return m_connectionDirPanel.getTree();
    }
    
    /**
     * Built once and cached, so every popup request shares the same menu array whose single item
     * is the close command.
     */
    protected MenuItemDescArray getPopupMenuDesc() {
        if (m_popupMenuDescArray == null) {
            ShowHideComponentCommand cmd = new ShowHideComponentCommand(m_queryResource, "QueryExplorer.PopupMenu.Close", this, null);
            m_popupMenuDescArray = new DefaultMenuItemDescArray();        
            m_popupMenuDescArray.add(new DefaultMenuItemDesc(cmd));
        }
        return m_popupMenuDescArray;
    }
    
    // Calculate the initial position of the query explorer window
    // Position is right justified in the document window (layered pane)
    // with an offset from the right frame margin and centered vertically
    // in the available space.  Positions at or below the minimum x or y
    // offset are placed at that offset.
    protected Point calculateInitPos() {
        // minimum offsets from the left and top edges
        int xOffset = 30;
        int yOffset = 10;
        
        // align the explorer on the right (use layered pane, which is the same width as the document)
        Dimension sizeDoc = m_layeredPane.getSize();
        Dimension sizeExp = m_tabbedPane.getPreferredSize();
        
        Point pnt = new Point();
        
        // For a 800x600 layered pane and the 290x280 preferred size, x is 800-290-10 = 500 and y
        // is (600-280)/2 = 160. For a 200x200 pane, x is -100 and y is -40, and the checks below
        // clamp them to 30 and 10.
        pnt.x = sizeDoc.width - sizeExp.width - 10; 
        pnt.y = (sizeDoc.height - sizeExp.height) / 2;

        // validate the points
        if (pnt.x <= xOffset) pnt.x = xOffset;
        if (pnt.y <= yOffset) pnt.y = yOffset;  
        
        return pnt;
    }
}
