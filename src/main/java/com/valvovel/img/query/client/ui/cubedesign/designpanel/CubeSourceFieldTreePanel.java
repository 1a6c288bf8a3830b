/*
 * Builds the cube designer's source-field pane: a caption label above a scrolling tree that shows
 * a CubeSourceFieldTreeModel for the document's data and cube definitions. The nested
 * CubeSourceFieldTree shows each field by its long or short name, following the document settings.
 * When that setting flips, the tree asks the model to report every field as changed so the rows
 * are redrawn. A cached popup menu offers a Browse command that opens BrowseDataDialog for the
 * selected database field. dispose must be called to release the listeners that the model and the
 * tree register.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.DocumentSettingsEvent;
import com.valvovel.img.query.client.DocumentSettingsListener;
import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.awt.TreeNodeIconProvider;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.BrowseDataDialog;
import com.valvovel.img.query.client.ui.helpers.DropTree;
import com.valvovel.img.query.client.ui.helpers.DropTreeModel;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

/**
 * Contributes no main-menu or toolbar items through MenuSupport, only a popup menu.
 */
public class CubeSourceFieldTreePanel extends JPanel implements MenuSupport
{
    public CubeSourceFieldTreePanel( QueryResource resource, QueryDocument queryDocument )
    {
        super();

        m_queryResource = resource;
        m_queryDocument = queryDocument;
        // The model registers itself with the document's cube controller here, which is one reason
        // dispose exists.
        m_fieldTreeModel = new CubeSourceFieldTreeModel( m_queryDocument.getDataDefController(),
                                                         m_queryDocument.getCubeDefController(),
                                                         resource );
        // The icon provider is an inner class that reads m_fieldTreeModel when it draws, so the
        // model must already be assigned.
        CubeSourceFieldTreeIconProvider iconProvider = new CubeSourceFieldTreeIconProvider(resource);

        // The panel is passed in so the static nested tree can reach the model when the display
        // settings change.
        m_jtree = new CubeSourceFieldTree( this, m_fieldTreeModel, queryDocument.getDocumentSettings(), iconProvider );
        m_jtree.setCanDragAway(false);
        m_jtree.setShowsRootHandles(true);
        // The root string stays visible as the caption node, drawn with the result icon.
        m_jtree.setRootVisible(true);
        m_jtree.setDropExcludeComponent(m_jtree);

        WindowsScrollPane sp = new WindowsScrollPane(
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        sp.setViewportView(m_jtree);
        // The scroll pane's own border is removed and a lowered bevel is put on the viewport
        // instead.
        sp.setBorder(null);

        sp.setViewportBorder(WindowsBevelBorder.createLoweredBorder());
        m_label = new JLabel( resource.getString("CubeSourceFieldTreePanel.Label"), SwingConstants.LEFT );
        m_label.setBorder( BorderFactory.createEmptyBorder( LABEL_SPACING_TOP, LABEL_SPACING_LEFT,
                                                           LABEL_SPACING_BOTTOM, LABEL_SPACING_RIGHT ) );

        setLayout( new BorderLayout() );

        // A 5x5 minimum lets an enclosing layout shrink the pane almost to nothing.
        setMinimumSize( new Dimension(5,5) );

        add( m_label, BorderLayout.NORTH );
        add( sp, BorderLayout.CENTER );
    }

    public final void setDropTargetContainer( Container container )
    {
        m_jtree.setDropTargetContainer(container);
    }

    public final JTree getTree()
    {
        return m_jtree;
    }

    public final CubeSourceFieldTreeModel getModel()
    {
        return m_fieldTreeModel;
    }

    /**
     * Unregisters the model from the cube controller and the tree from the document settings.
     */
    public final void dispose()
    {
        m_fieldTreeModel.dispose();
        m_jtree.dispose();
    }

    protected final RowsetManager getRowsetManager()
    {
        return m_queryDocument.getRowsetManager();
    }

    protected final QueryResource getQueryResource()
    {
        return m_queryResource;
    }

    class CubeSourceFieldTreeIconProvider implements TreeNodeIconProvider
    {
        public CubeSourceFieldTreeIconProvider( QueryResource resource )
        {
            super();
            m_iconField = resource.getIcon("FieldNode");
            m_iconResult = resource.getIcon("Result");
        }

        /**
         * Fields get the field icon and the root, matched by identity, gets the result icon; any
         * other node gets no icon.
         */
        public Icon getNodeIcon( Object object, boolean selected, boolean expanded, boolean hasFocus )
        {
            if ( object instanceof IField )
                return m_iconField;
            else if ( object == m_fieldTreeModel.getRoot() )
                return m_iconResult;
            else
                return null;
        }

        protected Icon m_iconResult;
        protected Icon m_iconField;
    }

    /**
     * Static, so it holds an explicit reference to its panel to reach the model.
     */
    static class CubeSourceFieldTree extends DropTree implements DocumentSettingsListener
    {
        public CubeSourceFieldTree( CubeSourceFieldTreePanel sourcePanelToSet, DropTreeModel model,
                                    IDocumentSettings documentSettings, CubeSourceFieldTreeIconProvider iconProvider )
        {
            super( null, iconProvider );
            sourcePanel = sourcePanelToSet;
            sourcePanel = sourcePanelToSet;
            m_documentSettings = documentSettings;
            // Listens for settings changes until dispose removes it.
            m_documentSettings.addDocumentSettingsListener( this );
            // The model is set last, after the settings are stored, so rows drawn for it can
            // already read the name setting.
            setModel(model);
        }

        public void onDocumentSettingsChanged( DocumentSettingsEvent e )
        {
            // Only a change to the long-name flag matters, because only that flag changes the
            // field text; all other setting changes are ignored.
            if ( e.getOldSettings().getShowLongFieldName() != e.getNewSettings().getShowLongFieldName() )
                sourcePanel.m_fieldTreeModel.fireFieldsNodesChanged();
        }

        public void dispose()
        {
            m_documentSettings.removeDocumentSettingsListener( this );
        }

        public String convertValueToText( Object value, boolean selected, boolean expanded,
                                          boolean leaf, int row, boolean hasFocus)
        {
            // The null check covers calls made before the constructor has stored the settings;
            // without settings, and for the root string, the default text conversion is used.
            if ( m_documentSettings != null && value instanceof IField )
            {
                IField field = (IField)value;

                if ( m_documentSettings.getShowLongFieldName() )
                    return field.getLongName();
                else
                    return field.getShortName();
            }
            else
                return super.convertValueToText( value, selected, expanded, leaf, row, hasFocus );
        }

        private CubeSourceFieldTreePanel sourcePanel;
        protected IDocumentSettings m_documentSettings;
    }

    // MenuSupport interface implementation.
    public MenuItemDescArray getSupportedMenu()
    {
        return null;
    }

    // MenuSupport interface implementation.
    public MenuItemDescArray getSupportedToolBar()
    {
        return null;
    }

    // MenuSupport interface implementation.
    public MenuItemDescArray getSupportedPopupMenu( Component sender, Point point )
    {
        // The popup menu is built on first request and cached; later calls return the same array,
        // and sender and point are not used.
        if ( m_popupMenuDescArray == null )
        {
            m_popupMenuDescArray = new DefaultMenuItemDescArray();
            m_miBrowseField = new DefaultMenuItemDesc( new BrowseFieldCommand( m_queryResource,
                                                                               "CubeSourceFieldTree.PopupMenu.Browse" ) );
            m_popupMenuDescArray.add(m_miBrowseField);
        }
        return m_popupMenuDescArray;
    }

    class BrowseFieldCommand extends AbstractCommand
    {
        public BrowseFieldCommand( QueryResource resource, String sPropertyName )
        {
            super( resource, sPropertyName );
        }

        public void actionPerformed( ActionEvent event )
        {
            // Acts on the last selected node; the root or an empty selection opens nothing.
            Object selectedObject = m_jtree.getLastSelectedPathComponent();
            if ( selectedObject instanceof IField )
            {
                // The dialog is parented to this panel and uses the document's rowset manager for
                // the selected field.
                BrowseDataDialog dialog = new BrowseDataDialog( CubeSourceFieldTreePanel.this,
                                                                getQueryResource(),
                                                                (IField)selectedObject,
                                                                getRowsetManager(),
                                                                -1,
                                                                false );
                dialog.setVisible( true );
            }
        }

        public boolean isEnabled( String propName )
        {
            // Enabled only for database fields, a narrower test than the IField check in
            // actionPerformed.
            return ( m_jtree.getLastSelectedPathComponent() instanceof IDBField );
        }
    }

    /**
     * The label gets padding only below it, 2 pixels, separating it from the scroll pane.
     */
    static final int LABEL_SPACING_TOP = 0;
    static final int LABEL_SPACING_LEFT = 0;
    static final int LABEL_SPACING_BOTTOM = 2;
    static final int LABEL_SPACING_RIGHT = 0;

    protected QueryResource m_queryResource;
    protected QueryDocument m_queryDocument;

    protected CubeSourceFieldTreeModel m_fieldTreeModel;
    protected CubeSourceFieldTree m_jtree;
    protected JLabel m_label;

    protected DefaultMenuItemDescArray m_popupMenuDescArray;

    protected MenuItemDesc m_miBrowseField;
}
