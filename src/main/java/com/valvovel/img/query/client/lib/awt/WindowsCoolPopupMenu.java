/*
 * Shows a Swing popup menu inside its own heavyweight JWindow, owned by the invoker's window. It
 * closes the menu when the user presses elsewhere, or when that window moves, resizes, hides,
 * closes or is iconified. show(invoker, x, y) turns invoker-relative coordinates into screen ones,
 * keeps the menu on screen, stores the position and calls setVisible(true). setVisible(true)
 * builds a WindowPopup, puts the menu in its content pane, packs and shows it, and for the root
 * menu has a MouseGrabber add listeners across the invoker's window. setVisible(false) clears the
 * selection, removes those listeners, takes the menu out of the window and disposes it, leaving
 * popup null until the next show.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.accessibility.Accessible;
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
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class WindowsCoolPopupMenu extends JPopupMenu
{

    /**
     * What the menu needs from the window that hosts it; setLocationOnScreen and getBoundsOnScreen
     * work in screen coordinates.
     */
    public static interface Popup {

	public void setSize(int width,int height);
	public int getWidth();
	public int getHeight();

	public void addComponent(Component comp, Object constraints);
	public void removeComponent(Component comp);

	public void pack();
	public void setBackground(Color bg);
	public void show(Component invoker);
	public void hide();
	public boolean isShowing();
	public Rectangle getBoundsOnScreen();
	public void setLocationOnScreen(int x, int y);
        public Component getComponent();
    }

    /**
     * A top-level JWindow holding the menu in its content pane; it also receives the window's key
     * events and hands them to a JMenu on the selection path.
     */
    public static class WindowPopup
	extends JWindow
	implements Popup, Serializable, Accessible
    {
	private WindowsCoolPopupMenu owner;
	/**
	 * Last position given to setLocationOnScreen, reapplied by show.
	 */
	int saveX, saveY;
	boolean firstShow;
	public WindowPopup(WindowsCoolPopupMenu owner, Window frame)
	{
	    super(frame);
	    this.owner = owner;
	    this.owner = owner;
	    firstShow = false;

	    // Enabling the key event mask makes processKeyEvent run even though no KeyListener is
	    // registered.
	    enableEvents(AWTEvent.KEY_EVENT_MASK);
	}

	public void dispose()
	{
	    // The window is sent a pointer-exit and a focus-lost event before super.dispose, so
	    // listeners on it see the pointer leave and focus end first.
	    MouseEvent mevent = new MouseEvent(this, MouseEvent.MOUSE_EXITED, 0, 0, 0, 0, 0, false);

	    FocusEvent event = new FocusEvent(this, FocusEvent.FOCUS_LOST);
	    
	    dispatchEvent(mevent);
	    dispatchEvent(event);

	    super.dispose();
	}

        public Component getComponent()
        {
            return this;
        }

	public int getWidth()
	{
	    return getBounds().width;
	}
	
	public int getHeight()
	{
	    return getBounds().height;
	}

	public void update(Graphics g)
	{
	    paint(g);
	}

	public void show(Component invoker)
	{
	    // show relies on setLocationOnScreen having been called; otherwise saveX and saveY are 0
	    // and the window opens at the screen origin.
	    setLocation(saveX, saveY);

	    super.setVisible(true);

	    
	    if(firstShow)
	    {
		hide();
		super.setVisible(true);
		firstShow = false;
	    }
	}

	public void hide()
	{
	    super.hide();

	    // removeNotify releases the native peer; a later setVisible(true) creates a new one.
	    super.removeNotify();
	}

	public Rectangle getBoundsOnScreen()
	{
	    return getBounds(); // ScreenCoordinates are Absolute ones se we just return its bounds
	}

	public void setLocationOnScreen(int x, int y)
	{
	    super.setLocation(x, y);

	    saveX = x;
	    saveY = y;
	}

	/**
	 * setVisible adds the menu with BorderLayout.CENTER, so it fills the content pane and pack
	 * sizes the window to the menu.
	 */
	public void addComponent(Component comp, Object constraints)
	{
	    getContentPane().add(comp, constraints);
	}

	public void removeComponent(Component comp)
	{
	    getContentPane().remove(comp);
	}

        public void processKeyEvent(KeyEvent e)
        {
           // Walks the selected path from its deepest element toward the root and passes the event
           // only to the first JMenu found; with no JMenu on the path the event goes nowhere.
           MenuElement [] popup_elements = MenuSelectionManager.defaultManager().getSelectedPath();

            for(int i = popup_elements.length -1; i >= 0; --i)
            {
                Component c = (Component) popup_elements[i];
                
                if(c instanceof JMenu)
                {
                    c.dispatchEvent(e);
                    break;
                }
            }
        }
    }


    /**
     * Hides and disposes the window; nothing is kept for reuse.
     */
    static synchronized void recycleHeavyPopup(WindowPopup pop)
    {
	pop.setVisible(false);
	pop.dispose();
    }

    /**
     * Returns null for every frame, so createHeavyWeightPopup builds a new WindowPopup each time.
     */
    static synchronized Popup thisGetRecycledHeavyPopup(Frame frame)
    {
	return null;
    }

    /**
     * Only WindowPopup instances are released; any other Popup is left as it is.
     */
    static void recyclePopup(Popup pop) {
	if(pop instanceof WindowPopup) {
	    recycleHeavyPopup((WindowPopup)pop);
	} 

    }

    static final boolean BEFORE_SWING_103 = false;

    private static final int MAX_CACHE_SIZE = 5;
    protected static Hashtable sm_HeavyPopupCache;
    
    transient Component invoker;
    /**
     * Non-null only while shown; isVisible, pack, setLocation and setPopupSize all go through it.
     */
    transient Popup popup;

    transient Window frame;
    
    // Location applied to the popup when it is created in setVisible().
    private int desiredLocationX, desiredLocationY;

    /**
     * Created on the first grab and reused afterwards.
     */
    private transient MouseGrabber mouseGrabber;

    /**
     * Constructs a popup menu laid out with a CSGridBagLayout.
     */
    public WindowsCoolPopupMenu() 
    {
        super();
	setLayout(new CSGridBagLayout());
    }


    public void updateUI() 
    {
         // JPopupMenu's constructors call this, so both constructors get the
         // WindowsCoolPopupMenuUI delegate whatever the look and feel.
         setUI(WindowsCoolPopupMenuUI.createUI(this));
    }

    /**
     * Appends a new menu separator to the menu.
     */
    public void addSeparator() {
	add(new EtchedSeparator(SwingConstants.HORIZONTAL, 3, 10));
    }

    /**
     * Constructs a popup menu with the given label.
     */
    public WindowsCoolPopupMenu(String label) {
        // Unlike the no-argument constructor, this one does not install CSGridBagLayout.
        super(label);
    }

    public void pack()
    {
	// Does nothing until setVisible(true) has created the window.
	if(popup != null)
	    popup.pack();
    }

    protected Popup createHeavyWeightPopup()
    {

	// The invoker's window (a dialog too) owns the popup window, so the popup stacks above it;
	// with no Frame above the invoker, a new Frame is created to own it.
	Frame frame = getFrame(invoker);

	if(frame != null) {
	    popup = thisGetRecycledHeavyPopup(frame);
	} else {
	    // This Frame is never shown; it becomes the owner only when getWindow finds nothing, as
	    // with a null invoker.
	    frame = new Frame();
	}

	if(popup == null) {
	    // The nearest Window ancestor, possibly a Dialog, is preferred over the Frame; popup is
	    // assigned here as well as returned.
	    popup = new WindowPopup(this, getWindow(invoker) != null ? getWindow(invoker) : frame);
	}

	return popup;
    }

    /**
     * Sets the popup menu's visible property.
     *
     * @param b  if true, makes the popup menu visible, otherwise hides the menu.
     */
    public void setVisible(boolean b) {
	// isVisible reports whether the popup window is showing, so a repeated call with the same
	// value does nothing.
	if (b == isVisible()) {
	    return;
	}
	
	if(!b) {
	    getSelectionModel().clearSelection(); // Must be cleared prior to everything else.
	    // Only remove myself from the Selection if I am the root.
	    if(thisGetRootPopupMenu() == this) {
		requestRemoveGrab(invoker);
	    }
	} else {
	    // Have to ease into this...
	    if(isPopupMenu() && getSubElements().length > 0) {
		// Puts this menu and its first item on the selection manager's path, so mousePressed
		// treats the menu as current and a later clearSelectedPath calls
		// menuSelectionChanged(false), which hides it.
		MenuElement [] _path = new MenuElement [2];
		_path[0] = this;
		_path[1] = getSubElements()[0];

		MenuSelectionManager.defaultManager().setSelectedPath(_path);
	    }
	}
	
	if (b) {
	    firePopupMenuWillBecomeVisible(); // This event must come first.
	    popup = createHeavyWeightPopup(); // first time popup == null 
	    popup.setLocationOnScreen(desiredLocationX, desiredLocationY);
	    // The menu is added before pack so the window takes its preferred size; the hook then runs
	    // on the packed window before it appears.
	    popup.addComponent(this, BorderLayout.CENTER);
	    popup.setBackground(getBackground());
	    popup.pack(); 
	    
	    onPopupWillBecomeVisible(popup);
	    
	    popup.show(invoker);
	    
	    // Submenus, whose root is another popup, add no listeners of their own.
	    if(thisGetRootPopupMenu() == this) {
		requestAddGrab(invoker, popup);
	    }
	} else {
	    if(popup != null) {
		firePopupMenuWillBecomeInvisible(); // This needs to come first.
		
		onPopupWillBecomeInvisible(popup);
		// The window is hidden before the menu is taken out and the window disposed; nulling popup
		// makes isVisible return false.
		popup.hide();
		
		popup.removeComponent(this);
		
		recyclePopup(popup);
		
		popup = null;
	    }
	}
		
    }
    
    public boolean isVisible() {
	if (popup != null) {
	    return popup.isShowing();
	}
	
	return false;
    }
    
    public void setLocation(int x, int y) {
	// Screen coordinates: a showing menu moves at once, otherwise the position waits for the next
	// setVisible(true).
	if(popup != null) {
	    popup.setLocationOnScreen(x,y);
	} else {
	    desiredLocationX = x;
	    desiredLocationY = y;
	}
    }

    /**
     * True when the invoker is set and is not a JMenu; submenus of a JMenu and menus without an
     * invoker give false. Works on any JPopupMenu through getInvoker.
     */
    private static boolean IsPopupMenu(JPopupMenu subject)
    {
	if(subject.getInvoker() != null) {
	    if(!(subject.getInvoker() instanceof JMenu)) {
		return true;
	    }
	}

	return false;
    }

    private boolean isPopupMenu()
    {
	// Same test as IsPopupMenu, applied to this menu's own invoker field.
	if(invoker != null) {
	    if(!(invoker instanceof JMenu)) {
		return true;
	    }
	}

	return false;
    }

    
    public Component getInvoker()
    {
	return invoker;
    }
    
    
    public void setInvoker(Component invoker) {
	Component oldInvoker = this.invoker;
	this.invoker = invoker;
	// Only a changed invoker reinstalls the UI delegate; setting the same one again just
	// invalidates the layout.
	if (oldInvoker != this.invoker && ui != null) {
	    ui.uninstallUI(this);
	    ui.installUI(this);
	}
	invalidate();
    }
    
    public void show(Component invoker, int x, int y) {
	setInvoker(invoker);
	
	Window newFrame = getWindow(invoker);
	
	// A different owner window closes the current popup, because its window stays owned by the old
	// one.
	if(newFrame != frame && newFrame != null) { 
	    frame = newFrame;
	    if (popup != null) {
		setVisible(false);
	    }
	}
	
	// The invoker must be non-null and showing, since its screen position anchors the menu and x,
	// y are relative to it.
	Point explicitInvokerLocation = invoker.getLocationOnScreen();
	
	int _x = explicitInvokerLocation.x + x;
	int _y = explicitInvokerLocation.y + y;
	
	// Check Screen Bounds

	Toolkit t;
	t = getToolkit();
	
	if (t != null) {
	    Dimension pSize = getPreferredSize();
	
	    Dimension scrnSize = t.getScreenSize();
	
	    // Example: screen width 1024, _x 900, preferred width 200 gives 1100 > 1024, so _x becomes
	    // 824 and the right edge meets the screen edge.
	    if (scrnSize.width < _x + pSize.width) {
		_x = scrnSize.width - pSize.width;
	    }

	    // Vertically the menu flips above the point: screen height 768, _y 700, height 150 gives
	    // 850 > 768, so _y becomes 550.
	    if (scrnSize.height < _y + pSize.height) {
		_y = _y - pSize.height;
	    }
	}

	// If the menu is still showing in the same window, this moves it and setVisible(true) returns
	// early; otherwise the position is stored.
	setLocation(_x, _y);

	setVisible(true);
    }
    
    
    
    /**
     * Returns the root parent popup menu.  If this menu does not have
     * a parent then it returns itself.
     *
     * @return the root popup menu
     */
    JPopupMenu thisGetRootPopupMenu() {
	JPopupMenu mymenu = this;
	// Climbs from a submenu to the popup containing its JMenu invoker. It stops at a menu that
	// passes IsPopupMenu, lacks an invoker, or whose invoker sits outside a JPopupMenu. Example: a
	// submenu opened from a JMenu inside menu P yields P.
	while ((mymenu != null) && (!IsPopupMenu(mymenu))
	       && (mymenu.getInvoker() != null)
	       && (mymenu.getInvoker().getParent() != null)
	       && mymenu.getInvoker().getParent() instanceof JPopupMenu) {
	    mymenu = (JPopupMenu)mymenu.getInvoker().getParent();
	}
	return mymenu;
    }

    // Determine the index of a particular menu item
    public int getComponentIndex(Component c)
    {
	// Identity scan; -1 when c is not a child.
	int ncomponents = getComponentCount();
	Component [] component = getComponents();
	for (int i = 0; i < ncomponents; i++) {
	    Component comp = component[i];
	    if (comp == c)
		return i;
	}
	return -1;
    }

    public Component getComponentAtIndex(int i)
    {
	return getComponent(i);
    }

    public void setPopupSize(Dimension d)
    {
        // Requires a showing menu, since popup is null before setVisible(true) and after
        // setVisible(false).
        popup.setSize(d.width, d.height);

    }
    public void setPopupSize(int width, int height)
    {
        popup.setSize(width, height);
    }

    public void setSelected(Component c)
    {
        // A component that is not a child passes -1, which the default single-selection model
        // treats as no selection.
        getSelectionModel().setSelectedIndex(getComponentIndex(c));
    }

    private static Window getWindow(Component c)
    {
	Component component = c;
	// Walks up the parent chain; a null component or one in no window gives null.
	while(!(component instanceof Window) && component != null) {
	    component = component.getParent();
	}

	return (Window)component;
    }
    
    private static Frame getFrame(Component c)
    {
	Component component = c;
	while(!(component instanceof Frame) && component != null) {
	    component = component.getParent();
	}

	return (Frame)component;
    }

    private void requestAddGrab(Component invoker, Popup popup)
    {
	if(mouseGrabber == null) {
	    mouseGrabber = new MouseGrabber(this);
	}

	Window window = getWindow(invoker);
	if(window != null) {
	    // Listeners go on the invoker's window and its visible descendants; the popup's own window
	    // is the component to skip.
	    mouseGrabber.grabContainer(window, popup.getComponent());
	}
    }

    private void requestRemoveGrab(Component invoker)
    {
	// Removes every listener the grabber added, whatever invoker is passed.
	if(mouseGrabber != null) {
	    mouseGrabber.ungrabContainers();
	}
    }

    /**
     * While a root menu is shown, a press outside the current menu tree or a change to the
     * invoker's window cancels the menu. Other pointer events go to the MenuSelectionManager,
     * which passes them to the menu element under the pointer.
     */
    private static class MouseGrabber 
	implements MouseListener, MouseMotionListener, WindowListener, ComponentListener
    { 
	WindowsCoolPopupMenu popupMenu;
	/**
	 * Every component given listeners; Window entries got window and component listeners, the rest
	 * mouse listeners.
	 */
	Vector grabbed = new Vector();
	public MouseGrabber(WindowsCoolPopupMenu popupMenu)
	{
	    this.popupMenu = popupMenu;
	}
	
	void cancelPopupMenu() {
	    // Clearing the path calls menuSelectionChanged(false) on each menu on it, which is what
	    // hides a root popup menu.
	    popupMenu.firePopupMenuCanceled();

	    MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	void grabContainer(Container c, Component h)
	{
	    if(c == h) {
		return;
	    }

	    if(c instanceof Window) {
		((Window)c).addWindowListener(this);
		((Window)c).addComponentListener(this);
		grabbed.addElement(c);
	    }

	    // Holding the tree lock keeps the child lists from changing during the recursive walk.
	    synchronized(c.getTreeLock()) {
	    int ncomponents = c.getComponentCount();
	    Component [] components = c.getComponents();
	    for (int i = 0; i < ncomponents; i++) {
		Component component = components[i];
		if (component.isVisible() && (component != h)) {// Skip hidden components and the popup itself.
		    component.addMouseListener(this);
		    component.addMouseMotionListener(this);
		    grabbed.addElement(component);

			// grab its children if it has any
		    if(component instanceof Container) {
		    	grabContainer((Container)component, h);
		    }
		}
	    }
	    }
	}

	void ungrabContainers()
	{
	    int num = grabbed.size();
	    for (int i = 0; i < num; i++) {
		Component c = (Component)grabbed.elementAt(i);
		// Window entries carry only window and component listeners, so only those are removed.
		if(c instanceof Window) {
		    ((Window)c).removeWindowListener(this);
		    ((Window)c).removeComponentListener(this);
		} else {
		    c.removeMouseListener(this);
		    c.removeMouseMotionListener(this);
		}
	    }

	    // A fresh Vector lets the next grab start empty.
	    grabbed = new Vector();
	}

	public void mousePressed(MouseEvent e) {
	    Component source = (Component)e.getSource();
	    MenuSelectionManager msm = MenuSelectionManager.defaultManager();

	    // A press on a component of the open menu tree is left alone; any other press cancels.
	    if(msm.isComponentPartOfCurrentMenu(popupMenu) && 
	       msm.isComponentPartOfCurrentMenu(source)) {
		return;
	    }

	    cancelPopupMenu();

	}

	public void mouseReleased(MouseEvent e) {
	    MenuSelectionManager msm = MenuSelectionManager.defaultManager();
	    msm.processMouseEvent(e);
	}
    
	public void mouseEntered(MouseEvent e) {
	    MenuSelectionManager msm = MenuSelectionManager.defaultManager();
	    msm.processMouseEvent(e);
	}
    
	public void mouseExited(MouseEvent e) {
	    MenuSelectionManager msm = MenuSelectionManager.defaultManager();
	    msm.processMouseEvent(e);
	}
    
	public void mouseMoved(MouseEvent e) {
	    MenuSelectionManager msm = MenuSelectionManager.defaultManager();
	    msm.processMouseEvent(e);
	}
    
	public void mouseDragged(MouseEvent e) {
	    MenuSelectionManager msm = MenuSelectionManager.defaultManager();
	    msm.processMouseEvent(e);
	}
    
	public void mouseClicked(MouseEvent e) {
	}

	
	public void componentResized(ComponentEvent e) {
	    cancelPopupMenu();
	}

	public void componentMoved(ComponentEvent e) {
	    cancelPopupMenu();
	}

	public void componentShown(ComponentEvent e) {
	    cancelPopupMenu();
	}

	public void componentHidden(ComponentEvent e) {
	    cancelPopupMenu();
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
	    cancelPopupMenu();
	}

	public void windowClosed(WindowEvent e) {
	    cancelPopupMenu();
	}

	public void windowIconified(WindowEvent e) {
	    cancelPopupMenu();
	}

	/**
	 * Deiconifying, opening and focus changes leave the menu open.
	 */
	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	    
	}
	
	public void windowDeactivated(WindowEvent e) {  
	}

	
    };


    // ****************
    // * MenuElement Methods
    // ****************

    public void processMouseEvent(MouseEvent event,MenuElement path[],
                                  MenuSelectionManager manager) {
    }

    /**
     * Key events routed here are ignored; WindowPopup.processKeyEvent forwards the window's key
     * events instead.
     */
    public void processKeyEvent(KeyEvent e,MenuElement path[],MenuSelectionManager manager)
    {
    }

    /**
     * Notification from the <code>MenuSelectionManager</code> that
     * the menu selection has changed.
     *
     * @param isIncluded <code>true</code> if this menu is part of the
     *        selection, else <code>false</code>
     */
    public void menuSelectionChanged(boolean isIncluded) {  
	// For a menu opened from a JMenu, that JMenu's popup visibility follows whether this menu is
	// on the path.
	if( invoker instanceof JMenu ) {
	    JMenu jm = (JMenu)invoker;
	    if( isIncluded )
		jm.setPopupMenuVisible( true );
	    else
		jm.setPopupMenuVisible( false );
	}

	// A menu that passes IsPopupMenu hides itself once it drops off the path; cancelPopupMenu
	// closes it this way.
	if(isPopupMenu() && !isIncluded) {
	    setVisible(false);
	}
    }

    /**
     * Returns the subcomponents of this menu that are instances
     * of {@link MenuElement}.
     *
     * @return an array of <code>MenuElement</code>s
     */
    public MenuElement[] getSubElements() {
	// Keeps only MenuElement children, in child order; none gives an empty array, which setVisible
	// checks before selecting the first item.
	int ncomponents = 0;
	Vector components = new Vector();
	ncomponents = getComponentCount();
	
	for (int i = 0; i < ncomponents; i++) {
	    Component component = getComponent(i);
	    if((component instanceof MenuElement)) {
		components.addElement(component);
	    }
	}

	MenuElement [] _components = new MenuElement[components.size()];

	int _ncomponents = components.size();

	for (int i = 0; i < _ncomponents; i++) {
	    _components[i] = (MenuElement)components.elementAt(i);
	}
	
	return _components;
    }

    protected void firePopupMenuCanceled() {
        // Called by MouseGrabber.cancelPopupMenu; the superclass notifies PopupMenuListeners.
        super.firePopupMenuCanceled();

    }

    /**
     * Subclass hook, called by setVisible(true) after pack and before the window is shown.
     */
    protected void onPopupWillBecomeVisible(Popup popup) {
	
    }

    /**
     * Subclass hook, called by setVisible(false) after the will-become-invisible event and before
     * the window is hidden.
     */
    protected void onPopupWillBecomeInvisible(Popup popup) {
    }


}
