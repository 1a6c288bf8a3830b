package com.valvovel.img.ReportViewer;

/**
 * +DrillDownOnSubreportCommand+ is a command that drills down on the given
 * SubReportId when dispatched.  
 *
 * <P>
 * See also:  CommandPerformer
 *
 */

class DrillDownOnSubreportCommand extends AbstractCommand
{
    protected SubReportId subreportId;

    public DrillDownOnSubreportCommand(CommandPerformer commandPerformer, SubReportId subreportId)
    {
        super(commandPerformer);
        // Held as given until perform runs.
        this.subreportId = subreportId;
    }

    public void perform()
    {
        performer.performDrillDownOnSubreport(subreportId);
    }
}
