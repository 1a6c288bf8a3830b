package com.valvovel.img.ReportViewer;

// A show last page command
class ShowLastPageCommand extends AbstractCommand {

    // Create a show last page command
    public ShowLastPageCommand(CommandPerformer performer) {
        super(performer);
    }
    
    // Perform the command
    public void perform() {
        // The performer decides what showing the last page means.
        performer.performShowLastPage();
    }
}
