package com.valvovel.img.ReportViewer;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A panel with a tab row drawn by a TabBase object and a card layout content area.
 */
public class TabPanel extends Panel
{
    /**
     * Creates a Tab panel given a TabBase object.
     * @param tabs the tab container object to use.
     */
    public TabPanel(TabBase tabs)
    {
        init(tabs);
    }

    //forwards mouse releases to mouseUp
    class MouseListenerInstaller
    {
        public MouseListenerInstaller()
        {
            addMouseListener(new MouseAdapter()
            {
                public void mouseReleased(MouseEvent e)
                {
                    // The event is passed as null. mouseUp reads it only on the legacy path, where
                    // this listener is not installed.
                    mouseUp(null, e.getX(), e.getY());
                }
            });
        }
    }

    /**
     * Internal initializer function.
     */
    protected void init(TabBase tabs)
    {
        // placement and tabHeight must be set before setInsets, which switches on placement and
        // adds tabHeight. For example, with TOP the insets become top 25, left 10, bottom 10,
        // right 10.
        this.tabs = tabs;
        tabHeight = DEFAULT_TAB_HEIGHT;
        placement = tabs.tabPlacement();
        setInsets(CONTENT_MARGIN, CONTENT_MARGIN, CONTENT_MARGIN, CONTENT_MARGIN);

        // With no layout manager, the content panel is positioned by hand in layoutTab.
        setLayout(null);
        contentPanel = new Panel();
        contentPanel.setLayout(new CardLayout());
        add(contentPanel);
        contentPanel.move(tabInsets.left + 2, tabInsets.top + 2);

        contentSize = new Dimension(0, 0);
        tabSize = new Dimension(0, 0);

        this.tabs.setPanel(contentPanel);

        //add the mouse listener when the platform supports it
        if(!PlatformSupport.isJava10OrLegacyNetscape())
        {
          new MouseListenerInstaller();
        }

    }

    public TabBase getTabs()
    {
      return tabs;
    }
    /**
     * Reshapes this panel and relayouts tab.
     */
    public void reshape(int x, int y, int width, int height)
    {
        super.reshape(x, y, width, height);
        layoutTab(width, height);
    }

    /**
     * Resizes this panel and relayouts tab.
     */
    public void resize(Dimension d)
    {
        super.resize(d);
        layoutTab(d.width, d.height);
    }

    /**
     * Resizes this panel and relayouts tab.
     */
    public void resize(int width, int height)
    {
        super.resize(width, height);
        layoutTab(width, height);
    }

    /**
     * Layout of the panel and tab area.
     */
    public void layoutTab(int width, int height)
    {
        if(width != tabSize.width || height != tabSize.height)
        {
            tabSize.width = width;
            tabSize.height = height;
        }

        // The content sits 2 px inside the insets with 1 px spare. For example, at width 600 with
        // left and right insets of 10, the width is 600-10-2-10-1 = 577. At height 300 with TOP
        // placement (top 25, bottom 10), the height is 300-25-2-10-1 = 262.
        contentSize.width = width - tabInsets.left - 2 - tabInsets.right - 1;
        contentSize.height = height - tabInsets.top - 2 - tabInsets.bottom - 1;
        contentPanel.reshape(tabInsets.left + 2, tabInsets.top + 2,
                contentSize.width, contentSize.height);
        contentPanel.getLayout().layoutContainer(contentPanel);

        // For TOP, tabTop = 25-15-1 = 9. For BOTTOM (top 10, bottom 25, content height 262),
        // tabTop = 10+262+6 = 278.
        int tabTop = 0;
        switch(placement)
        {
            case TOP:
            case LEFT:
            case TOP_ROW:
                tabTop = tabInsets.top - tabHeight - 1;
                break;
            case BOTTOM:
            case RIGHT:
            case BOTTOM_ROW:
                tabTop = tabInsets.top + (contentSize.height) + 6;
                break;
            default:
                // An unknown placement sets failed, which makes paint draw nothing.
                failed = true;
                break;
        }
        // The width contentSize+5 matches the 3D border drawn in paint.
        tabs.reshape(tabInsets.left - 1, tabTop,
                contentSize.width + 5, tabHeight);

        validate();
    }

    /**
     * Repaints the panel.
     */
    public void paint(Graphics g)
    {
        if(failed)
        {
            System.err.println("Tab.paint: initialization failed, can't paint.");
            return;
        }

        //paint outer border with 3D rectangle
        g.setColor(Color.lightGray);
        // The border starts 1 px outside the insets and spans content+5. It encloses the 2 px gap
        // on each side.
        g.draw3DRect(tabInsets.left - 1, tabInsets.top - 1, contentSize.width + 5,
                contentSize.height + 5, true);

        //use dark lines for the innermost lines
        g.setColor(Color.black);
        // Both dark lines lie at the content edge plus 5, along the border's bottom and right
        // sides.
        g.drawLine(tabInsets.left, tabInsets.top + 2 + contentSize.height + 3,
                tabInsets.left + 2 + contentSize.width + 3, tabInsets.top + 2 + contentSize.height + 3);
        g.drawLine(tabInsets.left + 2 + contentSize.width + 3, tabInsets.top, tabInsets.left + 2 + contentSize.width + 3,
                tabInsets.top + 2 + contentSize.height + 3);

        tabs.paint(g);
    }

    /**
     * Returns the minimum size needed for this panel.
     */
    public Dimension minimumSize()
    {
        // Content minimum size plus insets, without the 2 px and 1 px gaps used in layoutTab.
        Dimension sz = contentPanel.minimumSize();
        int prefHt = tabInsets.left + sz.width + tabInsets.right;
        int prefVt = tabInsets.top + sz.height + tabInsets.bottom;
        return(new Dimension(prefHt, prefVt));
    }

    /**
     * Returns the preferred size needed for this panel.
     */
    public Dimension preferredSize()
    {
        Dimension sz = contentPanel.preferredSize();
        int prefHt = tabInsets.left + sz.width + tabInsets.right;
        int prefVt = tabInsets.top + sz.height + tabInsets.bottom;
        return(new Dimension(prefHt, prefVt));
    }

    /**
     * Handles mouse releases on the tabs.
     */
    public boolean mouseUp(Event e, int x, int y)
    {
        // The selection is read before and after containsPoint, so listeners hear only of a real
        // change.
        int currTab = getSelectedIndex();
        if(tabs.containsPoint(x, y))
        {
            repaint();
            int newTab = getSelectedIndex();
            if(newTab != currTab)
            {
                fireTabChanged(newTab);
            }
            return(true);
        }
        else if(PlatformSupport.isJava10OrLegacyNetscape())
        {
            return(super.mouseUp(e, x, y));
        }
        else
        {
            return(false);
        }
    }

    /**
     * Lays the panel out again at its current size.
     */
    protected void relayout()
    {
        // The resize overrides call layoutTab, so this lays the panel out again at its current
        // size.
        resize(size());
    }

    /**
     * Set/Get functions of the panel.
     */
    public void setTabHeight(int value)
    {
        // Heights of zero or less are rejected and leave everything unchanged.
        if(value <= 0)
        {
            System.err.println("Tab.setTabHeight: tab height must be greater than 0.");
            return;
        }
        int oldHeight = tabHeight;
        tabHeight = value;
        // The insets hold the old tab height on the tab side; it is taken off before setInsets
        // adds the new one.
        boolean onTop = placement == TOP || placement == LEFT || placement == TOP_ROW;
        setInsets(onTop ? tabInsets.top - oldHeight : tabInsets.top, tabInsets.left,
                onTop ? tabInsets.bottom : tabInsets.bottom - oldHeight, tabInsets.right);
        relayout();
    }

    public int getTabHeight()
    {
        return(tabHeight);
    }

    /**
     * tabHeight is added on the tab side; LEFT and RIGHT are treated like TOP and BOTTOM. An
     * unknown placement keeps the old tabInsets and sets failed.
     */
    protected void setInsets(int top, int left, int bottom, int right)
    {
        switch(placement)
        {
            case TOP:
            case LEFT:
            case TOP_ROW:
                tabInsets = new Insets(top + tabHeight, left, bottom, right);
                break;
            case BOTTOM:
            case RIGHT:
            case BOTTOM_ROW:
                tabInsets = new Insets(top, left, bottom + tabHeight, right);
                break;
            default:
                System.err.println("Tab.init: bad value for tabPlacement.");
                failed = true;
                return;
        }
    }

    /**
     * Set insets and layout component.
     */
    public void setInsetsAndLayout(int top, int left, int bottom, int right)
    {
        setInsets(top, left, bottom, right);
        relayout();
    }

    /**
     * Reports tabInsets so the tab band counts as part of this container's border.
     */
    public Insets insets()
    {
        return(tabInsets);
    }

    //methods for switching between a set of components.

    /**
     * Adds a tab with specified label and layer.
     *
     * @param label tab label.
     * @param layer layer name.
     * @param component the component to put initially at the tab.
     *
     * @see #selectTab
     */
    public int addTab(String label, String layer, Component component)
    {
        return(tabs.addTab(label, layer, component));
    }

    /**
     * Removes the tab at the given index and selects the current tab again.
     * Returns false if the index is out of range.
     */
    public boolean selectIndex(int tabIndex)
    {
        // An out-of-range index returns false without changing anything.
        if(tabIndex < 0 || tabIndex >= tabs.getTabCount())
        {
            return(false);
        }

        tabs.removeTab(tabIndex);
        layout();
        // Reselecting the current index fires a tab change to listeners after the removal.
        selectTabAt(getSelectedIndex());
        return(true);
    }

    protected String getTabTitle(int tabIndex)
    {
        return(tabs.getTabTitle(tabIndex));
    }

    protected void setTabTitle(int tabIndex, String newTitle)
    {
        tabs.setTabTitle(tabIndex, newTitle);
        repaint();
    }

    /**
     * Selects the tab with specified label.  Returns true if the tab exists and false
     * otherwise.
     */
    public boolean selectTab(String label)
    {
        int tabIndex = tabs.indexOfName(label); //find tab with the label
        return(selectTabAt(tabIndex));
    }


    public boolean selectTabByTitle(String title)
    {
        int tabIndex = tabs.indexOfName(title); //find tab with the title
        // Goes through selectIndex, so a matching tab is removed rather than shown.
        return(selectIndex(tabIndex));
    }
    
   
    public boolean selectTabByComponent(Component clr)
    {
        int tabIndex = tabs.indexOfComponent(clr); //find tab of the component
        // Goes through selectIndex, so the component's tab is removed rather than shown.
        return(selectIndex(tabIndex));
    }

    /**
     * Selects the tab of the given component.  Returns true if the tab exists and false
     * otherwise.
     */
    public boolean selectTabOf(Component component)
    {
        int tabIndex = tabs.indexOfComponent(component);
        return(selectTabAt(tabIndex));
    }

    /**
     *
     * @param tabIndex the index of the tab to select.  first tab is 0.
     *
     * @return true if the tab exists, false otherwise.
     */
    public boolean selectTabAt(int tabIndex)
    {
        if(tabIndex < 0 || tabIndex >= tabs.getTabCount())
        {
            return(false);
        }

        // Fires a change even when the tab is already selected, unlike mouseUp.
        tabs.showTab(tabIndex);
        repaint();
        fireTabChanged(tabIndex);

        return(true);
    }

    public int getSelectedIndex()
    {
        return(tabs.getSelectedIndex());
    }

    /**
     * adds a page navigation listener to hear when tab activation changes.
     */
    public synchronized void addTabListener(PageNavigator l)
    {
        listeners.addElement(l);
    }

    /**
     * removes a previously added page navigation listener.
     */
    public synchronized void removeTabListener(PageNavigator l)
    {
        listeners.removeElement(l);
    }

    /**
     * notifies listeners of change
     */
    protected void fireTabChanged(int tabIndex)
    {
        Vector targets;
        synchronized(this)
        {
            // Listeners are copied under the lock, so they can add or remove listeners while being
            // notified. The lock is not held during callbacks.
            targets = (Vector) listeners.clone();
        }

        Enumeration e = targets.elements();
        while(e.hasMoreElements())
        {
            PageNavigator p = (PageNavigator) e.nextElement();

            //ignore errors from event handlers
            try
            {
                p.setPageIndex2(tabIndex);
            }
            catch(ThreadDeath t)
            {
                // ThreadDeath is rethrown so stopping the thread still works. Other failures are
                // swallowed so every listener is called.
                throw t;
            }
            catch(Exception ex)
            {
            }
            catch(Error err)
            {
            }
        }
    }

    protected Panel contentPanel;
    protected Insets tabInsets;
    protected int tabHeight;
    protected TabBase tabs;
    protected int placement;
    protected boolean failed = false;
    protected Dimension contentSize;
    protected Dimension tabSize;

    /**
     * These are the only placements setInsets and layoutTab accept. Any other value sets failed.
     */
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int TOP_ROW = 4;
    public static final int BOTTOM_ROW = 5;

    protected static final int DEFAULT_TAB_HEIGHT = 15;
    protected static final int CONTENT_MARGIN = 10;

    protected Vector listeners = new Vector();
}
