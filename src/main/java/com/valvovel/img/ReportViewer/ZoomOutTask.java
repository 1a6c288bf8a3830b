/*
 * A task whose execute call asks the inherited controller to zoom out.
 */
package com.valvovel.img.ReportViewer;

class ZoomOutTask extends ReportTask {

  public ZoomOutTask(ViewerListener listener) {
    super(listener);
  }

  public void execute() {
    controller.zoomOut();
  }
}
