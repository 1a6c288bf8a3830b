/*
 * Viewer action whose execute calls goHome on the inherited controller.
 */
package com.valvovel.img.ReportViewer;

class DelegatingTask extends ViewerAction {
    public DelegatingTask(ViewerListener listener) {
        super(listener);
    }

    public void execute() {
        this.controller.goHome();
    }
}
