package com.valvovel.img.ReportViewer;

// A show group command
class ShowGroupCommand extends AbstractCommand {
    private ReportGroup group;

    // Create a show group command
    public ShowGroupCommand(CommandPerformer performer, ReportGroup group) {
        super(performer);
        this.group = group;
    }
    
    // Perform the command
    public void perform() {
        // Passes the stored group to the performer exactly as captured at construction.
        performer.performShowGroup(group);
    }
}
