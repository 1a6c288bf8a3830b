/*
 * Shows a fixed set of action buttons for organizing favorites and enables or disables them to
 * match the node selected in the favorite tree. The constructor builds one button per entry in
 * sm_toolbarName, in the same index order, using icons that are loaded once and shared by every
 * instance. setToolbarButtons then picks which of those buttons appear by walking an index layout
 * array. The enable helpers only look at buttons currently added, so a button left out of the
 * layout keeps its state. valueChanged runs on each tree selection change and recomputes the
 * enabled set, keeping SHOW_AVAILABLE as it was.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsButton;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBar;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.ActionListener;

public class OrganizeFavoriteToolbar extends WindowsCoolBar implements TreeSelectionListener
{
    //---------------------------------------------------------------------------
    //
    //                      PUBLIC CONSTANT DEFINITION
    //
    //---------------------------------------------------------------------------
    public static final int TOOLBAR_NONE        = 0x00000000;   // No buttons
    /**
     * A switch in setToolbarButtons matches these values exactly, so they are not combined as bit
     * flags; any other value shows no buttons. TOOLBAR_ALL is -1 as an int.
     */
    public static final int TOOLBAR_ADDFAVORITE = 0x20000000;   // Just the new-folder button
    public static final int TOOLBAR_TYPICAL     = 0x40000000;   // Typical toolbar buttons
    public static final int TOOLBAR_ALL         = 0xFFFFFFFF;   // All buttons

    /**
     * Each name is the button's action command, and is also used to build the tooltip key
     * ("ToolTip." + name) and the icon key ("fav_" + name).
     */
    public static final String RELOAD_FAVORITE   = "ReloadFavorite";
    public static final String SAVE_FAVORITE    = "SaveFavorite";
    public static final String NEW_FOLDER       = "NewFolder";
    public static final String RENAME_FAVORITE   = "RenameFavorite";
    public static final String DELETE_FAVORITE  = "DeleteFavorite";
    public static final String MOVE_UP          = "MoveUp";
    public static final String MOVE_DOWN        = "MoveDown";
    public static final String SHOW_AVAILABLE   = "ShowAvailable";
    
    //---------------------------------------------------------------------------
    //
    //                      PROTECTED CONSTANT DEFINITION
    //
    //---------------------------------------------------------------------------
    protected static final String sm_toolbarName[] = {
      RELOAD_FAVORITE,
      SAVE_FAVORITE,
      NEW_FOLDER, 
      RENAME_FAVORITE,
      DELETE_FAVORITE, 
      MOVE_UP, 
      MOVE_DOWN,
      SHOW_AVAILABLE
    };

    // Index to sm_toolbarName
    protected static final int sm_toolbarAll[] = {
      7, -1,
      2, 3,
      4, 5,
      6
    };
    /**
     * Entries index sm_toolbarName, and -1 adds a separator. The full layout above gives
     * SHOW_AVAILABLE, separator, NEW_FOLDER, RENAME_FAVORITE, DELETE_FAVORITE, MOVE_UP, MOVE_DOWN;
     * the typical layout gives NEW_FOLDER, RENAME_FAVORITE, DELETE_FAVORITE; the add-favorite
     * layout gives NEW_FOLDER only.
     */
    protected static final int sm_toolbarTypical[] = { 2, 3, 4 };
    protected static final int sm_toolbarAddFavorite[] = { 2 };

    /**
     * Indexed in the same order as sm_toolbarName and filled on first construction.
     */
    protected static Icon sm_toolbarIcon[] = null;
    
    //---------------------------------------------------------------------------
    //
    //                      PROTECTED MEMBER VARIABLES
    //
    //---------------------------------------------------------------------------
    protected FavoriteTree           m_favoriteTree;
    /**
     * Holds every button, whether or not the current layout adds it to the toolbar.
     */
    protected WindowsCoolBarButton[] m_toolbarBtn;

    //---------------------------------------------------------------------------
    //
    //                      CONSTRUCTORS AND DESTRUCTORS
    //
    //---------------------------------------------------------------------------
    protected OrganizeFavoriteToolbar(QueryResource qr, FavoriteTree favoriteTree)
    {
        // Only the first instance loads the icons, so later instances reuse them even when given a
        // different QueryResource.
        if (sm_toolbarIcon == null) {
            LoadButtonIcons(qr);
        }

        setFloatable(false);

        m_favoriteTree = favoriteTree;
        // Registering here lets valueChanged track the tree's selection for the life of the
        // toolbar.
        m_favoriteTree.getFavoriteTree().addTreeSelectionListener(this);

        m_toolbarBtn = new WindowsCoolBarButton[sm_toolbarName.length];
        for (int i = 0 ; i < m_toolbarBtn.length ; i++) {
            m_toolbarBtn[i] = new WindowsCoolBarButton(sm_toolbarIcon[i]);
            m_toolbarBtn[i].setMargin(new Insets(0, 0, 0, 0));
            m_toolbarBtn[i].setToolTipText(qr.getString("ToolTip." + sm_toolbarName[i]));
            m_toolbarBtn[i].setActionCommand(sm_toolbarName[i]);
        }

        // Buttons must be added before the enable calls, because those calls only reach components
        // already on the toolbar. The result is everything disabled except SHOW_AVAILABLE.
        setToolbarButtons(OrganizeFavoriteToolbar.TOOLBAR_ALL);
        setAllButtonsEnable(false);
        setButtonEnable(SHOW_AVAILABLE, true);
    }

    //---------------------------------------------------------------------------
    //
    //                           PUBLIC MEMBER FUNCTIONS
    //
    //---------------------------------------------------------------------------
    public void addToolbarActionListener(ActionListener a) 
    {
        // Listeners go on every button, including ones the current layout leaves off the toolbar.
        for (int i = 0 ; i < m_toolbarBtn.length ; i++) {
            m_toolbarBtn[i].addActionListener(a);
        }
    }

    public void removeToolbarActionListener(ActionListener a) 
    {
        for (int i = 0 ; i < m_toolbarBtn.length ; i++) {
            m_toolbarBtn[i].removeActionListener(a);
        }
    }

    //-- Set buttons on this toolbar -------------------------------------------
    public void setToolbarButtons(int toolbarType) 
    {
        int toolbar[] = null;
        // Clearing first means a repeated call replaces the layout instead of appending to it.
        removeAll();
        switch(toolbarType) {
        case TOOLBAR_ALL:
            toolbar = sm_toolbarAll;
            break;
        case TOOLBAR_TYPICAL:
            toolbar = sm_toolbarTypical;
            break;
        case TOOLBAR_ADDFAVORITE:
            toolbar = sm_toolbarAddFavorite;
            break;
        case TOOLBAR_NONE:
        default:
            toolbar = new int[0];
        }

        for (int i = 0 ; i < toolbar.length ; i++) {
            // Negative entries in the layout become separators.
            if (toolbar[i] >= 0) {
                add(m_toolbarBtn[toolbar[i]]);
            }
            else {
                addSeparator();
            }
        }
        // The component list may change after the toolbar is shown, so layout and painting are
        // refreshed.
        validate();
        repaint();
    }

    //-- Enable or disable all buttons ------------------------------------------
    protected void setAllButtonsEnable(boolean enable) 
    {
        // Only JButton components currently on the toolbar are touched, so separators and buttons
        // not in the layout are skipped.
        Component c[] = getComponents();
        for (int i = 0 ; i < c.length ; i++) {
            if (c[i] instanceof JButton) {
                ((JButton)c[i]).setEnabled(enable);
            }
        }
    }

    //-- Enable or disable a button --------------------------------------------
    protected void setButtonEnable(String which, boolean enable) 
    {
        Component c[] = getComponents();
        for (int i = 0 ; i < c.length ; i++) {
            if (c[i] instanceof JButton) {
                // Buttons are matched by action command, which is the name string set in the
                // constructor.
                if (((JButton)c[i]).getActionCommand().equals(which)) {
                    ((WindowsCoolBarButton)c[i]).setEnabled(enable);
                }
            }
        }
    }

    //-- Is the button enabled? ------------------------------------------------
    protected boolean isButtonEnable(String which) 
    {
        Component c[] = getComponents();

        for (int i = 0 ; i < c.length ; i++) {
            if (c[i] instanceof JButton) {
                if (((JButton)c[i]).getActionCommand().equals(which)) {
                    return ((WindowsCoolBarButton)c[i]).isEnabled();
                }
            }
        }
        // Also returns false when the named button is not on the toolbar.
        return false;
    }

    //-- Favorite tree selected! -----------------------------------------------
    public void valueChanged(TreeSelectionEvent e) 
    {
        TreePath treePath = e.getPath();
        Object value = null;
        // With no path, the enable states are left as they are.
        if (treePath == null) {
            return;
        }
        else {
            value = treePath.getLastPathComponent();
        }

        // The next line overwrites every button, so SHOW_AVAILABLE's state is saved here and put
        // back afterwards.
        boolean isAvaibleEnable = isButtonEnable(SHOW_AVAILABLE);

        // Example: selecting a node at depth 2 that is neither a Favorite nor an ITable disables
        // everything, NEW_FOLDER stays off unless the node is a FavoriteFolder, and SHOW_AVAILABLE
        // is restored.
        setAllButtonsEnable(value instanceof Favorite);
        setButtonEnable(NEW_FOLDER, value instanceof FavoriteFolder);
        setButtonEnable(SHOW_AVAILABLE, isAvaibleEnable);

        // An ITable node gets delete enabled even when it is not a Favorite.
        if (value instanceof ITable) setButtonEnable(DELETE_FAVORITE, true);
        // A path count of 1 is the root node, which can never be deleted, renamed or moved,
        // whatever its type.
        if (treePath.getPathCount() <= 1) 
        {
            setButtonEnable(DELETE_FAVORITE, false);
            setButtonEnable(RENAME_FAVORITE, false);
            setButtonEnable(MOVE_UP, false);
            setButtonEnable(MOVE_DOWN, false);
        }
    }

    //---------------------------------------------------------------------------
    //
    //                           PROTECTED MEMBER FUNCTIONS
    //
    //---------------------------------------------------------------------------
    //-- Load icons ------------------------------------------------------------
    protected static void LoadButtonIcons(QueryResource qr)
    {
        // Sized to sm_toolbarName so the constructor can index icons by button position.
        sm_toolbarIcon = new Icon[sm_toolbarName.length];
        for (int i = 0 ; i < sm_toolbarIcon.length ; i++) {
            sm_toolbarIcon[i] = qr.getIcon("fav_" + sm_toolbarName[i]);
        }
    }
}
