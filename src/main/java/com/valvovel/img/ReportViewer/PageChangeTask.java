/*
 * Keeps a number from construction and, on execute, passes it to the inherited controller's
 * setZoomLevel.
 */
package com.valvovel.img.ReportViewer;

class PageChangeTask extends ReportTask {
    private int pageNumber;

    public PageChangeTask(ViewerListener listener, int pageNumber) {
        super(listener);
        this.pageNumber = pageNumber;
    }

    public void execute() { controller.setZoomLevel(pageNumber); }
}
