package com.valvovel.img.ReportViewer;

/**
 * +DrillDownOnChartCommand+ is a command that drills down on the chart at the
 * specified x-y location when dispatched.  
 *
 * <P>
 * See also:  CommandPerformer
 *
 */

class DrillDownOnChartCommand extends DrillDownOnImageCommand
{
    public DrillDownOnChartCommand(CommandPerformer commandPerformer, int pageN, int x, int y)
    {
        super(commandPerformer, pageN, x, y);
    }

    public void perform()
    {
        // Page and coordinates come from DrillDownOnImageCommand.
        performer.performDrillDownOnChart(pageN, x, y);
    }
}
