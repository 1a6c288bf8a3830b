/*
 * Task that, on execute, passes the base task's rowIndex, columnIndex and level fields to the
 * controller's setScrollPosition.
 */
package com.valvovel.img.ReportViewer;

class TabActionCommand extends IndexedReportTask
{
    public TabActionCommand(ViewerListener controller, int startPage, int endPage, int xOffset)
    {
        super(controller, startPage, endPage, xOffset);
    }

    public void execute()
    {
        controller.setScrollPosition(rowIndex, columnIndex, level);
    }
}
