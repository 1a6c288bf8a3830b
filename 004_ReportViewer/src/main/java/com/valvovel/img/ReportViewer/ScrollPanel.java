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
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** This panel groups together a GroupTreeHost and its two scrollbars.
 */

public class ScrollPanel extends Panel implements LayoutManager {

  protected GroupTreeHost canvas;
  protected ScaledScrollbar southBar;
  protected ScaledScrollbar eastBar;
  // scroll value still to be applied on the next absolute scroll event (Java 1.0.2 only)
  boolean hasPendingScroll = false;
  /**
   * Meaningful only while hasPendingScroll is true; it is reset to 0 when consumed.
   */
  int pendingScrollValue = 0;
  
  /**
   * Creates a new <code>ScrollPanel</code> panel.
   * @param canvas The <code>GroupTreeHost</code> canvas to display. 
   * @param south <code>true</code> to add a horizontal scrollbar
   * @param east <code>true</code> to add a vertical scrollbar
   */
  public ScrollPanel(GroupTreeHost canvas, boolean south, boolean east) {
    this.canvas = canvas;
    
    // The panel is its own layout manager. The names passed to add are ignored by
    // addLayoutComponent, and placement comes only from layoutContainer.
    setLayout(this);
    
    add("Center", this.canvas); 
    
    // "Add" the horizontal scrollbar - only if requested
    southBar = null;
    if (south) {
      southBar = new ScaledScrollbar(Scrollbar.HORIZONTAL);
      add("South", southBar);
    }
    
    // "Add" the vertical scrollbar - only if requested
    eastBar = null;
    if (east) {
      eastBar = new ScaledScrollbar(Scrollbar.VERTICAL);
      add("East", eastBar);
    }
    
    // Now let the canvas know which scrollbars it needs to keep up-to-date.
    this.canvas.setScrollBars(southBar, eastBar);

    // to catch all possible mouse moves for the tooltip behavior
    if (!PlatformSupport.isJava10OrLegacyNetscape()) {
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
    if (PlatformSupport.isJava102Platform()) {
      ScaledScrollbar sb = null;
      if (e.target == southBar)
        sb = southBar;
      else 
        if (e.target == eastBar)
          sb = eastBar;
      if (sb == null)
        return false;
      int scaledValue = sb.getScaledValue();
      boolean update = true;
      switch (e.id) {
        case Event.SCROLL_LINE_UP:
          // A line step moves one less than the line increment, so an increment of 5 moves 4. A
          // page step moves 10 less than the page increment and only when that increment exceeds
          // 10, so 50 moves 40.
          scaledValue -= sb.getScaledLineIncrement() - 1;
          break;
        case Event.SCROLL_LINE_DOWN:
          scaledValue += sb.getScaledLineIncrement() - 1;
          break;
        case Event.SCROLL_PAGE_UP:
          if (sb.getScaledPageIncrement() > 10)
            scaledValue -= sb.getScaledPageIncrement() - 10;
          break;
        case Event.SCROLL_PAGE_DOWN:
          if (sb.getScaledPageIncrement() > 10)
            scaledValue += sb.getScaledPageIncrement() - 10;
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
      if (scaledValue < sb.getScaledMinimum())
        scaledValue = sb.getScaledMinimum();
      else
        if (scaledValue > sb.getScaledMaximum())
          scaledValue = sb.getScaledMaximum();
      sb.setScaledValue(scaledValue);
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
          // Under SunId 1.1.3 the current value is set back onto the scrollbar before repainting.
          if (PlatformSupport.isSunJava113()) {
            // reapply the scrollbar value under Sun Java 1.1.3
            ScaledScrollbar sb = null;
            if (e.target == southBar)
              sb = southBar;
            else 
              if (e.target == eastBar)
                sb = eastBar;
            if (sb != null) {
              sb.setScaledValue(sb.getScaledValue());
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
  
  public boolean mouseMove(Event e, int jmx, int jmy) {
    // outside the canvas the hover state is cleared at once
    if (!canvas.bounds().inside(jmx, jmy)) {
      AccessibilityHelper.clearHover(this, 0);
      return true;
    }
    // Short-circuit: super.mouseMove is reached only on legacy runtimes, and elsewhere the result
    // is false inside the canvas.
    return PlatformSupport.isJava10OrLegacyNetscape() && super.mouseMove(e, jmx, jmy);
  }

  // Forwards mouse motion to mouseMove and repaints the canvas on scrollbar adjustments
  class ScrollListeners {
    public ScrollListeners() {
      addMouseMotionListener(new MouseMotionAdapter() {
	   public void mouseMoved(MouseEvent mme) {
		// The event argument is null. This path exists only on non-legacy runtimes, where
		// mouseMove never hands the event to super.
		mouseMove(null, mme.getX(), mme.getY());
	   }
      });
      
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
    int x = insets().top;
    int y = insets().left;
    int w = size().height - insets().bottom;
    int h = size().width - insets().right; 
    int pref = 0;
    if (southBar != null && southBar.isVisible()) {
      pref = southBar.preferredSize().height;
      w -= pref;
    }
    int side = 0;
    if (eastBar != null && eastBar.isVisible()) {
      h -= (side = eastBar.preferredSize().width);
    }
    canvas.reshape(y,x,h - y,w - x);
    // A scrollbar is laid out only when present, visible and with a non-zero preferred thickness.
    if (pref > 0)
      southBar.reshape(y, w, h - y, pref);
    if (side > 0)
      eastBar.reshape(h, x, side, w - x);
  }

}
