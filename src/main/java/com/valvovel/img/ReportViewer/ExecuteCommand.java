package com.valvovel.img.ReportViewer;

/**
 * Task that asks the listener to show the search.
 */
class ExecuteCommand extends ViewerAction {
    /**
     * Queued by ReportPanel.hideToolbar and executed on its worker thread.
     */
    public ExecuteCommand(ViewerListener source) {
        super(source);
    }
    
    public void execute() {
        controller.showSearch();
    }
}
