package com.valvovel.img.ReportViewer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;

// A generic scrollable panel
public class ScrollablePanel extends Panel {
    // The scrollable area of this panel
    protected Dimension scrollRange = new Dimension(0, 0);

    // The current drawing origin (the negated scroll offsets)
    protected Point origin = new Point(0, 0);

    // The horizontal and vertical scrollbars
    protected Scrollbar hScrollbar;
    protected Scrollbar vScrollbar;

    // The origin
    public Point getOrigin() {
        return origin;
    }

    // Set the scrollbars (may be null)
    public void setScrollbars(Scrollbar hScrollbar, Scrollbar vScrollbar) {
        this.hScrollbar = hScrollbar;
        this.vScrollbar = vScrollbar;
        updateScrollbars();
    }

    // Set the scroll range
    public void setScrollRange(int width, int height) {
        // Only a real change updates the scrollbars and relays out the panel.
        if (scrollRange.width != width || scrollRange.height != height) {
            scrollRange.width = width;
            scrollRange.height = height;
            updateScrollbars();
            // The parent, when there is one, is revalidated so the new range is laid out.
            Environment.invalidateComponent(this);
            if (getParent() != null) {
                getParent().validate();
            }
        }
    }

    // Scroll so that the specified range is shown
    public void scrollTo(Rectangle range) {
        // The horizontal scroll is only set when the content is wider than the panel, and it is
        // worked out from 0, not from the current position. hScrollbar must be non-null here.
        // Example: width 100 and range x=150, width=30 give scroll 80, so the right edge is just
        // visible.
        if (size().width < scrollRange.width) {
            int scroll = 0;
            if (range.x + range.width > scroll + size().width) {
                scroll = range.x + range.width - size().width;
            }
            if (range.x < scroll) {
                // If the left edge would still be hidden, it takes priority and is shown with a
                // 5-pixel margin.
                scroll = range.x - 5;
            }
            if (scroll < 0) {
                scroll = 0;
            }
            hScrollbar.setValue(scroll);
        }

        if (size().height < scrollRange.height) {
            // Vertically the top of the range is placed 5 pixels below the top edge, then clamped
            // to the largest valid scroll. Example: height 200, total 500, y=450 gives 445,
            // clamped to 300. vScrollbar must be non-null when this runs.
            int scroll = range.y - 5;
            if (scroll + size().height > scrollRange.height) {
                scroll = scrollRange.height - size().height;
            }
            if (scroll < 0) {
                scroll = 0;
            }
            vScrollbar.setValue(scroll);
        }
    }

    // Override component method to account for size changes
    public void reshape(int x, int y, int width, int height) {
        super.reshape(x, y, width, height);
        updateScrollbars();
    }

    public void resize(Dimension d) {
        super.resize(d);
        updateScrollbars();
    }

    public void resize(int width, int height) {
        super.resize(width, height);
        updateScrollbars();
    }

    // Translate the graphics for drawing children
    public void translate(Graphics g) {
        // The offset is 0 when a scrollbar is absent or the content fits, so drawing starts at the
        // panel origin.
        int xOffset = getScrollOffset(hScrollbar, size().width, scrollRange.width);
        int yOffset = getScrollOffset(vScrollbar, size().height, scrollRange.height);
        g.translate(-xOffset, -yOffset);
        origin.x = -xOffset;
        origin.y = -yOffset;
    }

    // Update the scrollbar visibility and attributes
    public void updateScrollbars() {
        updateScrollbar(hScrollbar, size().width, scrollRange.width);
        updateScrollbar(vScrollbar, size().height, scrollRange.height);
    }

    // Update a scrollbar visibility and attributes
    public void updateScrollbar(Scrollbar sb, int visibleAmount, int totalAmount) {
        if (sb == null) return;

        int range = 0;
        int visible = 0;
        // Scrolling is active only when the content exceeds a positive visible size. Otherwise
        // range and visible stay 0.
        if (totalAmount > visibleAmount && visibleAmount > 0) {
            range = totalAmount;
            visible = visibleAmount;
        }

        // Some environments count the maximum without the visible part, so the visible amount is
        // shrunk in the same ratio. Example: total 1000, visible 250 gives range 750 and visible
        // 187. The long cast keeps the product from overflowing.
        if (Environment.scrollRangeExcludesVisiblePart() && range > 0) {
            range -= visible;
            visible = (int)((long)visible * range / (range + visible));
        }

        // The current value is kept across updates.
        int value = sb.getValue();
        sb.setValues(value, (visible == 0) ? 10000 : visible, 0, range);
        int lineIncrement = 15;
        // A page moves one line less than the visible size, so one line overlaps. The minimum is
        // 15. Example: 300 visible gives 285.
        int pageIncrement = (visibleAmount > lineIncrement) ? visibleAmount - lineIncrement : lineIncrement;

        sb.setLineIncrement(lineIncrement);
        sb.setPageIncrement(pageIncrement);

        // With nothing to scroll, the scrollbar is disabled and hidden.
        if (range > 0) {
            sb.enable();
            sb.show();
        } else {
            sb.disable();
            sb.hide();
        }
    }

    public int getScrollOffset(Scrollbar sb, int visibleAmount, int totalAmount) {
        if (sb != null && totalAmount > visibleAmount) {
            return sb.getValue();
        } else {
            return 0;
        }
    }

    // The width of a scrollbar while it is hidden; visibleScrollbarSize is the reverse
    public int hiddenScrollbarSize(Scrollbar sb) {
        if (sb != null && !sb.isVisible()) {
            return sb.preferredSize().width;
        }
        return 0;
    }

    public int visibleScrollbarSize(Scrollbar sb) {
        if (sb != null && sb.isVisible()) {
            return sb.preferredSize().width;
        }
        return 0;
    }
}
