package com.valvovel.img.ReportViewer;

/**
 * +DrillDownOnImageCommand+ is a command that drills down on the graph/map at the
 * specified page#/x-y location when dispatched.  
 *
 * <P>
 * See also:  CommandPerformer
 *
 */

abstract class DrillDownOnImageCommand extends AbstractCommand
{
    /**
     * Page number and point shared by the chart and map drill-down commands.
     */
    protected int pageN;
    protected int x;
    protected int y;

    public DrillDownOnImageCommand(CommandPerformer commandPerformer, int pageN, int x, int y)
    {
        super(commandPerformer);
        this.pageN = pageN;
        this.x = x;
        this.y = y;
    }

    public abstract void perform();

}
