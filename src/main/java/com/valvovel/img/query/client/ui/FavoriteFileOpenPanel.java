/*
 * A file-open tab panel that lets the user pick a document from a favorites tree showing folders
 * and documents. Selection changes and double-clicks on a document row become ChangeEvents for
 * registered listeners. During the callback, hitTarget() tells listeners whether the event was a
 * double-click on a document (true) or a plain selection change (false). The file path, UID, name,
 * options and remote flag are all read from the current selection. They fall back to an empty
 * string, 0 or false when the selection is not a favorite document. A detail pane for summary info
 * or preview can be shown beside the tree and follows the selection while it is visible.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.client.ui.favorites.Favorite;
import com.valvovel.img.query.client.ui.favorites.FavoriteDocument;
import com.valvovel.img.query.client.ui.favorites.FavoriteModel;
import com.valvovel.img.query.client.ui.favorites.FavoriteTree;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class FavoriteFileOpenPanel extends JPanel implements TabbedFileOpenComponent, TreeSelectionListener
{
    // Put some space around the components
    static final int LEFT_MARGIN = 8;
    static final int RIGHT_MARGIN = 8;
    static final int TOP_MARGIN = 8;
    static final int BOTTOM_MARGIN = 10;
    /**
     * Used as both the horizontal and the vertical gap of the grid layout.
     */
    static final int V_GAP = 6;

    protected QueryResource m_queryRes;
    protected QueryApplication m_queryApp;
    protected FavoriteTree m_favoriteTree;
    protected FavoriteModel m_favoriteModel;
    protected FileDetailPane m_FileDetailPane;

    /** Shared ChangeEvent instance, created on first use. */
    protected transient ChangeEvent m_changeEvent;

    /**
     * True only while fireStateChanged(true) is notifying listeners, so hitTarget() is meaningful
     * only inside a listener callback.
     */
    protected transient boolean m_hitTarget;

    public FavoriteFileOpenPanel(   QueryResource queryRes,
                                    QueryApplication queryApp,
                                    FavoriteModel model,
                                    boolean showRoot)
    {
        Debug.ASSERT(queryRes != null);
        Debug.ASSERT(queryApp != null);

        m_queryRes = queryRes;
        m_queryApp = queryApp;
        m_favoriteModel = model;
        // Both filter bits are ORed together, so the tree lists folders as well as documents.
        m_favoriteTree = new FavoriteTree(m_queryRes, m_favoriteModel, FavoriteModel.FILTER_WITH_FOLDERS | FavoriteModel.FILTER_DOCUMENT);
        m_FileDetailPane = new FileDetailPane(m_queryRes);

        // One row with as many columns as there are components, so the tree and the detail pane,
        // when added, share the width equally.
        setLayout(new GridLayout(1, 0, V_GAP, V_GAP));
        setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));
        add(m_favoriteTree);

        JTree tree = m_favoriteTree.getFavoriteTree();

        // Only a WindowsTreeRenderer is told to always show the selection; other renderers are
        // left unchanged.
        TreeCellRenderer renderer = tree.getCellRenderer();
        if (renderer instanceof WindowsTreeRenderer)
        {
            ((WindowsTreeRenderer)renderer).setShowSelAlways(true);
        }

        tree.addTreeSelectionListener(this);
        // The same flag controls both root visibility and the root handles.
        tree.setRootVisible(showRoot);
        tree.setShowsRootHandles(showRoot);

        tree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me)
            {
                if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2)
                {
                    // getClosestPathForLocation can return the nearest row even for a click below
                    // the last row. The vertical bounds check rejects such clicks, and a folder
                    // row is ignored by the type check.
                    TreePath path = m_favoriteTree.getFavoriteTree().getClosestPathForLocation(me.getX(), me.getY());
                    Rectangle bounds = (path != null) ? m_favoriteTree.getFavoriteTree().getPathBounds(path) : null;

                    if (bounds != null && me.getY() >= bounds.y && me.getY() < bounds.y + bounds.height
                            && path.getLastPathComponent() instanceof FavoriteDocument)
                    {
                        fireStateChanged(true);
                    }
                }
            }
        });
    }

    //-------------------------------------------------------------------------
    // public IConnectionDirectory getIConnectionDirectory()
    //      No connection directory is provided; always returns null
    //-------------------------------------------------------------------------
    public IConnectionDirectory getIConnectionDirectory()
    {
        return null;
    }


    //-------------------------------------------------------------------------
    // public String getFilePath()
    //      Gets the file path of the currently selected favorite
    //-------------------------------------------------------------------------
    public String getFilePath()
    {
        FavoriteDocument favDoc = getFavoriteDocment();
        if (favDoc != null)
        {
            return favDoc.getFilePath();
        }

        // An empty string covers both no selection and a selected folder.
        return "";
    }

    //-------------------------------------------------------------------------
    // public String getDirItemUID()
    //      Gets the directory item UID of the currently selected favorite
    //-------------------------------------------------------------------------
    public String getDirItemUID()
    {
        FavoriteDocument favDoc = getFavoriteDocment();
        if (favDoc != null)
        {
            return favDoc.getDirItemUID();
        }

        return "";
    }

    //-------------------------------------------------------------------------
    // public String getFriendlyName()
    //      Gets the friendly name of the currently selected favorite
    //-------------------------------------------------------------------------
    public String getFriendlyName()
    {
        // A FavoriteDocument is used here through its Favorite type only to read the name.
        Favorite fav = getFavoriteDocment();
        if (fav != null)
        {
            return fav.getName();
        }

        return "";
    }


    //-------------------------------------------------------------------------
    // public int getDocumentOptions()
    //      Gets the document options of the currently selected favorite.
    //      If there is no specified options, 0 is returned.
    //-------------------------------------------------------------------------
    public int getDocumentOptions()
    {
        FavoriteDocument favDoc = getFavoriteDocment();
        if (favDoc != null)
        {
            // Options count only when explicitly set on the document; otherwise 0 is returned, the
            // same as with no document selected.
            if (favDoc.isDocumentOptionsSet())
            {
                return favDoc.getDocumentOptions();
            }
        }
        return 0;
    }

    //-------------------------------------------------------------------------
    // public boolean isRemoteDocument()
    //      returns true if the favorite document is a remote document.
    //-------------------------------------------------------------------------
    public boolean isRemoteDocument()
    {
        FavoriteDocument favDoc = getFavoriteDocment();
        if (favDoc != null)
        {
            if (favDoc.isRemoteDocument())
            {
               return true;
            }
        }
        return false;
    }


    //-------------------------------------------------------------------------
    // public void addKeyListener(KeyListener listener)
    //-------------------------------------------------------------------------
    public void addKeyListener(KeyListener listener)
    {
        // Key listeners are attached to the inner JTree rather than to this panel, so they receive
        // keys typed while the tree has focus.
        m_favoriteTree.getFavoriteTree().addKeyListener(listener);
    }

    //-------------------------------------------------------------------------
    // public void removeKeyListener(KeyListener listener)
    //-------------------------------------------------------------------------
    public void removeKeyListener(KeyListener listener)
    {
        m_favoriteTree.getFavoriteTree().removeKeyListener(listener);
    }

    //-------------------------------------------------------------------------
    // public void addChangeListener(ChangeListener listener)
    //-------------------------------------------------------------------------
    public void addChangeListener(ChangeListener listener)
    {
        // The same key has to be used when adding, removing and firing, or matches fail.
        listenerList.add(ChangeListener.class, listener);
    }

    //-------------------------------------------------------------------------
    // public void removeChangeListener(ChangeListener listener)
    //-------------------------------------------------------------------------
    public void removeChangeListener(ChangeListener listener)
    {
        // Removal matches on both ChangeListener.class and the instance, the same pair used when
        // adding.
        listenerList.remove(ChangeListener.class, listener);
    }

    //-------------------------------------------------------------------------
    // public boolean hitTarget()
    //      Did you hit the target?
    //-------------------------------------------------------------------------
    public boolean hitTarget()
    {
        return m_hitTarget;
    }

    //-------------------------------------------------------------------------
    // public void ShowFileDetail(int mode)
    //-------------------------------------------------------------------------
    public void ShowFileDetail(int mode)
    {
        // Removing first means the pane is never added twice. Any mode other than the two detail
        // views simply leaves it removed, which hides it.
        remove(m_FileDetailPane);

        if ((mode == FileDetailPane.VIEW_SUMMARYINFO) ||
                (mode == FileDetailPane.VIEW_PREVIEW))
        {
            // With no document selected, the pane is given the empty path from getFilePath().
            m_FileDetailPane.setFile(getFilePath(), mode);
            add(m_FileDetailPane);
        }

        // Revalidation is needed so the grid lays out again after the column count changes.
        validate();
        repaint();
    }

    //-------------------------------------------------------------------------
    // public void dispose()
    //-------------------------------------------------------------------------
    public void dispose()
    { }

    //-------------------------------------------------------------------------
    // public void valueChanged(TreeSelectionEvent e)
    //      This listens to the tree selection change
    //-------------------------------------------------------------------------
    public void valueChanged(TreeSelectionEvent e)
    {
        // The pane is updated only while it is on screen; a hidden pane picks up the path on the
        // next ShowFileDetail call.
        if (m_FileDetailPane.isShowing())
        {
            m_FileDetailPane.setFile(getFilePath());
        }
        // Every selection change is reported with hitTarget false, so listeners can tell it apart
        // from a double-click.
        fireStateChanged(false);
    }


    //-------------------------------------------------------------------------
    // protected FavoriteDocument getFavoriteDocment()
    //-------------------------------------------------------------------------
    protected FavoriteDocument getFavoriteDocment()
    {
        // With a multiple selection, getSelectionPath returns only the first selected path.
        TreePath path = m_favoriteTree.getFavoriteTree().getSelectionPath();

        if (path != null)
        {
            Object last = path.getLastPathComponent();
            if (last instanceof FavoriteDocument)
            {
                return (FavoriteDocument) last;
            }
        }

        return null;
    }

    //-------------------------------------------------------------------------
    // protected void fireStateChanged(boolean hitTarget)
    //-------------------------------------------------------------------------
    protected void fireStateChanged(boolean hitTarget)
    {
        m_hitTarget = hitTarget;

        // The listener list stores class and listener in pairs. Walking backwards two at a time
        // notifies the most recently added listener first; with a length of 4, i is 2 and then 0.
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -=2) {
            if (listeners[i] == ChangeListener.class)
            {
                // One event object is created on the first fire and reused for every later one.
                if (m_changeEvent == null) {
                    m_changeEvent = new ChangeEvent(this);
                }
                ((ChangeListener)listeners[i+1]).stateChanged(m_changeEvent);
            }
        }

        // Cleared after notifying, so hitTarget() reads false outside a fire.
        m_hitTarget = false;
    }
}
