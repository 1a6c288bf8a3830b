package com.valvovel.img.ReportViewer;

////////////////////////////////////////////////////////////////////
// Class GroupStatus is implemented by "views" that respond to group
//  status change events.
////////////////////////////////////////////////////////////////////

public interface GroupStatus
{
    /**
     * Called by GroupScroller.setGroupWidth() after the new width has been applied.
     */
    public void groupWidthChanged();
}
