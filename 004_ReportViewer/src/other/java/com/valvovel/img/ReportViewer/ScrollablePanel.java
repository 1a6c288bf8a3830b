/*
 * Keeps a content size and up to two scroll bars in step with the panel's own size, and shifts
 * painting by the bars' values. When the content size changes, or the panel is reshaped or
 * resized, updateScrollBars reconfigures each bar through configureScrollBar. If a bar's
 * visibility flipped, it also asks the parent to lay out again. translateGraphics reads the bar
 * values through scrollOffsetFor, translates the Graphics and records the negated offset in
 * viewOffset. scrollToRectangle sets the bar values so a target rectangle comes into view, and
 * either bar may be null.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;

public class ScrollablePanel extends Panel {

  protected Dimension contentSize = new Dimension(0, 0);
  /**
   * Holds the negated scroll offsets from the last translateGraphics call, so a horizontal value
   * of 40 is stored as x = -40; getViewOffset hands out this same object.
   */
  protected Point viewOffset = new Point(0, 0);
  protected ScaledScrollbar horizontalBar;
  protected ScaledScrollbar verticalBar;

  public Point getViewOffset() {
    return viewOffset;
  }

  public void setScrollBars(
      ScaledScrollbar horizontalBar, ScaledScrollbar verticalBar) {
    this.horizontalBar = horizontalBar;
    this.verticalBar = verticalBar;
    updateScrollBars();
  }

  public void setContentSize(int width, int height) {
    // Only a real change reconfigures the bars, so repeating the same size does nothing.
    if (contentSize.width != width || contentSize.height != height) {
      contentSize.width = width;
      contentSize.height = height;
      updateScrollBars();
    }
  }

  public void scrollToRectangle(Rectangle target) {
    // The right edge is aligned first, then the left edge wins with a 5 pixel margin, then the
    // offset is clamped at 0. With width 100 and target x 150 width 30, the right edge 180 gives
    // offset 80. With target x 20 width 200, it gives 120, but 20 < 120, so the offset becomes 15.
    if (horizontalBar != null && size().width < contentSize.width) {
      int offset = 0;
      if (target.x + target.width > offset + size().width) {
        offset = (target.x + target.width - size().width);
      }
      if (target.x < offset) {
        offset = (target.x - 5);
      }
      if (offset < 0) {
        offset = 0;
      }
      horizontalBar.setScaledValue(offset);
    }
    if (verticalBar != null && size().height < contentSize.height) {
      // The target top is placed 5 pixels below the view top, limited so the view does not run
      // past the content end. With content 500, view 200 and target y 450, the offset 445 is cut
      // to 300.
      int offset = target.y - 5;
      if (offset + size().height > contentSize.height) {
        offset = contentSize.height - size().height;
      }
      if (offset < 0) {
        offset = 0;
      }
      verticalBar.setScaledValue(offset);
    }
  }

  /**
   * The page size of each bar depends on the panel size, so every reshape and resize override
   * reconfigures the bars.
   */
  public void reshape(int x, int y, int width, int height) {
    super.reshape(x, y, width, height);
    updateScrollBars();
  }

  public void resize(Dimension d) {
    super.resize(d);
    updateScrollBars();
  }

  public void resize(int width, int height) {
    super.resize(width, height);
    updateScrollBars();
  }

  public void translateGraphics(Graphics g) {
    int x = 0;
    if (horizontalBar != null) {
      x = scrollOffsetFor(horizontalBar, size().width, contentSize.width);
    }
    int y = 0;
    if (verticalBar != null) {
      y = scrollOffsetFor(verticalBar, size().height, contentSize.height);
    }
    // Translating by the negative offset draws content point (x, y) at (x - offsetX, y - offsetY).
    g.translate(-x, -y);
    viewOffset.x = -x;
    viewOffset.y = -y;
  }

  public void updateScrollBars() {
    // Visibility is sampled before configureScrollBar, which may show or hide the bar, so the two
    // readings can be compared afterwards.
    boolean isHbarVisible = false;
    if (horizontalBar != null) {
      isHbarVisible = horizontalBar.isVisible();
      configureScrollBar(horizontalBar, size().width, contentSize.width);
    }
    boolean isVBarVisible = false;
    if (verticalBar != null) {
      isVBarVisible = verticalBar.isVisible();
      configureScrollBar(verticalBar, size().height, contentSize.height);
    }
    boolean requiresHbar = false;
    if (horizontalBar != null) {
      requiresHbar = horizontalBar.isVisible();
    }
    boolean requiresVbar = false;
    if (verticalBar != null) {
      requiresVbar = verticalBar.isVisible();
    }
    // relayout the parent when a bar appeared or disappeared
    if (isHbarVisible != requiresHbar || isVBarVisible != requiresVbar) {
      PlatformSupport.invalidateComponent(this);
      if (getParent() != null) {
        getParent().validate();
      }
    }
  }

  public void configureScrollBar(ScaledScrollbar bar, int pageSize, int contentSize) {
    if (bar == null) {
      return;
    }
    int thumbSize;
    int range;
    // No scrolling when the content fits or the page size is not positive: range and thumb are
    // both 0.
    if (contentSize <= pageSize || pageSize <= 0) {
      thumbSize = 0;
      range = 0;
    } else if (PlatformSupport.isJava11Platform()) {
      // thumb size proportional to the visible part of the content
      range = contentSize - pageSize;
      // With page 200 and content 500, range is 300 and thumb is 200 * 300 / 500 = 120. The long
      // cast keeps the product from overflowing int.
      thumbSize = (int) ((long) pageSize * range / (range + pageSize));
    } else {
      // On other platforms the thumb equals the page size and the range is the whole content size.
      thumbSize = pageSize;
      range = contentSize;
    }
    int hiddenAmount;
    if (thumbSize == 0) {
      // A zero thumb is passed to the bar as 32767 instead.
      hiddenAmount = 32767;
    } else {
      hiddenAmount = thumbSize;
    }
    // Keeps the bar's current value and sets minimum 0 and maximum range.
    bar.setScaledValues(bar.getScaledValue(), hiddenAmount, 0, range);
    int lineIncrement = 16;
    int pageIncrement = lineIncrement;
    // One page step keeps one 16 pixel line of overlap, so page 200 steps by 184; pages of 16 or
    // less step by 16.
    if (pageSize > lineIncrement) {
      pageIncrement = pageSize - lineIncrement;
    }
    bar.setScaledLineIncrement(lineIncrement);
    bar.setScaledPageIncrement(pageIncrement);
    // A bar is enabled and shown only with a positive range; updateScrollBars compares this
    // visibility with its earlier reading.
    if (range > 0) {
      bar.enable();
      bar.show();
    } else {
      bar.disable();
      bar.hide();
    }
  }

  public int scrollOffsetFor(ScaledScrollbar bar, int pageSize, int contentSize) {
    // Returns 0 whenever the content fits, even if the bar still holds an old value.
    if (bar != null && contentSize > pageSize) {
      return bar.getScaledValue();
    }
    return 0;
  }

  /**
   * Gives a bar's preferred width only while it is hidden; visibleBarWidth is the reverse, and
   * both give 0 for a null bar.
   */
  public int hiddenBarWidth(ScaledScrollbar bar) {
    if (bar != null && !bar.isVisible()) {
      return bar.preferredSize().width;
    }
    return 0;
  }

  public int visibleBarWidth(ScaledScrollbar bar) {
    if (bar != null && bar.isVisible()) {
      return bar.preferredSize().width;
    }
    return 0;
  }
}
