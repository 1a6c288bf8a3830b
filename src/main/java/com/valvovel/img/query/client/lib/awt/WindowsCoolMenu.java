/*
 * A JMenu subclass that keeps its own lazily created heavyweight popup and routes every add,
 * insert, remove and lookup through it. ensurePopupMenuCreated builds the popup on first need,
 * while the size, component and sub-element queries report empty results until it exists.
 * setPopupMenuVisible opens the popup below a top-level menu, or beside a submenu and flipped left
 * or up near the screen edge. Items built from an Action stay in step with it through
 * ActionChangedListener, and the UI installed is always WindowsCoolMenuUI.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class WindowsCoolMenu extends JMenu {
    /**
     * Null until ensurePopupMenuCreated runs; each reader either calls that first or checks for
     * null, except setMenuLocation and the two remove methods.
     */
    private JPopupMenu popupMenu;
    private ChangeListener menuChangeListener;
    private MenuEvent menuEvent;

    /**
     * Turns raw model selection changes into menu selected and deselected events, firing only on a
     * real transition: isSelected remembers the last state, so repeated notifications carrying the
     * same value are ignored.
     */
    class MenuChangeListener implements ChangeListener, Serializable {
        boolean isSelected;

        public void stateChanged(final ChangeEvent changeEvent) {
            // The event source must be a DefaultButtonModel; any other model type makes this cast
            // throw ClassCastException.
            boolean selected = ((DefaultButtonModel) changeEvent.getSource())
                    .isSelected();
            if (selected == this.isSelected) return;
            if (selected) WindowsCoolMenu.this.fireMenuSelected();
            else WindowsCoolMenu.this.fireMenuDeselected();
            this.isSelected = selected;
        }

        MenuChangeListener() {
            isSelected = false;
        }
    }

    /**
     * Mirrors later changes of an Action onto the item built from it; the names tested match
     * Action.NAME, "enabled" and Action.SMALL_ICON, and any other property is ignored.
     */
    private class ActionChangedListener implements PropertyChangeListener {
        JMenuItem menuItem;

        ActionChangedListener(JMenuItem jmenuitem) {
            menuItem = jmenuitem;
        }

        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            if (event.getPropertyName().equals("Name")) {
                String newName = (String) event.getNewValue();
                menuItem.setText(newName);
            } else if (propertyName.equals("enabled")) {
                Boolean enabled = (Boolean) event.getNewValue();
                // A null new value would make booleanValue throw NullPointerException.
                menuItem.setEnabled(enabled.booleanValue());
            } else if (event.getPropertyName().equals("SmallIcon")) {
                Icon newIcon = (Icon) event.getNewValue();
                menuItem.setIcon(newIcon);
                // A new icon can change the item's preferred size, so the item is invalidated for
                // re-layout before repainting.
                menuItem.invalidate();
                menuItem.repaint();
            }
        }
    }

    public WindowsCoolMenu() {
    }

    public WindowsCoolMenu(String s) {
        super(s);
    }

    public void updateUI() {
        // Always installs WindowsCoolMenuUI, whatever the current look and feel supplies for
        // menus.
        this.setUI(WindowsCoolMenuUI.createUI(this));
    }

    public void addSeparator() {
        // Appends an etched separator, whereas insertSeparator(int) inserts a plain JSeparator.
        this.getPopupMenu().add(new EtchedSeparator(SwingConstants.HORIZONTAL, 3, 10));
    }

    public void addSeparator(JSeparator jseparator) {
        this.getPopupMenu().add(jseparator);
    }

    public void insertSeparator(int i, JSeparator jseparator) {
        this.getPopupMenu().insert(jseparator, i);
    }

    /**
     * JMenu's setModel already moves its own change listener, which fires the menu selected and
     * deselected events, off the old model and onto the new one.
     */
    public void setModel(ButtonModel buttonmodel) {
        super.setModel(buttonmodel);
    }

    private ChangeListener createMenuChangeListener() {
        return new MenuChangeListener();
    }

    protected void fireMenuSelected() {
        super.fireMenuSelected();
    }

    protected void fireMenuDeselected() {
        super.fireMenuDeselected();
    }

    public boolean isPopupMenuVisible() {
        this.ensurePopupMenuCreated();
        return popupMenu.isVisible();
    }

    public void setPopupMenuVisible(boolean flag) {
        // Nothing happens when the popup is already in the requested state.
        if (flag != this.isPopupMenuVisible()) {
            this.ensurePopupMenuCreated();
            // Showing is attempted only while this menu is on screen; a request to show an unshown
            // menu falls through to the hide branch.
            if (flag == true && this.isShowing()) {
                int i = 0;
                int j = 0;
                Dimension dimension = this.getSize();
                Component parentComponent = this.getParent();
                if (parentComponent instanceof JPopupMenu) {
                    // Submenu: open to the side, flipping when it would run off the screen
                    Toolkit toolkit = this.getToolkit();
                    if (toolkit != null) {
                        Dimension popupSize = popupMenu.getPreferredSize();
                        Dimension screenSize = toolkit.getScreenSize();
                        // Example: screen width 1280, parent at x 1000, menu width 150, popup
                        // width 200; 1000 + 150 + 200 = 1350 exceeds 1280, so i = -200 and the
                        // submenu opens to the left.
                        if (screenSize.width < parentComponent.getLocationOnScreen().x + dimension.width + popupSize.width) {
                            i = -popupSize.width;
                        } else {
                            i = dimension.width;
                        }
                        // Example: screen height 768, parent at y 600, popup height 300; 900
                        // exceeds 768, so j = -300 and the popup's bottom edge lines up with this
                        // menu's top.
                        if (screenSize.height < parentComponent.getLocationOnScreen().y + popupSize.height) {
                            j = -popupSize.height;
                        } else {
                            j = 0;
                        }
                    } else {
                        // Without a toolkit there is no screen size to test, so the submenu opens
                        // to the right, level with the menu's top.
                        i = dimension.width;
                        j = 0;
                    }

                } else {
                    // Top-level menu: the popup drops straight down, left edge aligned with the
                    // menu and top at the menu's bottom.
                    i = 0;
                    j = dimension.height;
                }
                // The offsets are relative to this menu, because show positions the popup against
                // the invoker passed here.
                popupMenu.show(this, i, j);
            } else {
                popupMenu.setVisible(false);
            }
        }
    }

    private void ensurePopupMenuCreated() {
        if (popupMenu == null) {
            WindowsCoolMenu thisMenu = this;
            this.popupMenu = new WindowsCoolPopupMenu();
            // With lightweight popups off, the popup gets its own heavyweight window instead of
            // being drawn in the parent window's layered pane.
            popupMenu.setLightWeightPopupEnabled(false);
            popupMenu.setInvoker(this);
            this.popupListener = this.createWinListener(popupMenu);
            popupMenu.addPopupMenuListener(new PopupMenuListener() {
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
                // Cancelling clears the whole selected path of the shared default manager, so
                // every open menu in the path closes, not only this one.
                public void popupMenuCanceled(PopupMenuEvent e) {
                    MenuSelectionManager.defaultManager().clearSelectedPath();
                }
            });

        }
    }

    public void setMenuLocation(int i, int j) {
        // Throws NullPointerException if nothing has created the popup yet.
        popupMenu.setLocation(i, j);
    }

    public JMenuItem add(JMenuItem jmenuitem) {
        // The accessible parent is this menu, not the popup that actually holds the item.
        jmenuitem.getAccessibleContext().setAccessibleParent(this);
        this.ensurePopupMenuCreated();
        return popupMenu.add(jmenuitem);
    }

    /**
     * Only JComponents are accepted; anything else fails this cast with ClassCastException before
     * it is added.
     */
    public Component add(Component component) {
        ((JComponent) component).getAccessibleContext().setAccessibleParent(
                this);
        this.ensurePopupMenuCreated();
        popupMenu.add(component);
        return component;
    }

    public JMenuItem add(String s) {
        return this.add(new WindowsCoolMenuItem(s));
    }

    public JMenuItem add(Action action) {
        // Takes the Action's name and small icon, places the text right of the icon and vertically
        // centred, copies the enabled state and registers the Action as the click handler; the
        // listener added below then keeps all three in step.
        WindowsCoolMenuItem jmenuitem = new WindowsCoolMenuItem(
                (String) action.getValue("Name"),
                (Icon) action.getValue("SmallIcon"));
        jmenuitem.setHorizontalTextPosition(SwingConstants.RIGHT);
        jmenuitem.setVerticalTextPosition(SwingConstants.CENTER);
        jmenuitem.setEnabled(action.isEnabled());
        jmenuitem.addActionListener(action);
        this.add(jmenuitem);
        action.addPropertyChangeListener(createActionChangeListener(jmenuitem));
        return jmenuitem;
    }

    /**
     * Hook used by add(Action) only; insert(Action) builds its ActionChangedListener directly, so
     * overriding this does not affect it.
     */
    protected PropertyChangeListener createActionChangeListener(
            JMenuItem jmenuitem) {
        return new ActionChangedListener(jmenuitem);
    }

    public void insert(String s, int i) {
        if (i < 0) throw new IllegalArgumentException("index less than zero.");
        this.ensurePopupMenuCreated();
        // Inserts a plain JMenuItem, whereas add(String) creates a WindowsCoolMenuItem.
        popupMenu.insert(new JMenuItem(s), i);
    }

    public JMenuItem insert(JMenuItem jmenuitem, int i) {
        if (i < 0) throw new IllegalArgumentException("index less than zero.");
        jmenuitem.getAccessibleContext().setAccessibleParent(this);
        this.ensurePopupMenuCreated();
        popupMenu.insert(jmenuitem, i);
        return jmenuitem;
    }

    public JMenuItem insert(Action action, int i) {
        if (i < 0) throw new IllegalArgumentException("index less than zero.");
        this.ensurePopupMenuCreated();
        // Unlike add(Action), the item gets only the Action's name, with no icon, enabled state or
        // accessible parent; icon and enabled state arrive only through later property changes.
        JMenuItem jmenuitem = new JMenuItem((String) action.getValue("Name"));
        jmenuitem.addActionListener(action);
        popupMenu.insert(jmenuitem, i);
        action.addPropertyChangeListener(new ActionChangedListener(jmenuitem));
        return jmenuitem;
    }

    public void insertSeparator(int i) {
        if (i < 0) throw new IllegalArgumentException("index less than zero.");
        this.ensurePopupMenuCreated();
        popupMenu.insert(new JSeparator(), i);
    }

    public JMenuItem getItem(int i) {
        if (i < 0) throw new IllegalArgumentException("index less than zero.");
        // If the component at i is not a JMenuItem, or there is no popup yet so this is null, the
        // menu itself is returned; for example getItem(1) on [item, separator] returns this.
        Component component = this.getMenuComponent(i);
        if (component instanceof JMenuItem) return (JMenuItem) component;
        else return this;
    }

    public void remove(JMenuItem jmenuitem) {
        // Both remove methods need the popup to exist; before it is created they throw
        // NullPointerException.
        popupMenu.remove(jmenuitem);
    }

    public void remove(int i) {
        if (i < 0) throw new IllegalArgumentException("index less than zero.");
        popupMenu.remove(i);
    }

    public int getMenuComponentCount() {
        int i = 0;
        // Counting does not create the popup; before it exists the count is 0.
        if (popupMenu != null) i = popupMenu.getComponentCount();
        return i;
    }

    public Component getMenuComponent(int i) {
        if (popupMenu != null) return popupMenu.getComponent(i);
        else return null;
    }

    public Component[] getMenuComponents() {
        if (popupMenu != null) return popupMenu.getComponents();
        else return new Component[0];
    }

    public boolean isMenuComponent(Component component) {
        if (component == this) return true;
        // Recurses into child menus for nested matches; getPopupMenu here creates the popup if it
        // does not yet exist.
        if (component instanceof JPopupMenu
                && (JPopupMenu) component == getPopupMenu()) return true;
        int i = getMenuComponentCount();
        Component components[] = getMenuComponents();
        for (int j = 0; j < i; j++) {
            Component component1 = components[j];
            if (component1 == component) return true;
            if (!(component1 instanceof JMenu)) continue;
            if (((JMenu) component1).isMenuComponent(component)) return true;
        }

        return false;
    }

    /**
     * Undoes the default popup offset for a point in this menu's coordinates: a submenu loses the
     * menu width, a top-level menu the menu height. Example: a 20-pixel-high top-level menu maps
     * (5, 30) to (5, 10).
     */
    private Point translateToPopupMenu(int i, int j) {
        int k = 0;
        int l = 0;
        Component component = this.getParent();
        if (component instanceof JPopupMenu) {
            k = i - this.getSize().width;
            l = j;
        } else {
            k = i;
            l = j - this.getSize().height;
        }
        return new Point(k, l);
    }

    public JPopupMenu getPopupMenu() {
        this.ensurePopupMenuCreated();
        return popupMenu;
    }

    public MenuElement[] getSubElements() {
        // Before the popup exists there are no sub-elements; afterwards the popup is the single
        // child in the menu selection path.
        if (popupMenu == null)
            return new MenuElement[0];
        MenuElement elements[] = new MenuElement[1];
        elements[0] = popupMenu;
        return elements;
    }
}
