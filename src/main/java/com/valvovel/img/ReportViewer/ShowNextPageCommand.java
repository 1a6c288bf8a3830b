package com.valvovel.img.ReportViewer;

// A show next page command
class ShowNextPageCommand extends AbstractCommand {

    // Create a show next page command
    public ShowNextPageCommand(CommandPerformer performer) {
        super(performer);
    }
    
    // Perform the command
    public void perform() {
        // The performer handles paging beyond the last page, if any.
        performer.performShowNextPage();
    }
}
