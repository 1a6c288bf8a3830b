/*
 * Builds the panel for organizing favorites. A favorite tree with an organize toolbar sits on the
 * right of a splitter. The left side is built the first time the toolbar sends ShowAvailable: a
 * combo box switches a card pane between the remote document list (only when the application is
 * not standalone), a local file pane and the connection directory. Edits go straight to the
 * application's shared favorite model. accept saves that model only if it was modified, and cancel
 * re-reads the file to drop unsaved changes. A local path can be dragged from the icon button as a
 * FavoriteDocument into the drop target container. The connection directory panels are released
 * through freeConnectionDir.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QryDocFileNameFilterImpl;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.CSWindowsSplitPane;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.ui.ConnectionDirPanel;
import com.valvovel.img.query.client.ui.helpers.NativeFileDialog;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class OrganizeFavoritePanel extends JPanel 
    implements ItemListener, ActionListener,
    MouseListener, MouseMotionListener
{   
    /**
     * Shared by all instances and loaded on the first call to createBrowseLocalFilePane. The first
     * icon is the normal look, and the second replaces it while the mouse is over the drag button.
     */
    protected static Icon sm_iconLocalFile1 = null;
    protected static Icon sm_iconLocalFile2 = null;
    
    /**
     * Ties the browse button to its branch in actionPerformed.
     */
    protected static final String BTNCMD_BROWSE = "LocalBrowse";

    /**
     * Minimum top and bottom margins, in pixels, for the path text field.
     */
    protected static final int TEXT_TOP_SPACING = 2;
    protected static final int TEXT_BOTTOM_SPACING = 2;
    
    protected QueryResource m_queryResource;
    protected QueryApplication m_queryApplication;
    
    /**
     * The same object the application returns from getFavoriteModel, so edits here are live until
     * cancel re-reads the file.
     */
    protected FavoriteModel m_favoriteModel;    // Current favorite model
    protected FavoriteTree m_favoriteTree;
    /**
     * Null until the existing-item pane is built, and null again after freeConnectionDir.
     */
    protected ConnectionDirPanel m_connectionDirTree;   // Stand alone version no remote doc tree
    protected ConnectionDirPanel m_remoteDocTree;
    /**
     * Its card names are the localized strings shown in the combo box, so itemStateChanged can
     * show a card by the selected item.
     */
    protected JPanel m_cardPane;
    /**
     * Holds the typed or browsed path. mouseDragged reads it to build the dragged favorite.
     */
    protected JTextField m_localPath;
    protected JButton m_btnDragButton;
    protected CSWindowsSplitPane m_splitter;
    /**
     * Null until ShowAvailable is first handled. actionPerformed checks it so the pane is built
     * only once.
     */
    protected JPanel m_existingItemPane;
    /**
     * Where a dragged local file may be dropped. The constructor sets it to this panel.
     */
    protected Container m_dropTargetContainer;

    /**
     * Horizontal BoxLayout for the file name row, whose last child is the path field.
     */
    static class LabelTextFieldPairLayout extends BoxLayout
    {
        private OrganizeFavoritePanel organizePanel = null;
        
        public LabelTextFieldPairLayout(OrganizeFavoritePanel panel, Container target)
        {
            super(target, BoxLayout.X_AXIS);
            organizePanel = panel;
        }

        /**
         * Lays out the components horizontally and then stretches the last
         * visible component over the remaining space.
         * @param target the container in need of layout
         */
        public void layoutContainer(Container target)
        {
            super.layoutContainer(target);
            
            // Force the last component in the group to fill the rest
            // of the component's space to make it more visible to the
            // user.
            int nCount = target.getComponentCount();
            
            // An empty container has nothing to stretch.
            if ( nCount < 1 )
            {
                return;
            }
            Dimension dim = target.getSize();
           
            Component comp = target.getComponent(nCount - 1);
            
            // A hidden last component keeps the bounds BoxLayout gave it.
            if ( (comp != null) && (comp.isVisible()) )
            {
                Rectangle boundComp = comp.getBounds();
                
                // Stretches the last component to the container's right and bottom edges. Example:
                // a 300x30 row with the field at x=120, y=4 gives width 180 and height 26,
                // whatever the field's preferred size.
                boundComp.width = dim.width - boundComp.x;
                boundComp.height = dim.height - boundComp.y;
                
                comp.setBounds(boundComp);
            }
        }
   }

    public OrganizeFavoritePanel(QueryResource resource, QueryApplication application)
    {
        super();
        
        m_queryApplication = application;
        m_queryResource = resource;
        m_favoriteModel = m_queryApplication.getFavoriteModel();
        
        JPanel treePane = createFavoriteTreePane();
        // The left side stays null until ShowAvailable adds the existing-item pane.
        m_splitter = new CSWindowsSplitPane(JSplitPane.HORIZONTAL_SPLIT, null, treePane);
        
        this.setLayout(new BorderLayout());
        this.add(m_splitter, BorderLayout.CENTER);
        this.setPreferredSize(new Dimension(450, 250));
        
        // Default set this panel as DropTargetContainer
        setDropTargetContainer(this);
    }

    public void itemStateChanged(ItemEvent e)
    {
        // A combo box also fires DESELECTED for the item it leaves, and only the newly selected
        // item switches the card.
        if ( e.getStateChange() == ItemEvent.SELECTED )
        {
            String item = (String)e.getItem();
            
            ((CardLayout)m_cardPane.getLayout()).show(m_cardPane, item);
        }
    }
    
    public void setDropTargetContainer(Container c)
    {
        m_dropTargetContainer = c;
    }

    public void actionPerformed(ActionEvent e)
    {
        String cmdStr = e.getActionCommand();
        
        // Uses the native dialog when it is available, with one filter for supported document
        // types and one for all files. A null path means the user cancelled, and the field is left
        // unchanged.
        if ( cmdStr.equals(BTNCMD_BROWSE) )
        {
            // browse button on local browse dialog
            if (NativeFileDialog.isAvailable())
            {
                NativeFileDialog dialog = new NativeFileDialog();
                dialog.addFilter(m_queryApplication.getQueryDocumentFactory().getSupportedDocumentDescs(),
                    m_queryApplication.getQueryResource().getString("FileOpenLocalDialog.FilterName"));
                dialog.addFilter(m_queryApplication.getQueryResource().getString("FileOpenLocalDialog.AllFileFilter"), 
                    m_queryApplication.getQueryResource().getString("FileOpenLocalDialog.AllFileFilterName"));
                dialog.showDialog(null, false);
                String fileName = dialog.getPath();
                
                if ( fileName != null )
                {
                    m_localPath.setText(fileName);
                    return;
                }
            }
            else
            {
                // Fallback AWT file dialog, filtered to query documents and placed 100 pixels
                // right of and below a point derived from the owner frame.
                Frame ownFrame = JOptionPane.getFrameForComponent(this);
                FileDialog dialog = new FileDialog(ownFrame);
                dialog.setFilenameFilter(new QryDocFileNameFilterImpl(m_queryApplication.getQueryDocumentFactory()));
                Point pos = ownFrame.getLocationOnScreen();
                SwingUtilities.convertPointFromScreen(pos, dialog);
                dialog.setLocation(pos.x+100, pos.y+100);
                dialog.setVisible(true);
                String fileName = dialog.getDirectory();
                String filePath = dialog.getFile();
                // A cancelled dialog gives a null directory or file. Otherwise the two are joined
                // into the path shown in the field.
                if (fileName == null || filePath == null)
                {
                    return;
                }
                m_localPath.setText(fileName + filePath);
                return;
            }
        }
        else if ( cmdStr.equals("ShowAvailable") )
        {
            // The toolbar button is disabled and the pane built only once. A divider at 0.4 gives
            // the new left pane 40% of the width.
            if ( m_existingItemPane == null )
            {
                m_favoriteTree.m_toolbarPanel.setButtonEnable("ShowAvailable", false);
                m_existingItemPane = createExistingItemPane();
                m_splitter.setLeftComponent(m_existingItemPane);
                m_splitter.setDividerLocation(0.4f);
            }
        }
    }

    public void mouseDragged(MouseEvent e)
    {
        // If the static coordinator getter returns an instance, this drag event is ignored, so no
        // second coordinator is created.
        if ( DragAndDropCoordinator.GetTheDragAndDropCoordinator() != null )
        {
            return;
        }
        if ( m_dropTargetContainer != null )
        {
            String path = m_localPath.getText();
            // An empty path starts no drag. Otherwise one FavoriteDocument for that path is
            // wrapped in a transferable, and the drop target provider limits drops to
            // m_dropTargetContainer.
            if ( (path != null) && (path.length() > 0) )
            {
                Favorite[] favorites = new Favorite[1];
                favorites[0] = new FavoriteDocument(path);
                FavoriteTransferable transferable = new FavoriteTransferable(favorites);
                DragAndDropCoordinator dndc = new DragAndDropCoordinator(
                    new DefaultTransferableDragSource(e.getComponent(),
                        Cursor.getPredefinedCursor(Cursor.HAND_CURSOR), Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR), transferable),
                    new TargetOrientedDragAndDropListener(),
                    new TargetOrientedDropTargetProvider(m_dropTargetContainer, null, TargetOrientedDropTargetProvider.ASNormal));
                dndc.start(e);
            }
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        Object obj = e.getSource();
        
        // Mouse entry and exit swap the drag button's icon to show that it can be dragged.
        if ( obj instanceof JButton )
        {
            if ( (JButton)obj == m_btnDragButton )
            {
                ((JButton)obj).setIcon(sm_iconLocalFile2);
            }
        }
    }

    public void mouseExited(MouseEvent e)
    {
        Object obj = e.getSource();
        
        if ( obj instanceof JButton )
        {
            if ( (JButton)obj == m_btnDragButton )
            {
                ((JButton)obj).setIcon(sm_iconLocalFile1);
            }
        }
    }
    
    public void mouseClicked(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseMoved(MouseEvent e)
    {
    }
    
    public void accept()
    {
        // Writes only when there are unsaved edits, and saveFavorites then clears the modified
        // flag.
        if ( m_favoriteModel.isModified() )
        {
            m_favoriteModel.saveFavorites();
        }
    }
    
    public void cancel()
    {
        // Re-reading replaces the model's tree with the file contents, which discards edits made
        // in this panel.
        if ( m_favoriteModel.isModified() )
        {
            // read the favorite from the file, which we haven't saved yet
            // that will change all changes we made to the model.
            m_favoriteModel.readFavorites();
        }
    }
    
    public void freeConnectionDir()
    {
        // Each panel is released once and its field set to null, so a second call does nothing.
        if ( m_connectionDirTree != null )
        {
            m_connectionDirTree.freeConnectionDirectory();
            m_connectionDirTree = null;
        }

        // Free the connection in remote doc tree if any
        if ( m_remoteDocTree != null )
        {
            m_remoteDocTree.freeConnectionDirectory();
            m_remoteDocTree = null;
        }
    }
    
    /**
     * Runs when the collector finalizes the panel, and releases any connection directory panels
     * still held.
     */
    public void finalize()
    {
        // Make sure the connection is freed.
        freeConnectionDir();
    }

    protected JPanel createFavoriteTreePane()
    {
        m_favoriteTree = new FavoriteTree(m_queryResource, m_favoriteModel);
        // Marked organizable before the toolbar is set up. This panel then listens to toolbar
        // actions so that ShowAvailable reaches actionPerformed.
        m_favoriteTree.setOrganizable(true);

        // Now tell the tree toolbar to initialize
        m_favoriteTree.setOrganizeToolbar(OrganizeFavoriteToolbar.TOOLBAR_ALL);
        // Now setup the parent to listen to events from the tree toolbar
        m_favoriteTree.m_toolbarPanel.addToolbarActionListener(this);

        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.add(m_favoriteTree, BorderLayout.CENTER);
        // A zero minimum size lets the splitter shrink this side completely.
        panel.setMinimumSize(new Dimension(0, 0)); // allow entire pane to be shrunk
        
        return panel;
    }
    
    // When show existing item clicked, create the list of connections, local files, and remote doc list.
    protected JPanel createExistingItemPane()
    {
        m_cardPane = new JPanel(new CardLayout());
        
        // Items are added in card order: remote documents (only when not standalone), then local
        // files, then connections. Index 0 of the combo therefore matches the first card, which
        // CardLayout shows by default.
        Vector items = new Vector(5);

        // Create the Remote Document List
        if (!m_queryApplication.isStandalone())
        {
            // Remote Document List
            m_remoteDocTree = new ConnectionDirPanel(m_queryResource, m_queryApplication, ConnectionDirectoryTreeModel.REPORTS_AND_CUBEVIEWS);
            // Note: make the drag alway copy from the connection to the favorite tree
            m_remoteDocTree.setDropTargetContainer(m_favoriteTree);
            String remoteDocItem = m_queryResource.getString("Text.AvailableRemoteDocument");
        
            items.addElement(remoteDocItem);
            m_cardPane.add(m_remoteDocTree, remoteDocItem);
        }
        
        // Local Document
        JPanel panel = createBrowseLocalFilePane();
        String localDocItem = m_queryResource.getString("Text.AvailableLocalDocument");
        
        items.addElement(localDocItem);
        m_cardPane.add(panel, localDocItem);
        
        // Connection List
        m_connectionDirTree = new ConnectionDirPanel(m_queryResource, m_queryApplication, ConnectionDirectoryTreeModel.CONNECTIONS_AND_CUBES);
        // Note: make the drag alway copy from the connection to the favorite tree
        m_connectionDirTree.setDropTargetContainer(m_favoriteTree);
        String connectionDirItem = m_queryResource.getString("Text.AvailableConnection");
        
        items.addElement(connectionDirItem);
        m_cardPane.add(m_connectionDirTree, connectionDirItem);
        
        JComboBox combo = new JComboBox(items);
        // Selecting index 0 before adding the listener means no item event fires while the pane is
        // being built.
        combo.setSelectedIndex(0);
        combo.addItemListener(this);

        JPanel existingItemPane = new JPanel(new BorderLayout(10, 10));
        existingItemPane.add(combo, BorderLayout.NORTH);
        existingItemPane.add(m_cardPane, BorderLayout.CENTER);
        existingItemPane.setMinimumSize(new Dimension(0, 0));
        // this will prevent redrawing problem when combobox change, and card layout set its
        // minimal size (width = floating card width)
        existingItemPane.setPreferredSize(new Dimension(200, 250));
        
        return existingItemPane;
    }
    
    protected JPanel createBrowseLocalFilePane()
    {
        // Northern panel
        JPanel northPanel = new JPanel();
        northPanel.setLayout(new LabelTextFieldPairLayout(this, northPanel));
        
        m_localPath = new JTextField();
        // Copies the margin before raising top and bottom to at least TEXT_TOP_SPACING and
        // TEXT_BOTTOM_SPACING, so the Insets object returned by getMargin is not changed in place.
        Insets margin = (Insets) m_localPath.getMargin().clone();
        margin.top = Math.max(margin.top, TEXT_TOP_SPACING);
        margin.bottom = Math.max(margin.bottom, TEXT_BOTTOM_SPACING);        
        m_localPath.setMargin(margin);

        JPanel pathPanel = new JPanel();
        pathPanel.setLayout(new BorderLayout());
        pathPanel.add(m_localPath);
        // Create drag button
        if ( sm_iconLocalFile1 == null )
        {
            sm_iconLocalFile1 = m_queryResource.getIcon("fav_localfile1");
        }
        if ( sm_iconLocalFile2 == null )
        {
            sm_iconLocalFile2 = m_queryResource.getIcon("fav_localfile2");
        }
        
        m_btnDragButton = new JButton(sm_iconLocalFile1);
        m_btnDragButton.setMargin(new Insets(0,0,0,0));
        m_btnDragButton.setBorderPainted(false);
        m_btnDragButton.setFocusPainted(false);
        // The panel receives this button's hover events for the icon swap and its drag events to
        // start a drag.
        m_btnDragButton.addMouseListener(this);
        m_btnDragButton.addMouseMotionListener(this);
        m_btnDragButton.setAlignmentY(Component.CENTER_ALIGNMENT);
        
        northPanel.add(m_btnDragButton);
        northPanel.add(Box.createHorizontalStrut(5));
        northPanel.add(new JLabel(m_queryResource.getString("Text.Filename")));
        northPanel.add(Box.createHorizontalStrut(5));
        // The path field is added last, so LabelTextFieldPairLayout stretches it over the rest of
        // the row.
        northPanel.add(m_localPath);
          
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new BoxLayout(btnPanel, BoxLayout.X_AXIS));
        
        JButton btnBrowse = new JButton(m_queryResource.getString("Text.LocalDirBrowse"));
        btnBrowse.setActionCommand(BTNCMD_BROWSE);
        btnBrowse.addActionListener(this);
        btnPanel.add(Box.createHorizontalGlue());
        btnPanel.add(btnBrowse);

        // Northern Panel
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(northPanel);
        panel.add(Box.createVerticalStrut(10));
        panel.add(btnPanel);
        
        // South text area
        JTextArea textArea = new JTextArea(m_queryResource.getString("Text.ExplainDragFile"));
        textArea.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), m_queryResource.getString("Text.HowToAddLocalFile")));
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        // Read-only text with the system control background, so the instructions read as a label.
        textArea.setBackground(SystemColor.control);

        JPanel browseLocalPanel = new JPanel(new BorderLayout(20, 20));
        browseLocalPanel.add(panel, BorderLayout.NORTH);
        browseLocalPanel.add(textArea, BorderLayout.SOUTH);
        return browseLocalPanel;
    }
}
