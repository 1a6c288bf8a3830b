package com.valvovel.img.ReportViewer;

// A shut down command
class ShutDownCommand extends AbstractCommand {

    // Create a shut down command
    public ShutDownCommand(CommandPerformer performer) {
        super(performer);
    }
    
    // Perform the command
    public void perform() {
        // All shutdown work is done by the performer.
        performer.performShutDown();
    }
}
