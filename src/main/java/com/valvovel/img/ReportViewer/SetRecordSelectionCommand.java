package com.valvovel.img.ReportViewer;

// A set record selection command
class SetRecordSelectionCommand extends AbstractCommand {
    private String selectionFormula;

    // Create a set record selection command
    public SetRecordSelectionCommand(CommandPerformer performer, String selectionFormula) {
        super(performer);
        this.selectionFormula = selectionFormula;
    }
    
    // Perform the command
    public void perform() {
        // Passes the formula to the performer exactly as captured, null or empty included.
        performer.performSetRecordSelection(selectionFormula);
    }
}
