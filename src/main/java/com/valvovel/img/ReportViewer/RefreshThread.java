/*
 * Passes the panel's model to its page canvas on a separate thread, together with whether the page
 * number is above zero.
 */
package com.valvovel.img.ReportViewer;

class RefreshThread extends Thread {
    private final ReportPanel2 panel;

    RefreshThread(ReportPanel2 panel) {
        this.panel = panel;
    }

    public void run() {
        this.panel.pageCanvas.setPageModel(this.panel.model, this.panel.documentView.getPageNumber() > 0);
    }
}
