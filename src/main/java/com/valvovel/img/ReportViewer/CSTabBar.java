/*
 * Keeps the tabs of a CSTab as three parallel vectors (display name, card id, page component)
 * indexed by tab number, and switches the shared CardLayout panel when a tab is shown. Subclasses
 * set the bar's position through reshape and supply the tab shape, hit testing and widths; this
 * class orders painting so the current tab is drawn last. setTabbedPanel must be called before
 * addTab or showTab, and once it has run the font and geometry setters only print a message. Font
 * metrics are cached on the first paint and read by subclasses from then on.
 */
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

public abstract class CSTabBar

{

  /**
   * names_, ids_ and pages_ always share one length and index; addTab and removeTab change all
   * three together.
   */
  private Vector names_ = new Vector();
  private Vector ids_ = new Vector();
  private Vector pages_ = new Vector();
  private Panel cardPanel_ = null;
  /**
   * Non-null once setTabbedPanel has run, and also serves as the flag that locks the setters.
   */
  private CardLayout cardLayout_ = null;
  protected int current_ = 0;
  protected int x_ = 0;
  protected int y_ = 0;
  /**
   * Null until a subclass reshape sets it; paint draws nothing before then.
   */
  protected Dimension size_ = null;

  protected int tabOffset_ = DefaultTabOffset_,
    tabPad_ = DefaultTabPad_, slant_ = DefaultSlant_;
  protected String fontFamily_ = DefaultFontFamily_;
  protected int fontStyle_ = DefaultFontStyle_;
  protected int fontSize_ = DefaultFontSize_;
  protected Font font_ = new Font(fontFamily_,fontStyle_,fontSize_);
  protected FontMetrics fontMetrics_ = null;
  protected int fontHeight_ = 0, fontDescent_ = 0;

  static final int DefaultTabOffset_ = 5;
  static final int DefaultSlant_ = 2;
  static final int DefaultFontSize_ = 12;
  /**
   * ceil(12 / 6.0) = 2 pixels of padding for the default font size.
   */
  static final int DefaultTabPad_ = 
    (int)Math.ceil(DefaultFontSize_/6.0);
  static final String DefaultFontFamily_ = "Dialog";
  static final int DefaultFontStyle_ = Font.PLAIN;

  protected CSTabBar()

  {

  }

  public int addTab(String name, String id, Component page)

  {

    // Needs cardPanel_ from setTabbedPanel; the id becomes the card name used by showTab.
    cardPanel_.add(id,page);
    names_.addElement(name);
    ids_.addElement(id);
    pages_.addElement(page);
    return getTabCount() - 1;

  }

  public abstract boolean clicked(int x, int y);

  public String fontFamily()

  {

    return fontFamily_;

  }

  public int fontSize()

  {

    return fontSize_;

  }

  public int fontStyle()

  {

    return fontStyle_;

  }

  public int getCurrentTabN()

  {

    return current_;

  }

  protected int getTabCount()

  {

    return names_.size();

  }

  protected String getTabId(int n)

  {

    return (String)ids_.elementAt(n);

  }

  protected int getTabN(Component c)

  {

    return pages_.indexOf(c);

  }

  protected int getTabN(String id)

  {

    return ids_.indexOf(id);

  }

  protected String getTabName(int n)

  {

    return (String)names_.elementAt(n);

  }

  protected Component getTabPage(int n)

  {

    return (Component)pages_.elementAt(n);

  }

  protected Color pageColor()

  {

    return cardPanel_.getBackground();

  }

  public void paint(Graphics g)

  {

    if (size_ == null) return;
    g.setFont(font_);
    // Metrics are taken once from the first Graphics; the font setters are locked by then, so they
    // stay valid.
    if (fontMetrics_ == null)

    {

      fontMetrics_ = g.getFontMetrics();
      fontHeight_ = fontMetrics_.getHeight();
      fontDescent_ = fontMetrics_.getMaxDescent();

    }

    // Tabs other than the current one are drawn left to right and the current tab's slot is only
    // reserved, then it is drawn last over its neighbours. With widths 30, 40 and 35 and current
    // 1, tab 0 is drawn at 5, slot 35 is kept, tab 2 is drawn at 75, then tab 1 at 35.
    int firstTabX, endTabX = tabOffset_;
    firstTabX = endTabX;
    for (int i = 0; i < names_.size(); i++)

    {

      if (i != current_)

      {

	endTabX = paintTab(g,(String)names_.elementAt(i),endTabX,false);

      }

      else

      {

	firstTabX = endTabX;
	endTabX += widthOf((String)names_.elementAt(i));

      }

    }

    if (names_.size() > 0)

      paintTab(g,(String)names_.elementAt(current_),firstTabX,true);

  }

  protected abstract int paintTab(Graphics g, String tabName, 
				  int pos, boolean selected);

  public void removeTab(int n)

  {

    cardPanel_.remove(getTabPage(n));
    names_.removeElementAt(n);
    ids_.removeElementAt(n);
    pages_.removeElementAt(n);
    // Current becomes the tab before the removed one: removing tab 3 gives 2, removing tab 0 gives
    // 0. The card is not switched here; CSTab.removeTab does that.
    current_ = n;
    if (current_ > 0) current_--;

  }

  abstract void reshape(int x, int y, int width,int height);

  public void setFontFamily(String family)

  {

    // The metrics cached on first paint would no longer match, so changes after attaching are
    // refused.
    if (cardLayout_ != null)

    {

      System.err.println("CSTabBar.setFontFamily: font family must be set before passing tab bar to CSTab.");
      return;

    }

    fontFamily_ = family;
    font_ = new Font(fontFamily_,fontStyle_,fontSize_);

  }

  public void setFontSize(int pointSize)

  {

    if (cardLayout_ != null)

    {

      System.err.println("CSTabBar.setFontSize: font size must be set before passing tab bar to CSTab.");
      return;

    }

    if (pointSize < 0)

    {

      System.err.println("CSTabBar.setFontSize: font size must be a positive whole number.");
      return;

    }

    fontSize_ = pointSize;
    // The padding follows the size, so 18 points gives ceil(3.0) = 3.
    setTabPad((int)Math.ceil(pointSize/6.0));
    font_ = new Font(fontFamily_,fontStyle_,fontSize_);

  }

  public void setFontStyle(int fontStyle)

  {

    if (cardLayout_ != null)

    {

      System.err.println("CSTabBar.setFontStyle: font style must be set before passing tab bar to CSTab.");
      return;

    }

    fontStyle_ = fontStyle;
    font_ = new Font(fontFamily_,fontStyle_,fontSize_);

  }

  public void setSlant(int slantThreshold)

  {

    if (cardLayout_ != null)

    {

      System.err.println("CSTabBar.setSlant: slant of tab sides must be set before passing tab bar to CSTab.");
      return;

    }

    if (slantThreshold < 0)

    {

      System.err.println("CSTabBar.setSlant: slant must be a positive whole number.");
      return;

    }

    slant_ = slantThreshold;

  }

  public void setTabName(int n, String name)

  {
    
    names_.setElementAt(name,n);

  }

  public void setTabOffset(int offset)

  {

    if (cardLayout_ != null)

    {

      System.err.println("CSTabBar.setTabOffset: tab offset must be set before passing tab bar to CSTab.");
      return;

    }

    if (offset < 0)

    {

      System.err.println("CSTabBar.setTabOffset: tab offset must be set before passing tab bar to CSTab.");
      return;

    }

    tabOffset_ = offset;

  }

  public void setTabPad(int padding)

  {

    if (cardLayout_ != null)

    {

      System.err.println("CSTabBar.setTabPad: tab padding must be set before passing tab bar to CSTab.");
      return;

    }

    if (padding < 0)

    {

      System.err.println("CSTabBar.setTabPad: tab padding must be a positive whole number.");
      return;

    }

    tabPad_ = padding;

  }

  public void setTabbedPanel(Panel cardPanel)

  {

    cardPanel_ = cardPanel;
    // The panel's layout must be a CardLayout or the cast throws ClassCastException.
    cardLayout_ = (CardLayout)cardPanel_.getLayout();

  }

  protected void showTab(int n)

  {

    // The card is found by the tab's id, not its display name.
    cardLayout_.show(cardPanel_,getTabId(n));
    current_ = n;

  }

  int slant()

  {

    return slant_;

  }

  public int tabOffset()

  {

    return tabOffset_;

  }

  public int tabPad()

  {

    return tabPad_;

  }

  public abstract int tabPlacement();

  abstract int widthOf(String s);

}
