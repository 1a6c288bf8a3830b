package com.valvovel.img.ReportViewer;

// A show page command
class ShowPageCommand extends AbstractCommand {
    private int pageNumber;

    // Create a show page command
    public ShowPageCommand(CommandPerformer performer, int pageNumber) {
        super(performer);
        this.pageNumber = pageNumber;
    }

    // Perform the command
    public void perform() {
        // The page number is passed on unchecked, so range handling is up to the performer.
        performer.performShowPage(pageNumber);
    }
}
