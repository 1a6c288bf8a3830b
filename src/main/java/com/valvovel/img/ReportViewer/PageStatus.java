package com.valvovel.img.ReportViewer;

/**
 * Callback for when the shown page changes, with the shown report's group tree and zoom.
 */
public interface PageStatus {
  public void pageChanged();
  public void updateReportHasGroupTree(boolean reportHasGroupTree);
  public void updateZoomFactor(int newZoom);
}
