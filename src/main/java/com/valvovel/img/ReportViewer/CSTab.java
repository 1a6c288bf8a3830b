/*
 * A panel that shows one of several components at a time through an inner CardLayout panel, with a
 * tab bar drawn in the insets above or below it. CSTab handles layout and painting, while the
 * CSTabBar holds the tab list and current index and does the hit testing; every resize or reshape
 * recomputes the inner panel and tab bar bounds in relayout. Clicks reach mouseUp either through
 * the old event methods or through a MouseAdapter registered when Environment.isAWT10x() is false,
 * and changes of tab are reported to registered TabObserver objects.
 */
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

public class CSTab extends Panel 

{

  protected Panel main_;
  protected Insets insets_;
  protected int tabHeight_;
  protected CSTabBar tabBar_;
  protected int tabPlacement_;
  protected boolean initFailure_ = false;
  /**
   * mainSize_ is the inner card panel size; totalSize_ is the last size passed to relayout.
   */
  protected Dimension mainSize_, totalSize_;

  public static final int TOP = 0, BOTTOM = 1, RECT_TOP = 2, RECT_BOTTOM = 3,
    ROUNDED_TOP = 4, ROUNDED_BOTTOM = 5;

  /**
   * Tab strip height in pixels, added to the inset on the tab side.
   */
  protected static final int DefaultTabHeight = 15;

  protected static final int DefaultInset = 10;

  /**
   * Guarded by this; tabSelected notifies from a copy.
   */
  protected Vector observers = new Vector();

  public CSTab(CSTabBar tabBar)

  {

    init(tabBar);

  }

  public synchronized void addObserver(TabObserver tbo)

  {

    observers.addElement(tbo);

  }

  public int addTab(String name, String id, Component component)

  {

    return tabBar_.addTab(name,id,component);

  }

  public int getCurrentTabN()

  {

    return tabBar_.getCurrentTabN();

  }

  public CSTabBar getTabBar()

  {

    return tabBar_;

  }

  protected String getTabName(int page)

  {

    return tabBar_.getTabName(page);

  }

  protected void init(CSTabBar tabBar)

  {

    // tabPlacement_ and tabHeight_ are set before resetInsets because it reads both to add the tab
    // height to the proper side.
    tabBar_ = tabBar;

    tabHeight_ = DefaultTabHeight;
    tabPlacement_ = tabBar.tabPlacement();

    resetInsets(DefaultInset,DefaultInset,DefaultInset,DefaultInset);
    setLayout(null);
    main_ = new Panel();
    main_.setLayout(new CardLayout());
    add(main_);
    // The card panel sits 2 pixels inside the insets, leaving room for the 3D border that paint
    // draws.
    main_.move(insets_.left + 2, insets_.top + 2);
    mainSize_ = new Dimension(0,0);
    totalSize_ = new Dimension(0,0);
    // After this the bar's font, slant, offset and pad setters refuse changes, since they test
    // cardLayout_.
    tabBar_.setTabbedPanel(main_);
    if (!Environment.isAWT10x())
      new RegisterCSTListeners();

  }

  public Insets insets()
  {

    return insets_;

  }

  public Dimension minimumSize()

  {

    Dimension d = main_.minimumSize();
    int width = insets_.left + d.width +  insets_.right;
    int height = insets_.top +  d.height + insets_.bottom;
    return new Dimension(width,height);

  }

  public boolean mouseUp(Event evt, int x, int y)
  {

    // The index is read before clicked because clicked may change it; observers hear only of a
    // real change.
    int currentTab = getCurrentTabN();
    if (tabBar_.clicked(x,y))

    {

      repaint();
      int newTab = getCurrentTabN();
      if (newTab != currentTab) tabSelected(newTab);
      return true;

    }

    // Outside the bar, clicks go to Panel only under the old event model; the listener passes a
    // null event, and the && keeps it from super.mouseUp.
    return Environment.isAWT10x() && super.mouseUp(evt,x,y);

  }

  public void paint(Graphics g)

  {

    if (initFailure_) 

    {

      System.err.println("Tab.paint: initialization failed, can't paint.");
      return;

    }

    g.setColor(Color.lightGray);
    // The border starts 1 pixel outside the insets and is mainSize + 5 wide and high, enclosing
    // the card panel placed at insets + 2.
    g.draw3DRect(insets_.left - 1, 
		 insets_.top - 1, 
		 mainSize_.width + 5, 
		 mainSize_.height + 5, 
		 true);

    g.setColor(Color.black);
    // Black bottom and right lines at insets + mainSize + 5 deepen the shadow side; the tab bar is
    // painted last so it sits over them.
    g.drawLine(insets_.left,insets_.top + 2 + mainSize_.height + 3,
	       insets_.left + 2 + mainSize_.width + 3,
               insets_.top + 2 + mainSize_.height + 3);
    g.drawLine(insets_.left + 2 + mainSize_.width + 3, insets_.top,
	       insets_.left + 2 + mainSize_.width + 3,
               insets_.top + 2 + mainSize_.height + 3);
    tabBar_.paint(g);

  }

  public Dimension preferredSize()

  {

    Dimension d = main_.preferredSize();
    int width = insets_.left + d.width +  insets_.right;
    int height = insets_.top + d.height + insets_.bottom;

    return new Dimension(width,height);

  }

  protected void reconstruct()
  {

    resize(size());

  }

  public void relayout(int width, int height)

  {

    if ((width != totalSize_.width) ||
        (height != totalSize_.height))
    {
      totalSize_.width=width;
      totalSize_.height=height;
    }

    // 2 for the card panel offset and 1 for the border; width 200 with left and right insets of 10
    // gives 200 - 10 - 2 - 10 - 1 = 177.
    mainSize_.width = width - insets_.left - 2 - insets_.right - 1;
    mainSize_.height = height - insets_.top - 2 - insets_.bottom - 1;

    main_.reshape(insets_.left + 2, insets_.top + 2, 
                  mainSize_.width, mainSize_.height);
    // Lays out the cards now so the visible card takes the new size at once.
    main_.getLayout().layoutContainer(main_);

    int ty;
    switch (tabPlacement_)

    {

      case TOP:
      case RECT_TOP:
      case ROUNDED_TOP:

        // With top inset 25 and tab height 15 this is 9; the bar's bottom edge then lands at 24,
        // the border's top line.
        ty = insets_.top - tabHeight_ - 1;
        break;

      case BOTTOM:
      case RECT_BOTTOM:
      case ROUNDED_BOTTOM:

        // Just below the bottom shadow line at insets.top + mainSize.height + 5.
        ty = insets_.top + mainSize_.height + 6;
        break;

      default:

        // An unknown placement makes paint print a message and stop.
        initFailure_ = true;
        ty = 0;

    }

    // Left edge and width match the border rectangle, so the tabs line up with it.
    tabBar_.reshape(insets_.left - 1, ty, 
		    mainSize_.width + 5, tabHeight_);

    validate();

  }

  public synchronized void removeObserver(TabObserver tbo)

  {

    observers.removeElement(tbo);

  }

  public boolean removeTab(int n)

  {

    // Lookups by component or id that find nothing give -1 and land here, returning false.
    if ((n < 0) || (n >= tabBar_.getTabCount()))
      return false;
    // The bar moves current_ to the tab before the removed one; showTab then switches the card and
    // notifies observers. Removing the last tab leaves none, so showTab returns false.
    tabBar_.removeTab(n);
    layout();
    showTab(getCurrentTabN());
    return true;

  }

  public boolean removeTab(Component target)

  {

    return removeTab(tabBar_.getTabN(target));

  }

  public boolean removeTab(String name)

  {

    // The string is matched against tab ids, not display names.
    return removeTab(tabBar_.getTabN(name));

  }

  protected void resetInsets(int top, int left, int bottom, int right)

  {

    // An unknown placement leaves insets_ as it was and sets initFailure_.
    switch (tabPlacement_)

    {

      case TOP:
      case RECT_TOP:
      case ROUNDED_TOP:

        insets_ = new Insets(top + tabHeight_,left,bottom,right);
        break;

      case BOTTOM:
      case RECT_BOTTOM:
      case ROUNDED_BOTTOM:

        insets_ = new Insets(top,left,bottom + tabHeight_,right);
        break;

      default:

        System.err.println("Tab.init: bad value for tabPlacement.");
	initFailure_ = true;

    }

  }

  public void reshape(int x, int y, int width, int height)

  {

    super.reshape(x,y,width,height);
    relayout(width, height);

  }

  public void resize(int width, int height)

  {

    super.resize(width,height);
    relayout(width, height);

  }

  public void resize(Dimension d)

  {

    super.resize(d);
    relayout(d.width, d.height);

  }

  public void setInsets(int top, int left, int bottom, int right)

  {

    resetInsets(top, left, bottom, right);
    // Re-applies the current size so relayout runs with the new insets.
    reconstruct();

  }

  public void setTabHeight(int h)

  {

    if (h <= 0)

    {

      System.err.println("Tab.setTabHeight: tab height must be greater than 0.");
      return;

    }

    int oldHeight = tabHeight_;
    tabHeight_ = h;
    // Insets already include the old tab height on the tab side, so it is taken off before
    // resetInsets adds the new one.
    boolean onTop = tabPlacement_ == TOP || tabPlacement_ == RECT_TOP || tabPlacement_ == ROUNDED_TOP;
    // Top inset 25 with old height 15 and new height 20 passes 10, and resetInsets makes it 30.
    resetInsets(onTop ? insets_.top - oldHeight : insets_.top, insets_.left,
                onTop ? insets_.bottom : insets_.bottom - oldHeight, insets_.right);
    reconstruct();

  }

  protected void setTabName(int tab,String name)

  {

    tabBar_.setTabName(tab,name);
    repaint();

  }

  public boolean showTab(int n)

  {

    // Unlike mouseUp, observers are told even when n is already current.
    if ((n < 0) || (n >= tabBar_.getTabCount())) return false;
    tabBar_.showTab(n);
    repaint();
    tabSelected(n);
    return true;

  }

  public boolean showTab(Component target)

  {

    return showTab(tabBar_.getTabN(target));

  }

  public boolean showTab(String name)

  {

    return showTab(tabBar_.getTabN(name));

  }

  public int tabHeight()

  {

    return tabHeight_;

  }

  protected void tabSelected(int n)

  {

    Vector obs;

    synchronized(this)

    {

      // Observers are called from a copy and outside the lock, so they may add or remove observers
      // while being notified.
      obs = (Vector)(observers.clone());

    }

    for (Enumeration e = obs.elements(); e.hasMoreElements();)

    {

      TabObserver tbo = (TabObserver)e.nextElement();
      try

      {

	// ThreadDeath is rethrown so the thread still stops; any other failure in one observer is
	// swallowed so the rest are still called.
	tbo.tabSelected(n);

      }

      catch (ThreadDeath td) { throw td; }
      catch (Exception ex) { }
      catch (Error err) { }

    }

  }

  /**
   * Exists only for its constructor, which forwards mouse releases to mouseUp with a null event.
   */
  class RegisterCSTListeners {
      public RegisterCSTListeners() {
          addMouseListener(new MouseAdapter() {
              public void mouseReleased(MouseEvent m) {
                  mouseUp(null, m.getX(), m.getY());
              }
          });
      }
  }

}
