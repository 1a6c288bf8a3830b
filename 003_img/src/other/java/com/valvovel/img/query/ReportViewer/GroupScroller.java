package com.valvovel.img.query.ReportViewer;

import java.awt.Dimension;

//////////////////////////////////////////////////////////////////////////
// This class provides a scrollable view of a GroupPanel, with a
//   resizable width.
//////////////////////////////////////////////////////////////////////////

public class GroupScroller extends PanelScroller implements GroupView
{
    // What's our embedded group Panel:
    private GroupPanel groupPanel;

    // What object is notified of group width changes?
    private GroupStatus groupStatus;

    // What is the default width of the group panel?
    private static final int defaultGroupWidth = 120;

    //////////////////////////////////////////////////////////////////////////////////
    // Constructor
    //////////////////////////////////////////////////////////////////////////////////

    public GroupScroller(GroupPanel groupPanel,
			 boolean canScrollHorizontally,boolean canScrollVertically,boolean canDrillDown)
    {
	// Call superclass constructor
	super(groupPanel,canScrollHorizontally,canScrollVertically);

	// Save our group panel.
	this.groupPanel = groupPanel;

	// Field initializers run after super(...) returns, so groupWidth is still 0 during the
	// superclass constructor and becomes 120 only afterwards; this line then sets it to 0 to hide
	// the groups.
	if (!canDrillDown) groupWidth = 0;	// If can't drill down, don't show groups.
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Monitor the status of group changes
    //////////////////////////////////////////////////////////////////////////////////

    public void setGroupStatus(GroupStatus groupStatus)
    {
	this.groupStatus = groupStatus;
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Group width
    //////////////////////////////////////////////////////////////////////////////////

    private int groupWidth = defaultGroupWidth;

    /**
     * Lower bound enforced both by setGroupWidth() and by the resize tracker.
     */
    public int getMinimumGroupWidth()
    {
	return minimumGroupWidth;
    }

    private int minimumGroupWidth;

    /**
     * The layout follows groupWidth, so a width of 0 hides the panel and a drag widens it.
     */
    public Dimension preferredSize()
    {
	// Retrieve superclass preferred size.
	Dimension preferredSize = super.preferredSize();

	// Use the group width
	preferredSize.width = groupWidth;

	return preferredSize;
    }

    /**
     * The minimum equals the current width, so the layout cannot squeeze the panel narrower than
     * the user chose.
     */
    public Dimension minimumSize()
    {
	// Retrieve superclass minimum size.
	Dimension minimumSize = super.minimumSize();

	// Use the group width as the minimum width.
	minimumSize.width = groupWidth;

	// Return result...
	return minimumSize;
    }

    public int getDefaultGroupWidth()
    {
	return defaultGroupWidth;
    }

    public int getGroupWidth()
    {
	return groupWidth;
    }

    /**
     * Order matters: clamp, resize, invalidate, then repaint the parent, so the layout is redone
     * before listeners are told.
     */
    public void setGroupWidth(int width)
    {
	this.groupWidth = width;
	if (this.groupWidth < minimumGroupWidth) this.groupWidth = minimumGroupWidth;
	// Only the width changes; the current height is kept.
	this.resize(this.groupWidth,this.size().height);
	Environment.invalidateComponent(this);
	// Requires the scroller to be in a container already, because getParent() is dereferenced
	// here.
	this.getParent().repaint();

	// Notify the group status of the change...
	if (groupStatus != null) groupStatus.groupWidthChanged();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // To set drilldown:
    //////////////////////////////////////////////////////////////////////////////////

    public void setCanDrillDown(boolean canDrillDown)
    {
	// Redefer to group panel:
	groupPanel.setCanDrillDown(canDrillDown);
    }

    //////////////////////////////////////////////////////////////////////////////////
    // To refresh:
    //////////////////////////////////////////////////////////////////////////////////

    public void refresh()
    {
	// Redefer to group panel:
	groupPanel.refresh();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // To reset:
    //////////////////////////////////////////////////////////////////////////////////

    public void reset()
    {
	// Redefer to group panel:
	groupPanel.reset();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // To shutdown:
    //////////////////////////////////////////////////////////////////////////////////

    public void shutDown()
    {
	// Redefer to group panel:
	groupPanel.shutDown();
    }

}
