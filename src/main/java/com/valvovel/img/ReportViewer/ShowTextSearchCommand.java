package com.valvovel.img.ReportViewer;

// A show text search command
class ShowTextSearchCommand extends AbstractCommand {
    private String searchString;

    // Create a show text search command
    public ShowTextSearchCommand(CommandPerformer performer, String searchString) {
        super(performer);
        this.searchString = searchString;
    }

    // Perform the command
    public void perform() {
        // Passes the search string to the performer exactly as captured, without checking it.
        performer.performShowTextSearch(searchString);
    }
}
