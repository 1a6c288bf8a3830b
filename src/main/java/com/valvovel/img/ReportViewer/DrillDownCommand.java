package com.valvovel.img.ReportViewer;

/**
 * +DrillDownCommand+ is a command that drills down on the indicated report group when
 * dispatched.
 *
 * <P>
 * See also:
 *   CommandPerformer
 *
 */

class DrillDownCommand extends AbstractCommand
{
    private ReportGroup group;

    public DrillDownCommand(CommandPerformer commandPerformer, 
                            ReportGroup group)
    {
        super(commandPerformer);
        // The group is held and used only when perform runs.
        this.group = group;
    }

    public void perform()
    {
        performer.performDrillDown(group);
    }



}
