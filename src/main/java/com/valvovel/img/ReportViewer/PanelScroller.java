package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/** This panel groups together a ScrollablePanel and its two scrollbars.
 */

public class PanelScroller extends Panel implements LayoutManager {

  protected ScrollablePanel canvas;
  protected Scrollbar southBar;
  protected Scrollbar eastBar;
  // scroll value still to be applied on the next absolute scroll event (Java 1.0.2 only)
  boolean hasPendingScroll = false;
  /**
   * Meaningful only while hasPendingScroll is true; it is reset to 0 when consumed.
   */
  int pendingScrollValue = 0;
  
  /**
   * Creates a new <code>PanelScroller</code> panel.
   * @param canvas The <code>ScrollablePanel</code> canvas to display. 
   * @param south <code>true</code> to add a horizontal scrollbar
   * @param east <code>true</code> to add a vertical scrollbar
   */
  public PanelScroller(ScrollablePanel canvas, boolean south, boolean east) {
    this.canvas = canvas;
    
    // The panel is its own layout manager. The names passed to add are ignored by
    // addLayoutComponent, and placement comes only from layoutContainer.
    setLayout(this);
    
    add("Center", this.canvas); 
    
    // "Add" the horizontal scrollbar - only if requested
    southBar = null;
    if (south) {
      southBar = new Scrollbar(Scrollbar.HORIZONTAL);
      add("South", southBar);
    }
    
    // "Add" the vertical scrollbar - only if requested
    eastBar = null;
    if (east) {
      eastBar = new Scrollbar(Scrollbar.VERTICAL);
      add("East", eastBar);
    }
    
    // Now let the canvas know which scrollbars it needs to keep up-to-date.
    this.canvas.setScrollbars(southBar, eastBar);

    // to repaint on scrollbar adjustments
    if (!Environment.isAWT10x()) {
      // The instance registers its listeners in its constructor, so no reference is kept. This
      // happens only on runtimes with the newer event model.
      new ScrollListeners();
    }
  }
    
  /**
   * Overrides update to paint without the default background clear first.
   */
  public void update(Graphics g) {
    // just paint!
    this.paint(g);
  }

  /**
   * Handles Java 1.02 scrollbar behavior and scroll events on later versions.
   */
  public boolean handleEvent(Event e) {
    // Only on an exact 1.0.2 runtime does the panel compute the new scrollbar value itself.
    if (Environment.doesNotScrollByALine()) {
      Scrollbar sb = null;
      if (e.target == southBar)
        sb = southBar;
      else 
        if (e.target == eastBar)
          sb = eastBar;
      if (sb == null)
        return false;
      int scaledValue = sb.getValue();
      boolean update = true;
      switch (e.id) {
        case Event.SCROLL_LINE_UP:
          // A line step moves one less than the line increment, so an increment of 5 moves 4. A
          // page step moves 10 less than the page increment and only when that increment exceeds
          // 10, so 50 moves 40.
          scaledValue -= sb.getUnitIncrement() - 1;
          break;
        case Event.SCROLL_LINE_DOWN:
          scaledValue += sb.getUnitIncrement() - 1;
          break;
        case Event.SCROLL_PAGE_UP:
          if (sb.getBlockIncrement() > 10)
            scaledValue -= sb.getBlockIncrement() - 10;
          break;
        case Event.SCROLL_PAGE_DOWN:
          if (sb.getBlockIncrement() > 10)
            scaledValue += sb.getBlockIncrement() - 10;
          break;
        case Event.SCROLL_ABSOLUTE:
          // apply the pending scroll value, without repainting
          if (hasPendingScroll) {
            scaledValue = pendingScrollValue;
            pendingScrollValue = 0;
            hasPendingScroll = false;
            update = false;
          }
          break;
        default:
          // Unhandled events return false so they propagate further.
          return false;
      }
      // Keeps the value within the scaled minimum and maximum.
      if (scaledValue < sb.getMinimum())
        scaledValue = sb.getMinimum();
      else
        if (scaledValue > sb.getMaximum())
          scaledValue = sb.getMaximum();
      sb.setValue(scaledValue);
      // Each non-absolute step stores its clamped result for the next absolute event.
      if (e.id != Event.SCROLL_ABSOLUTE) {
        hasPendingScroll = true;
        pendingScrollValue = scaledValue;
      }
      if (update) {
        canvas.repaint();
      }
    }
    else {
      // On other runtimes the scrollbar has already moved, so only a repaint is needed.
      switch (e.id) {
        case Event.SCROLL_LINE_UP:
        case Event.SCROLL_LINE_DOWN:
        case Event.SCROLL_PAGE_UP:
        case Event.SCROLL_PAGE_DOWN:
        case Event.SCROLL_ABSOLUTE:
          // Under Sun 1.1.3 the current value is set back onto the scrollbar before repainting.
          if (Environment.doesNotUpdateScrollBar()) {
            // reapply the scrollbar value under Sun Java 1.1.3
            Scrollbar sb = null;
            if (e.target == southBar)
              sb = southBar;
            else 
              if (e.target == eastBar)
                sb = eastBar;
            if (sb != null) {
              sb.setValue(sb.getValue());
            }
          }
          canvas.repaint();
          break;
        default:
          return false;
      }
    }
    return true;
  }
  
  // Repaints the canvas on scrollbar adjustments
  class ScrollListeners {
    public ScrollListeners() {
      AdjustmentListener refresh = new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent ae) {
          canvas.repaint();
        }
      };
      
      if (southBar != null) {
        southBar.addAdjustmentListener(refresh);
      }
      if (eastBar != null) {
        eastBar.addAdjustmentListener(refresh);
      }
    }
  }
  
  // LayoutManager interface methods
  public void addLayoutComponent(String name, Component comp) {}
  public void removeLayoutComponent(Component comp) {}
  /**
   * Canvas preferred size plus the thickness of each scrollbar present: height for the south bar,
   * width for the east bar.
   */
  public Dimension preferredLayoutSize(Container parent) {
    Dimension d = canvas.preferredSize();
    if (southBar != null) {
      d.height += southBar.preferredSize().height;
    }
    if (eastBar != null) {
      d.width += eastBar.preferredSize().width;
    }
    return d;
  }
  public Dimension minimumLayoutSize(Container parent) {
    // The minimum size equals the preferred size.
    return preferredLayoutSize(parent);
  }
  public void layoutContainer(Container parent) {
    int top = insets().top;
    int left = insets().left;
    int bottom = size().height - insets().bottom;
    int right = size().width - insets().right; 
    int pref = 0;
    if (southBar != null && southBar.isVisible()) {
      pref = southBar.preferredSize().height;
      bottom -= pref;
    }
    int side = 0;
    if (eastBar != null && eastBar.isVisible()) {
      right -= (side = eastBar.preferredSize().width);
    }
    canvas.reshape(left,top,right - left,bottom - top);
    // A scrollbar is laid out only when present, visible and with a non-zero preferred thickness.
    if (pref > 0)
      southBar.reshape(left, bottom, right - left, pref);
    if (side > 0)
      eastBar.reshape(right, top, side, bottom - top);
  }

}
