package com.valvovel.img.ReportViewer;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

// This class is primarily an abstract class, but performs some functions to be inherited
//  by instantiable tab bars.

public abstract class CSTabBar
{
    // list of all tab names, ids, and pages
    private Vector names_ = new Vector();
    /**
     * ids_ and pages_ run parallel to names_. Index n names the same tab in all three vectors, and
     * addTab and removeTab always change all three together.
     */
    private Vector ids_ = new Vector();
    private Vector pages_ = new Vector();

    // the CardPanel on which the pages reside
	private Panel cardPanel_ = null;
	
	// the layout for the card panel
	private CardLayout cardLayout_ = null;

    // the tab bar will keep track of the current page being displayed
    protected int current_ = 0;

    // the position of the tab bar
    protected int x_ = 0;
    protected int y_ = 0;

    // the size of this tab bar
    protected Dimension size_ = null;

    // TABBAR FORMATTING VARIABLES
    // ---------------------------

    // the number of pixels before the leftmost tab
    protected int tabOffset_ = DefaultTabOffset_;

    // the padding to either side of a tab's name
    protected int tabPad_ = DefaultTabPad_;

    // the slant of the left and right sides of the tabs
    protected int slant_ = DefaultSlant_;


    // FONT VARIABLES
    // --------------

    // the font for the tabs' labels
    protected String fontFamily_ = DefaultFontFamily_;
    protected int fontStyle_ = DefaultFontStyle_;
    protected int fontSize_ = DefaultFontSize_;
    protected Font font_ = new Font(fontFamily_, fontStyle_, fontSize_);

    // metrics are initialized by the paint method
    protected FontMetrics fontMetrics_ = null;
    protected int fontHeight_ = 0;
    protected int fontDescent_ = 0;

    // ****************************************
    // ***** FORMATTING REGION #1: DEFAULTS *****
    // ****************************************

    // TABBAR LAYOUT DEFAULTS
    final static int DefaultTabOffset_ = 5;
    final static int DefaultSlant_ = 2;

    // TAB FONT DEFAULTS
    final static int DefaultFontSize_ = 12;
    /**
     * Padding is one sixth of the font size, rounded up. For the default size of 12 that gives
     * ceil(12/6) = 2 pixels.
     */
    final static int DefaultTabPad_ = (int) Math.ceil(DefaultFontSize_ / (double) 6.0); 
    final static String DefaultFontFamily_ = "Dialog";
    final static int DefaultFontStyle_ = Font.PLAIN;

    // *******************************************
    // ***** END FORMATTING REGION #1: DEFAULTS *****
    // ****************************************

    protected CSTabBar() {}

    /* Paint method.  Paints background, then paints and names the tabs */
    public void paint(Graphics g)
    {
        // Until a size has been set, nothing is painted.
        if (size_ == null) return;

        // set the current tab bar font for the graphics
        g.setFont(font_);

		// Metrics are measured once, on the first paint with the tab font, and reused on every
		// later paint.
		if (fontMetrics_ == null) 
		{
			fontMetrics_ = g.getFontMetrics();
			fontHeight_ = fontMetrics_.getHeight();
			fontDescent_ = fontMetrics_.getMaxDescent();
		}

        // paint each of the tabs in turn
        int tabStart = tabOffset_;
        int selectedTabStart = tabStart;

        // Tabs are painted left to right. Each paintTab returns the x where the next tab starts.
        for (int n = 0; n < names_.size(); n++){
            if (n != current_) {
                tabStart = paintTab(g, (String) names_.elementAt(n), tabStart, false);
            } else {
                // do not paint the selected tab yet, but keep its location
                selectedTabStart = tabStart;
                // The selected tab is skipped here, but its width is still added so the tabs after
                // it keep their places.
                tabStart += widthOf((String) names_.elementAt(n));
            }
        }

        // paint the selected tab last, so it overlays the others
        if (names_.size() > 0) {
            // current_ must be a valid index whenever at least one tab exists.
            paintTab (g, (String) names_.elementAt(current_), selectedTabStart, true);
        }
    }

    public void setTabbedPanel(Panel p)
    {
        cardPanel_ = p;
        // The panel's layout must be a CardLayout or this cast throws. Once it is set, every
        // formatting setter below refuses changes.
        cardLayout_ = (CardLayout) cardPanel_.getLayout();
    }

    abstract int widthOf(String tab);

    // handle a click at the given coordinates of the tab bar
    public abstract boolean clicked(int x, int y);

    public abstract int tabPlacement();

    // paint an individual tab
    protected abstract int paintTab(Graphics g, String name, int offset, boolean front);

    // move this tab bar to a new location
    abstract void reshape(int x, int y, int width, int height);

    // Return the color of the page backing this tab bar
    protected Color pageColor()
    {
        // setTabbedPanel must have been called first, since cardPanel_ starts out null.
        return cardPanel_.getBackground();
    }

    public void setTabOffset(int o)
    {
        // Formatting is frozen once the tab bar has a card panel. A negative offset is rejected as
        // well.
        if (cardLayout_ != null) {
            System.err.println("CSTabBar.setTabOffset: tab offset must be set before passing tab bar to CSTab.");
            return;
        }
        if (o < 0) {
            System.err.println("CSTabBar.setTabOffset: tab offset must be set before passing tab bar to CSTab.");
            return;
        }
        tabOffset_ = o;
    }

    public int tabOffset()
    {
        return (tabOffset_);
    }

    public void setFontSize(int sz)
    {
        if (cardLayout_ != null) {
            System.err.println ("CSTabBar.setFontSize: font size must be set before passing tab bar to CSTab.");
            return;
        }
        if (sz < 0) {
            System.err.println ("CSTabBar.setFontSize: font size must be a positive whole number.");
            return;
        }
        fontSize_ = sz;
        // This recomputes the padding as ceil(sz/6), for example 14 gives 3, and replaces any
        // padding set earlier. Call setTabPad after setFontSize to keep a custom pad. A size of 0
        // is accepted.
        setTabPad((int) Math.ceil(sz / (double) 6.0));
        font_ = new Font(fontFamily_, fontStyle_, fontSize_);
    }

    public int fontSize() {
        return fontSize_;
    }

    public void setFontFamily(String fontFamily)
    {
        if (cardLayout_ != null) {
            System.err.println ("CSTabBar.setFontFamily: font family must be set before passing tab bar to CSTab.");
            return;
        }
        fontFamily_ = fontFamily;
        font_ = new Font(fontFamily_, fontStyle_, fontSize_);
    }

    public String fontFamily() 
    {
        return fontFamily_;
    }

    public void setFontStyle(int fontStyle)
    {
        if (cardLayout_ != null) {
            System.err.println ("CSTabBar.setFontStyle: font style must be set before passing tab bar to CSTab.");
            return;
        }
        fontStyle_ = fontStyle;
        font_ = new Font(fontFamily_, fontStyle_, fontSize_);
    }

    public int fontStyle()
    {
        return fontStyle_;
    }

    public void setTabPad(int pad)
    {
        if (cardLayout_ != null) {
            System.err.println ("CSTabBar.setTabPad: tab padding must be set before passing tab bar to CSTab.");
            return;
        }
        if (pad < 0) {
            System.err.println ("CSTabBar.setTabPad: tab padding must be a positive whole number.");
            return;
        }
        tabPad_ = pad;
    }

    public int tabPad() {
        return tabPad_;
    }

    public void setSlant(int s)
    {
        if (cardLayout_ != null) {
            System.err.println ("CSTabBar.setSlant: slant of tab sides must be set before passing tab bar to CSTab.");
            return;
        }
        if (s < 0) {
            System.err.println ("CSTabBar.setSlant: slant must be a positive whole number.");
            return;
        }
        slant_ = s;
    }

    int slant() {
        return slant_;
    }

    // add a tab with the name n, the page p.
    public int addTab(String n, String id, Component p)
    {
	// setTabbedPanel must come first. The id is the card name that showTab later uses. The return
	// value is the new tab's index.
	cardPanel_.add(id, p);
        names_.addElement(n);
        ids_.addElement(id);
        pages_.addElement(p);

        return getTabCount() - 1;
    }

    // remove the nth tab
    public void removeTab(int n) 
    {
        // remove the page from the cardlayout
        cardPanel_.remove(getTabPage(n));
    
        names_.removeElementAt(n);
        ids_.removeElementAt(n);
        pages_.removeElementAt(n);

        // When the selected tab is removed, selection moves to the tab before it, or stays at 0.
        // The card panel is not told to show a different page here.
        if (n < current_ || (n == current_ && current_ > 0)) current_--;
    }
	
	// show the nth tab
	protected void showTab(int n)
	{
		cardLayout_.show(cardPanel_, getTabId(n));
	        current_ = n;
	}

    protected String getTabName(int n)
    {
	return (String) names_.elementAt(n);
    }

    public void setTabName(int n, String nm)
    {
        names_.setElementAt(nm, n);
    }

    protected String getTabId(int n)
    {
	return (String) ids_.elementAt(n);
    }
    
    protected Component getTabPage(int n)
    {
	return (Component) pages_.elementAt(n);
    }
    
    /**
     * Returns -1 when no tab has this id.
     */
    protected int getTabN(String id)
    {
	return ids_.indexOf(id);
    }

    protected int getTabN(Component pg)
    {
	return pages_.indexOf(pg);
    }

    protected int getTabCount()
    {
	return names_.size();
    }

    public int getCurrentTabN() {
        return current_;
    }
}
