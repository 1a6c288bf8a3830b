package com.valvovel.img.ReportViewer;

/**
 * +ChangeReportTitlesCommand+ is a command that changes the set of available report 
 * titles when dispatched.
 *
 * <P>
 * See also:
 *   CommandPerformer
 *
 */

class ChangeReportTitlesCommand extends AbstractCommand
{
    /**
     * Held as given and passed through unchanged when performed.
     */
    private String[] reportTitles;

    public ChangeReportTitlesCommand(CommandPerformer commandPerformer,
                                     String[] reportTitles)
    {
        super(commandPerformer);
        this.reportTitles = reportTitles;
    }

    public void perform()
    {
        // Defers the change until the command is dispatched.
        performer.performChangeReportTitles(reportTitles);
    }
}
