package com.valvovel.img.ReportViewer;

// A fetch missing nodes command: reads the subgroups of a group that the group tree lacks
class FetchMissingNodesCommand extends AbstractCommand {
    private ReportGroup group;

    // Create a fetch missing nodes command
    public FetchMissingNodesCommand(CommandPerformer performer, ReportGroup group) {
        super(performer);
        this.group = group;
    }

    // Perform the command
    public void perform() {
        performer.performFetchMissingNodes(group);
    }
}
