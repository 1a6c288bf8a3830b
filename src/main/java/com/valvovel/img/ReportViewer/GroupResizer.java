package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Not an AWT component: bounds, painting and mouse events only take effect when the enclosing
 * container calls these methods.
 */
public class GroupResizer 
{
    //////////////////////////////////////////////////////////////////////////////////////
    // This class implements a portion of a GroupScroller that aids users in resizing
    //  the scroller.
    //////////////////////////////////////////////////////////////////////////////////////

    // How wide is this thing, anyway?
    private static final int groupResizerWidth = 8;

    // What's the group scroller we're resizing?
    private GroupScroller groupScroller;

    // What tracker follows the current drag?
    private GroupResizeTracker tracker;

    // What's our bounds? (x,y,width,height):
    private Rectangle boundingRectangle;

    // What object encloses this group resizer?
    private Container parent;

    //////////////////////////////////////////////////////////////////////////////////////
    // Constructor:
    //////////////////////////////////////////////////////////////////////////////////////

    public GroupResizer(GroupScroller groupScroller, Container parent)
    {
	// Start with our bounds at the origin, a fixed pixel width and 1 pixel
	// high.  They are set later through reshape().

	boundingRectangle = new Rectangle(0,0,groupResizerWidth,1);

	// Save the group scroller with which we should be interacting.
	this.groupScroller = groupScroller;
	// The parent is passed to each new tracker on mouse-down.
	this.parent = parent;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // Get our bounds:
    //////////////////////////////////////////////////////////////////////////////////////

    public Rectangle bounds()
    {
	// Returns the live rectangle, so changing it changes the resizer's bounds.
	return boundingRectangle;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // Get our size:
    //////////////////////////////////////////////////////////////////////////////////////

    public Dimension size()
    {
	return new Dimension(boundingRectangle.width,boundingRectangle.height);
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // Get our preferred size:
    //////////////////////////////////////////////////////////////////////////////////////

    public Dimension preferredSize()
    {
        // Fixed 8 pixel width; the height of 1 leaves the real height to the layout.
        return new Dimension(groupResizerWidth,1);
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // Get our minimum size:
    //////////////////////////////////////////////////////////////////////////////////////

    public Dimension minimumSize()
    {
	// The same as the preferred size, so the bar is never given less than 8 pixels of width.
	return preferredSize();
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // Set our bounds rectangle.
    //////////////////////////////////////////////////////////////////////////////////////

    public void reshape(int x, int y, int width, int height)
    {
	// The width set here may differ from 8; paint() uses the actual width.
	boundingRectangle.x = x;
	boundingRectangle.y = y;
	boundingRectangle.width = width;
	boundingRectangle.height = height;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // Paint our group resizer as a bevelled vertical bar.
    //////////////////////////////////////////////////////////////////////////////////////

    public void paint(Graphics g)
    {
        // One vertical line per column. With width 8: columns 0 and 7 are black, 2 is white, 6 is
        // gray, and 1, 3, 4 and 5 are light gray. White is tested before gray, so with width 4,
        // column 2 is white.
        for(int column = 0; column < size().width; column++)
        {
	    // If it's the edge:

	    if (column == size().width-1 || column == 0)
		g.setColor(Color.black);

	    // Highlight near the left edge:

	    else if (column==2)
		g.setColor(Color.white);

	    // Shadow next to the right edge:

	    else if (column == size().width-2)
		g.setColor(Color.gray);

	    else
		g.setColor(Color.lightGray);

	    // Draw this line of our enclosing divider:

	    g.drawLine(boundingRectangle.x+column,boundingRectangle.y,
		       boundingRectangle.x+column,boundingRectangle.y+size().height-1);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // Mouse activity handlers to allow group resizing...  We just forward mouse activity
    //  to the resize tracker, if there is one.
    //////////////////////////////////////////////////////////////////////////////////////

    public boolean mouseDown(Event e, int x, int y)
    {
	// Allocate a new tracker for this drag:
	tracker = new GroupResizeTracker(x,y,groupScroller,parent);
	// Every press starts a fresh tracker, replacing any earlier one, and the event is consumed.
	return true;
    }

    public boolean mouseUp(Event e, int x, int y)
    {
	// If we have a tracker, forward the event:
	if (tracker != null)
        {
	    // Forward the event and forget about the tracker:
	    tracker.mouseUpEvent(x,y);
	    // Drop the tracker so later drags without a new press are not handled.
	    tracker = null;
	    return true;
	}
	// Not consumed when no drag was in progress.
	return false;
    }

    public boolean mouseDrag(Event e, int x, int y)
    {
	// If we have a tracker, forward the event.
	if (tracker != null)
        {
	    // The tracker resizes the scroller directly on each drag step.
	    tracker.mouseDragEvent(x,y);
	    return true;
	}
	return false;
    }

}
