/*
 * A command whose perform method forwards to the performer's performCloseCurTab with no arguments.
 */
package com.valvovel.img.ReportViewer;

class CloseCurTabCommand extends AbstractCommand
{
    public CloseCurTabCommand(CommandPerformer commandPerformer)
    {
        super(commandPerformer);
    }

    public void perform()
    {
        performer.performCloseCurTab();
    }
}
