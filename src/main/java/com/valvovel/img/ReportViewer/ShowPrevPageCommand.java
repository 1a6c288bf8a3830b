package com.valvovel.img.ReportViewer;

// A show previous page command
class ShowPrevPageCommand extends AbstractCommand {

    // Create a show prev page command
    public ShowPrevPageCommand(CommandPerformer performer) {
        super(performer);
    }
    
    // Perform the command
    public void perform() {
        // The performer handles paging before the first page, if any.
        performer.performShowPrevPage();
    }
}
