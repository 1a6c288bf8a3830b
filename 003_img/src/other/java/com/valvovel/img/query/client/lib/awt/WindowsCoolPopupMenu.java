package com.valvovel.img.query.client.lib.awt;

import javax.accessibility.Accessible;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingConstants;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Popup menu that always shows in its own heavyweight JWindow (WindowPopup). Hidden windows are
 * cached per owner Frame and reused by later menus of that Frame.
 */
public class WindowsCoolPopupMenu extends JPopupMenu
{
    static final boolean BEFORE_SWING_103 = false;

    /**
     * At most this many idle windows are kept per Frame; recycleHeavyPopup drops any popup beyond
     * that.
     */
    private static final int MAX_CACHE_SIZE = 5;

    /**
     * Operations setVisible, pack, setLocation and setPopupSize need from the window that holds
     * the menu.
     */
    interface Popup
    {
        public void       setSize(int a_Width, int a_Height);
        public int        getWidth();
        public int        getHeight();
        public void       addComponent(Component a_Component, Object a_Constraints);
        public void       removeComponent(Component a_Component);
        public void       pack();
        public void       setBackground(Color a_Color);
        public void       show(Component a_Component);
        public void       hide();
        public boolean    isShowing();
        public Rectangle  getBoundsOnScreen();
        public void       setLocationOnScreen(int a_X, int a_Y);
        public Component  getComponent();
    }


    /**
     * Cached heavyweight popups, keyed by their owner Frame.
     */
    protected static Hashtable sm_HeavyPopupCache;

    /**
     * The component which is the target of action events for menu items.
     * @see #getInvoker
     * @see #setInvoker
     */
    transient Component invoker;

    /**
     * The popup window currently showing this menu, or <code>null</code> when hidden.
     */
    transient Popup popup;

    /**
     * The frame owning the invoker the menu was last shown for.
     */
    transient Frame frame;

    /**
     * The requested X location on screen, applied when the popup is shown.
     */
    private int desiredLocationX;

    /**
     * The requested Y location on screen, applied when the popup is shown.
     */
    private int desiredLocationY;

    /**
     * Created on the first grab and then reused; it tracks every component it has added listeners
     * to.
     */
    private transient MouseGrabber mouseGrabber;


    //========================================
    // Heavy Weight Support
    //

    static class WindowPopup extends JWindow implements Popup, Serializable, Accessible
    {
        private WindowsCoolPopupMenu owner;
        /**
         * Last location set through setLocationOnScreen, reapplied by show.
         */
        int saveX, saveY;
        /**
         * True only until the first show of this window; a recycled window keeps false.
         */
        boolean firstShow;

        public WindowPopup(WindowsCoolPopupMenu a_Owner, Frame a_Frame)
        {
            // The JWindow's owner is a_Frame, so getFrame on this window finds the same Frame that
            // keys the cache.
            super(a_Frame);
            owner = a_Owner;
            owner = a_Owner;
            firstShow = true;
            // Enables key events without a key listener so processKeyEvent sees keys sent to this
            // window.
            enableEvents(AWTEvent.KEY_EVENT_MASK);
        }

        public Component getComponent()    { return this; }
        public int getWidth()              { return getBounds().width; }
        public int getHeight()             { return getBounds().height; }
        public void update(Graphics g)     { paint(g); }

        public void show(Component a_Component)
        {
            // The saved location is applied before the window becomes visible.
            setLocation(saveX, saveY);
            setVisible(true);

            // The first time a window is shown, it is hidden and shown once more; later shows skip
            // this.
            if (firstShow)
            {
                hide();
                setVisible(true);
                firstShow = false;
            }
        }


        public void hide()
        {
            super.hide();
            // Releases the native window while the JWindow sits idle in the cache; the next
            // setVisible(true) creates it again.
            removeNotify();
        }

        public Rectangle getBoundsOnScreen()     { return getBounds(); }

        public void setLocationOnScreen(int a_X, int a_Y)
        {
            setLocation(a_X, a_Y);
            saveX = a_X;
            saveY = a_Y;
        }


        public void addComponent(Component a_Component, Object a_Constraints)
        {
            getContentPane().add(a_Component, a_Constraints);
        }

        public void removeComponent(Component a_Component)
        {
            getContentPane().remove(a_Component);
        }

        public void processKeyEvent(KeyEvent a_KeyEvent)
        {
            MenuSelectionManager l_MenuSelectionManager = MenuSelectionManager.defaultManager();

            // The path runs from the root outward, so scanning backward reaches the innermost
            // JMenu first. With no JMenu on the path, the key is dropped.
            MenuElement l_arrMenuElements[] = l_MenuSelectionManager.getSelectedPath();

            // Forward the key event to the innermost selected JMenu
            for (int l_nIndex = l_arrMenuElements.length-1;  l_nIndex >=0;  l_nIndex--)
            {
                Component l_Component = (Component)l_arrMenuElements[l_nIndex];

                if (l_Component instanceof JMenu)
                {
                    l_Component.dispatchEvent(a_KeyEvent);
                    return;
                } //  if (l_Component instanceof JMenu)
            } //  for (int l_nIndex = l_arrMenuElements.length-1;  l_nIndex >= 0;  l_nIndex--)
        } //  End of processKeyEvent(KeyEvent)
    }
    //
    //  End of class WindowPopup
    //************************************************************************************






    public void updateUI()
    {
        // Installs WindowsCoolPopupMenuUI regardless of the current look and feel.
        setUI(WindowsCoolPopupMenuUI.createUI(this));
    }



    /**
     * Constructs a WindowsCoolPopupMenu object
     */
    public WindowsCoolPopupMenu()
    {
    }
    //
    //  End of WindowsCoolPopupMenu()
    //--------------------------------------------------------------------------------


    /**
     * Appends a new separator to the end of the menu
     *
     * @noshow
     */
    @Override
    public void addSeparator()
    {
        // Adds an EtchedSeparator instead of a JSeparator.
        add(new EtchedSeparator(SwingConstants.HORIZONTAL, 3, 10));
    }
    //
    //  End of addSeparator()
    //--------------------------------------------------------------------------------


    static Hashtable getHeavyPopupCache()
    {
        // Created lazily. Each entry maps a Frame to a Vector of idle popups; callers that modify
        // it are synchronized.
        if (sm_HeavyPopupCache == null)
            sm_HeavyPopupCache = new Hashtable(2);

        return sm_HeavyPopupCache;
    }
    //
    //  End of getHeavyPopupCache()
    //--------------------------------------------------------------------------------


    static synchronized void recycleHeavyPopup(final Popup a_Popup)
    {
        // Find Frame owner
        Frame l_Frame = getFrame((Component) a_Popup);

        // Get a collection of Popups for the Frame
        Hashtable l_Hashtable = getHeavyPopupCache();

        // Get the cache for the Frame
        Vector l_Vector = null;

        // The first popup recycled for a Frame creates that Frame's Vector. It also registers a
        // listener that drops the whole entry when the Frame is closed.
        if (l_Hashtable.containsKey(l_Frame))
        {
            l_Vector = (Vector) l_Hashtable.get(l_Frame);
        }
        else
        {
            l_Vector = new Vector();
            l_Hashtable.put(l_Frame, l_Vector);

            // When container is disposed, clean up
            l_Frame.addWindowListener(new WindowAdapter() { public void windowClosed(WindowEvent a_WindowEvent) { WindowsCoolPopupMenu.getHeavyPopupCache().remove(l_Frame); } }  );
        }

        // Limit the number of cached popups to MAX_CACHE_SIZE
        if (l_Vector.size() < MAX_CACHE_SIZE)
            l_Vector.addElement(a_Popup);
    }
    //
    //  End of recycleHeavyPopup(final Popup)
    //--------------------------------------------------------------------------------


    static synchronized Popup thisGetRecycledHeavyPopup(Frame a_Frame)
    {
        // Returns the oldest idle popup for the Frame and removes it from the cache, so two
        // showing menus never share a window. Returns null when the Frame has no entry or its
        // Vector is empty.
        Hashtable l_Hashtable = getHeavyPopupCache();

        if (l_Hashtable.containsKey(a_Frame))
        {
            Vector l_Vector = (Vector) l_Hashtable.get(a_Frame);
            int l_VectorElementCount = l_Vector.size();

            if (l_VectorElementCount > 0)
            {
                Popup l_Popup = (Popup) l_Vector.elementAt(0);
                l_Vector.removeElementAt(0);

                return l_Popup;
            }
            else
                return null;
        }
        else
            return null;
    }
    //
    //  End of thisGetRecycledHeavyPopup(Frame)
    //--------------------------------------------------------------------------------


    static void recyclePopup(final Popup a_Popup)
    {
        // Only WindowPopup instances are cached; any other Popup is dropped.
        if (a_Popup instanceof WindowPopup)
            recycleHeavyPopup((Popup)a_Popup);
    }
    //
    //  End of recyclePopup(Popup)
    //--------------------------------------------------------------------------------




    //========================================
    // Constructors
    //

    /**
     * Constructs a WindowsCoolPopupMenu object with the specified title.
     *
     * @param a_sLabel  The text to be displayed in the menu when it's visible.
     */
    public WindowsCoolPopupMenu(String a_sLabel)
    {
        super(a_sLabel);
    }
//
//  End of WindowsCoolPopupMenu(String)
//--------------------------------------------------------------------------------






    //********************************************************************************
    //
    // Operations
    //
    //********************************************************************************


    public void pack()
    {
        // Does nothing while hidden; setVisible packs the window itself when showing.
        if (popup != null)
        {
            popup.pack();
        }
    } //  End of pack()
    //--------------------------------------------------------------------------------








    private Popup createHeavyWeightPopup()
    {
        // Sets the popup field as well as returning it. A cached window is used only when the
        // invoker has a Frame; otherwise a new, never-shown Frame becomes the owner.
        Frame l_Frame = getFrame(invoker);
        if (l_Frame != null)
        {
            popup = thisGetRecycledHeavyPopup(l_Frame);
        }
        else
        {
            l_Frame = new Frame();
        }

        if (popup == null)
            popup = new WindowPopup(this, l_Frame);

        return popup;
    } //  End of createHeavyWeightPopup()
    //--------------------------------------------------------------------------------







    public void setVisible(boolean a_bShowIt)
    {
        // Visibility comes from the popup window, so repeated calls with the same state do
        // nothing.
        if(a_bShowIt == isVisible()) { return; }

        if(a_bShowIt == false)
        {
            getSelectionModel().clearSelection();

            // Only the root popup menu owns the mouse grab
            if(thisGetRootPopupMenu() == this)
            {
                requestRemoveGrab(invoker);
            }
        }
        else if(isPopupMenu() && getSubElements().length > 0)
        {
            // A standalone popup with items starts with its first item selected; the path is {this
            // menu, first sub element}.
            MenuElement[] mPath = new MenuElement[2];
            mPath[0] = this;
            mPath[1] = getSubElements()[0];
            MenuSelectionManager.defaultManager().setSelectedPath(mPath);
        }

        if (a_bShowIt)
        {
            // Listeners are told before the window is created or shown.
            firePopupMenuWillBecomeVisible();

            /* Set the location of the popup in screen coordinates
             * before the popup is made visible.
             */
            popup = createHeavyWeightPopup();
            // Applies the coordinates setLocation stored while no window existed.
            popup.setLocationOnScreen(desiredLocationX, desiredLocationY);
            // The menu joins the window's content pane on each show and leaves it on hide, so a
            // recycled window never keeps an old menu.
            popup.addComponent(this,BorderLayout.CENTER);
            popup.setBackground(getBackground());
            // Packing follows adding the menu, so the window takes the menu's preferred size.
            popup.pack();
            popup.show(invoker);

            // Only the root menu grabs; submenus rely on the root's grab.
            if(thisGetRootPopupMenu() == this)
            {
                // Grab the mouse right after the popup is made visible, so that
                // a press outside the menu hierarchy closes the menu.
                requestAddGrab(invoker, popup);
            }
        }
        else if (popup != null)
        {
            // Order: listeners are told, the window is hidden, the menu is detached, and the
            // window is returned to the cache. Clearing the field last makes isVisible report
            // false.
            firePopupMenuWillBecomeInvisible();
            popup.hide();
            popup.removeComponent(this);
            recyclePopup(popup);
            popup = null;
        }
    } //  End of setVisible(boolean)
    //--------------------------------------------------------------------------------


    public boolean isVisible()
    {
        if (popup != null)
        {
            // Reflects the window, not this component's own visibility flag.
            return popup.isShowing();
        }
        else
        {
            return false;
        }
    } //  End of isVisible()
    //--------------------------------------------------------------------------------




    public void setLocation(int x, int y)
    {
        // Coordinates are screen coordinates. A showing window moves at once; otherwise the point
        // is kept for the next show.
        if (popup != null)
        {
            popup.setLocationOnScreen(x, y);
        }
        else
        {
            desiredLocationX = x;
            desiredLocationY = y;
        }
    } //  End of setLocation(int, int)
    //--------------------------------------------------------------------------------




    private static boolean IsPopupMenu(JPopupMenu a_PopupMenu)
    {
        // True for a standalone popup: it has an invoker that is not a JMenu. Submenus and menus
        // without an invoker return false.
        if(a_PopupMenu.getInvoker() != null && !(a_PopupMenu.getInvoker() instanceof JMenu))
            return true;
        else
            return false;
    } //  End of IsPopupMenu(JPopupMenu)
    //--------------------------------------------------------------------------------


    private boolean isPopupMenu()
    {
        // Same test applied to this menu's own invoker field.
        if(!BEFORE_SWING_103 &&
           invoker != null && !(invoker instanceof JMenu))
            return true;
        else
            return false;
    } //  End of isPopupMenu()
    //--------------------------------------------------------------------------------


    /**
     * Returns the component which is the menu's invoker.
     *
     * @return the invoker, or <code>null</code> if the menu does not have an invoker
     * @see #setInvoker
     */
    public Component getInvoker()
    {
        return invoker;
    } //  End of getInvoker()
    //--------------------------------------------------------------------------------


    /**
     * Sets the component which is the menu's invoker.
     * If <code>invoker</code> is <code>null</code>, this method
     * removes this menu's connection to its previous invoker.
     *
     * @param a_Invoker  the menu's invoker
     * @see #getInvoker
     */
    public void setInvoker(Component a_Invoker)
    {
        Component l_PreviousInvoker = this.invoker;
        this.invoker = a_Invoker;
        // The UI is reinstalled only when the invoker actually changes and a UI is already set.
        if (l_PreviousInvoker != this.invoker && this.ui != null)
        {
            this.ui.uninstallUI(this);
            this.ui.installUI(this);
        } //  if (l_PreviousInvoker != this.invoker && this.ui != null)

        invalidate();
    } //  End of setInvoker(Component)
    //--------------------------------------------------------------------------------



    public void show(Component a_Invoker, int a_nX, int a_nY)
    {
        setInvoker(a_Invoker);

        Frame l_Frame = getFrame(a_Invoker);

        // A null Frame leaves the stored frame unchanged. When the invoker is in another Frame, a
        // showing popup is hidden before it is placed again.
        if (l_Frame != frame && l_Frame != null)
        {
            // The invoker lives in a different frame: hide the popup shown for the old one.
            frame = l_Frame;

            if (popup != null)
            {
                setVisible(false);
            }
        }

        Point l_InvokerOrigin;

        // The invoker must be showing on screen here; AWT throws IllegalComponentStateException
        // otherwise.
        l_InvokerOrigin = a_Invoker.getLocationOnScreen();

        // Calculate the desired location for the popup, relative to the invoker.
        int l_nPopupMenuX = l_InvokerOrigin.x + a_nX;
        // Example: invoker at (100, 200) on screen and offset (10, 20) give (110, 220).
        int l_nPopupMenuY = l_InvokerOrigin.y + a_nY;

        // Fit as much of the popup on screen as possible.
        Toolkit    l_Toolkit  = getToolkit();
        if (l_Toolkit != null)
        {
            Dimension  l_Size        = getPreferredSize();
            Dimension  l_ScreenSize  = l_Toolkit.getScreenSize();
            // Example: screen 1024x768 with a 200x150 menu at (900, 700). 900+200 > 1024, so x
            // becomes 824 (right edge flush). 700+150 > 768, so y becomes 550 and the menu opens
            // upward from the point.
            if (l_ScreenSize.width  < l_nPopupMenuX+l_Size.width) l_nPopupMenuX = (l_ScreenSize.width -l_Size.width);
            if (l_ScreenSize.height < l_nPopupMenuY+l_Size.height) l_nPopupMenuY = l_nPopupMenuY - l_Size.height;
        }

        setLocation(l_nPopupMenuX, l_nPopupMenuY);
        // Location is set first, so setVisible places the new window there.
        setVisible(true);

    } //  End of show(Component, int, int)
    //--------------------------------------------------------------------------------




    JPopupMenu thisGetRootPopupMenu()
    {
        JPopupMenu mp = this;

        // Climbs while the menu is a submenu whose invoker sits inside another JPopupMenu. It
        // stops at a standalone popup or at a menu whose invoker is elsewhere, such as a JMenuBar;
        // that menu is the root.
        while((mp != null) && !(IsPopupMenu(mp)) &&
              (mp.getInvoker() != null) &&
              (mp.getInvoker().getParent() != null) &&
              (mp.getInvoker().getParent() instanceof JPopupMenu))
        {
            mp = (JPopupMenu)mp.getInvoker().getParent();
        }
        return mp;
    } //  thisGetRootPopupMenu()
    //--------------------------------------------------------------------------------


//***************************************************************************************
//
// JPopupMenu methods overridden
//
//***************************************************************************************



    public int getComponentIndex(Component c)
    {
        int ncomponents = getComponentCount();
        Component[] component = getComponents();

        // Matches by identity and returns -1 when c is not a child.
        for (int i = 0 ; i < ncomponents ; i++)
        {
            Component comp = component[i];
            if (comp == c)
                return i;
        }
        return -1;
    } //  End of getComponentIndex(Component)
    //--------------------------------------------------------------------------------


    /**
     * Returns the component at the specified index.
     *
     * @param i the index of the component, where 0 is the first component
     * @return the component at the specified index
     * @see #getComponentIndex
     */
    public Component getComponentAtIndex(int i)
    {
        return getComponent(i);
    }


    /**
     * Sets the size of the popup window.
     *
     * @param a_Dimension  the dimension specifying the new size of the popup.
     */
    public void setPopupSize(Dimension a_Dimension)
    {
        // Only valid while showing; popup is null otherwise.
        popup.setSize(a_Dimension.width, a_Dimension.height);
    }

    public void setPopupSize(int a_Width, int a_Height)
    {
        // Only valid while showing; popup is null otherwise.
        popup.setSize(a_Width, a_Height);
    }

    /**
     * Sets the selected component of the <code>WindowsCoolPopupMenu</code>.
     *
     * @param a_Component the <code>Component</code> to be selected
     */
    public void setSelected(Component a_Component)
    {
        getSelectionModel().setSelectedIndex(getComponentIndex(a_Component));
    }

    private static Window getWindow(Component a_Component)
    {
        Component component = a_Component;

        // Nearest enclosing Window, or null when there is none or the argument is null.
        while (!(component instanceof Window) &&
               (component != null))
            component = component.getParent();

        return (Window) component;
    }

    private static Frame getFrame(Component a_Component)
    {
        Component l_Component = a_Component;

        // Nearest enclosing Frame, or null when there is none or the argument is null.
        while (!(l_Component instanceof Frame) &&
               (l_Component != null))
            l_Component = l_Component.getParent();

        return (Frame) l_Component;
    } //  End of getFrame(Component)
    //--------------------------------------------------------------------------------

    // Grabbing support.

    private void requestAddGrab(Component a_Component, final Popup a_Popup)
    {
        if (mouseGrabber==null)
            mouseGrabber = new MouseGrabber(this);

        // Listeners go on the invoker's Window and every visible component in it. The popup's own
        // window is passed as the one component to skip.
        Window l_Window = getWindow(a_Component);
        mouseGrabber.grabContainer(l_Window, a_Popup.getComponent());
    }


    private void requestRemoveGrab(Component a_Component)
    {
        // Removes every grab held by the grabber, whatever the argument.
        if (mouseGrabber != null)
            mouseGrabber.ungrabContainers();
    }


    /**
     * Notifies <code>PopupMenuListener</code>s that this popup menu
     * was cancelled.
     */
    protected void firePopupMenuCanceled()
    {
        super.firePopupMenuCanceled();
    } //  firePopupMenuCanceled()
    //--------------------------------------------------------------------------------
    //********************************************************************************
    //
    // MouseGrabber
    //
    //  MouseGrabber is used when a menu is posted to make sure
    //  that any mouse press outside of the menu hierarchy closes
    //  the menu.
    //
    /**
     * MouseGrabber implementation. Used to grab mouse events while popup is active.
     */
    static class MouseGrabber implements MouseListener, MouseMotionListener, WindowListener, ComponentListener
    {
        WindowsCoolPopupMenu popupMenu;
        Vector grabbed = new Vector();

        public MouseGrabber(WindowsCoolPopupMenu a_PopupMenu)
        {
            this.popupMenu = a_PopupMenu;
        }

        void cancelPopupMenu()
        {
            // Clearing the path is what closes the menus: elements leaving it receive
            // menuSelectionChanged(false).
            popupMenu.firePopupMenuCanceled();  //Fires the event synchronously
            MenuSelectionManager.defaultManager().clearSelectedPath();
        }

        //
        // Adds mouse grabs to all visible components under a_Container
        // except a_OnlyComponent and its children. A Window container
        // gets window and component listeners instead.
        //
        void grabContainer(Container a_Container, Component a_OnlyComponent)
        {
            // The skipped component and its whole subtree get no listeners.
            if(a_Container == a_OnlyComponent)
                return;

            // A Window gets window and component listeners, not mouse listeners. Moving, resizing,
            // hiding, iconifying or closing it cancels the menu.
            if(a_Container instanceof Window)
            {
                ((Window)a_Container).addWindowListener(this);
                ((Window)a_Container).addComponentListener(this);
                grabbed.addElement(a_Container);
            }

            // The tree lock keeps the child list stable during the walk.
            synchronized(a_Container.getTreeLock())
            {
                int count = a_Container.getComponentCount();
                Component[] components = a_Container.getComponents();
                for(int x = 0; x < count; x++)
                {
                    Component comp = components[x];
                    // Invisible components are skipped together with their subtrees.
                    if(comp.isVisible() == true && comp != a_OnlyComponent)
                    {
                        comp.addMouseListener(this);
                        comp.addMouseMotionListener(this);
                        // Each component is recorded so ungrabContainers can remove exactly the
                        // listeners added here.
                        grabbed.addElement(comp);

                        if(comp instanceof Container)
                        {
                            grabContainer((Container)comp, a_OnlyComponent);
                        }
                    }
                }
            } //  synchronized(a_Container.getTreeLock())
        } //  End of grabContainer(Container, Component)
        //--------------------------------------------------------------------------------

        //
        // Removes all of the grabs associated with this
        // grabber.
        //
        void ungrabContainers()
        {
            int count = grabbed.size();

            for(int i = 0; i < count; i++)
            {
                Component comp = (Component)grabbed.elementAt(i);
                // Must mirror grabContainer: windows had window and component listeners,
                // everything else had mouse listeners.
                if(comp instanceof Window)
                {
                    ((Window)comp).removeWindowListener(this);
                    ((Window)comp).removeComponentListener(this);
                }
                else
                {
                    comp.removeMouseListener(this);
                    comp.removeMouseMotionListener(this);
                }
            }
            // A fresh Vector so the next grab starts with no recorded components.
            grabbed = new Vector();
        } //  End of ungrabContainers()
        //--------------------------------------------------------------------------------


        public void mousePressed(MouseEvent a_MouseEvent)
        {
            Component a_Component = (Component)a_MouseEvent.getSource();
            MenuSelectionManager manager = MenuSelectionManager.defaultManager();

            // A press inside the current menu hierarchy is left to the menus, as long as this menu
            // is still part of it. Any other press cancels.
            if (manager.isComponentPartOfCurrentMenu(popupMenu) &&
                manager.isComponentPartOfCurrentMenu(a_Component))
            {
                return;
            } //  if (manager.isComponentPartOfCurrentMenu(popupMenu) && ...)

            cancelPopupMenu();
        } //  End of mousePressed(MouseEvent)
        //--------------------------------------------------------------------------------

        public void mouseReleased(MouseEvent a_MouseEvent)
        {
            // Forwarded so menu items keep tracking the pointer while the grab is active.
            MenuSelectionManager.defaultManager().processMouseEvent(a_MouseEvent);
        }

        public void mouseEntered(MouseEvent a_MouseEvent)
        {
            MenuSelectionManager.defaultManager().processMouseEvent(a_MouseEvent);
        }

        public void mouseExited(MouseEvent a_MouseEvent)
        {
            MenuSelectionManager.defaultManager().processMouseEvent(a_MouseEvent);
        }

        public void mouseMoved(MouseEvent a_MouseEvent)
        {
            MenuSelectionManager.defaultManager().processMouseEvent(a_MouseEvent);
        }

        public void mouseDragged(MouseEvent a_MouseEvent)
        {
            MenuSelectionManager.defaultManager().processMouseEvent(a_MouseEvent);
        }

        /**
         * Clicks are ignored; mousePressed already decided whether to cancel.
         */
        public void mouseClicked(MouseEvent a_MouseEvent)
        {
        }

        public void componentResized(ComponentEvent a_ComponentEvent)
        {
            cancelPopupMenu();
        }

        public void componentMoved(ComponentEvent a_ComponentEvent)
        {
            cancelPopupMenu();
        }

        public void componentShown(ComponentEvent a_ComponentEvent)
        {
            cancelPopupMenu();
        }

        public void componentHidden(ComponentEvent a_ComponentEvent)
        {
            cancelPopupMenu();
        }

        public void windowOpened(WindowEvent a_WindowEvent)
        {
        }

        public void windowClosing(WindowEvent a_WindowEvent)
        {
            cancelPopupMenu();
        }

        public void windowClosed(WindowEvent a_WindowEvent)
        {
            cancelPopupMenu();
        }

        public void windowIconified(WindowEvent a_WindowEvent)
        {
            cancelPopupMenu();
        } //  windowIconified(WindowEvent)
        //--------------------------------------------------------------------------------

        public void windowDeiconified(WindowEvent a_WindowEvent)
        {
        }

        /**
         * Activation changes alone do not cancel the menu.
         */
        public void windowActivated(WindowEvent a_WindowEvent)
        {
        }

        public void windowDeactivated(WindowEvent a_WindowEvent)
        {
        }

    } //  End of class MouseGrabber
    //********************************************************************************


    public void processMouseEvent(MouseEvent event, MenuElement path[], MenuSelectionManager manager)
    {
    }

    /**
     * Invoked by the MenuSelectionManager when a key is pressed;
     * this menu ignores it.
     *
     * @param a_KeyEvent the event to be processed
     * @param a_arrMenuElements the <code>MenuElement</code> path array
     * @param a_MenuSelectionManager the <code>MenuSelectionManager</code>
     *
     * @noshow
     */
    public void processKeyEvent(KeyEvent a_KeyEvent, MenuElement[] a_arrMenuElements, MenuSelectionManager a_MenuSelectionManager)
    {
    } //  End of processKeyEvent(KeyEvent, MenuElement[], MenuSelectionManager)
    //--------------------------------------------------------------------------------


    /**
     * Message to indicate a change has occured.
     *
     * @noshow
     */
    public void menuSelectionChanged(boolean a_bIsIncluded)
    {
        // For a submenu, visibility follows the selection through its JMenu.
        if (invoker instanceof JMenu)
        {
            JMenu m = (JMenu)invoker;

            if(a_bIsIncluded)
                m.setPopupMenuVisible(true);
            else
                m.setPopupMenuVisible(false);
        }

        // A standalone popup hides itself once it leaves the selected path.
        if(isPopupMenu() &&
           a_bIsIncluded == false)
        {
            setVisible(false);
        };
    } //  End of menuSelectionChanged(boolean)
    //--------------------------------------------------------------------------------


    /**
     * Returns an array of the child components of this menu that are
     * <code>MenuElement</code>s.
     *
     * @see MenuElement#getSubElements
     */
    public MenuElement[] getSubElements()
    {
        // Only MenuElement children are kept, in child order; separators and other components are
        // skipped. The result is empty when there are none, which setVisible checks before
        // selecting a first item.
        Vector tmp = new Vector();

        int ncomponents = this.getComponentCount();
        Component[] component = this.getComponents();

        for (int i = 0 ; i < ncomponents ; i++)
        {
            Component comp = component[i];
            if(comp instanceof MenuElement)
                tmp.addElement(comp);
        }
        MenuElement result[] = new MenuElement[tmp.size()];
        int ncomponent = tmp.size();
        for (int i = 0 ; i < ncomponent ; i++)
        {
            result[i] = (MenuElement)tmp.elementAt(i);
        }
        return result;
    } //  End of getSubElements()
    //--------------------------------------------------------------------------------
} //  End of WindowsCoolPopupMenu
//====================================================================================
