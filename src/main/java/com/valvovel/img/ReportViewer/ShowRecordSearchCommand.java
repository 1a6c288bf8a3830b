package com.valvovel.img.ReportViewer;

// A show record search command
class ShowRecordSearchCommand extends AbstractCommand {
    private String searchFormula;

    // Create a show record search command
    public ShowRecordSearchCommand(CommandPerformer performer, String searchFormula) {
        super(performer);
        this.searchFormula = searchFormula;
    }
    
    // Perform the command
    public void perform() {
        // Passes the search formula to the performer exactly as captured at construction.
        performer.performShowRecordSearch(searchFormula);
    }
}
