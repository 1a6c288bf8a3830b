package com.valvovel.img.ReportViewer;

// A show first page command
class ShowFirstPageCommand extends AbstractCommand {

    // Create a show first page command
    public ShowFirstPageCommand(CommandPerformer performer) {
        super(performer);
    }
    
    // Perform the command
    public void perform() {
        // The performer decides what showing the first page means.
        performer.performShowFirstPage();
    }
}
