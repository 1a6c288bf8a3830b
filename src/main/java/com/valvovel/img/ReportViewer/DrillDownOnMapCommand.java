package com.valvovel.img.ReportViewer;

/**
 * +DrillDownOnMapCommand+ is a command that drills down on the map at the
 * specified x-y location when dispatched.  
 *
 * <P>
 * See also:  CommandPerformer
 *
 */

class DrillDownOnMapCommand extends DrillDownOnImageCommand
{
    public DrillDownOnMapCommand(CommandPerformer commandPerformer, int pageN, int x, int y)
    {
        super(commandPerformer, pageN, x, y);
    }

    public void perform()
    {
        // Same fields as the chart command, but routed to the map handler.
        performer.performDrillDownOnMap(pageN, x, y);
    }
}
