package com.valvovel.img.ReportViewer;

/**
 * Callback for when the shown page changes.
 */
public interface PageStatus {
  public void pageChanged();
}
