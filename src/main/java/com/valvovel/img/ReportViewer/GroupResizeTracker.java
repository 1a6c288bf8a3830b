package com.valvovel.img.ReportViewer;

import java.awt.Container;

//////////////////////////////////////////////////////////////////////////////////////
// This class tracks drags on a group resizer and resizes the GroupScroller
//  accordingly.
//////////////////////////////////////////////////////////////////////////////////////

public class GroupResizeTracker extends Tracker
{
    // What scroller is being tracked?
    private GroupScroller groupScroller;

    // What container includes the scrollers?
    private Container container;

    //////////////////////////////////////////////////////////////////////////////////
    // Constructor
    //////////////////////////////////////////////////////////////////////////////////

    public GroupResizeTracker(int x, int y,
                              GroupScroller groupScroller, Container container)
    {
        // Tracker keeps initialX/initialY, starting at the mouse-down point.
        super(x,y);
        this.groupScroller = groupScroller;
        this.container = container;
    }
    
    //////////////////////////////////////////////////////////////////////////////////
    // Note the mouse has been dragged
    //////////////////////////////////////////////////////////////////////////////////

    public void mouseDragEvent(int x, int y)
    {
	// Get the original and adjusted group width
	int groupWidth = groupScroller.getGroupWidth();
	// The delta is measured from the previous drag event, because initialX moves on every call.
	// For width 120, initialX 50 and x 70, newWidth is 140.
	int newWidth = groupWidth + x - initialX;

	// Constrain our clicked position to the minimum group width (if necessary).
	if (newWidth < groupScroller.getMinimumGroupWidth())
        {
	    // Keep the minimum group width:
	    newWidth = groupScroller.getMinimumGroupWidth();

	    // constrain x to this value:

	    x = initialX - (groupWidth - newWidth);
	}

	// If resizing, change the width now
	if (newWidth != groupWidth) groupScroller.setGroupWidth(newWidth);

	// Update our initial position
	initialX = x;
	// When clamped, x only moves as far as the applied change. For width 100, minimum 80, initialX
	// 50 and x 20, the width becomes 80 and the anchor 30, so the bar grows again only once the
	// pointer passes 30.
	initialY = y;
    }

}
