package com.valvovel.img.query.ReportViewer;

//////////////////////////////////////////////////////////////////////////////////////
// GroupView is an interface that provides a controller for a group panel 
//////////////////////////////////////////////////////////////////////////////////////

public interface GroupView 
{
    // The messages used by controllers to modify group views

    public int getDefaultGroupWidth();
    public int getGroupWidth();
    /**
     * GroupScroller raises widths below its minimum up to that minimum.
     */
    public void setGroupWidth(int width);
    /**
     * Implementations rebuild the group tree with the new setting.
     */
    public void setCanDrillDown(boolean canDrillDown);
    public void refresh();
    public void reset();
    public void shutDown();
}
