package com.valvovel.img.query.ReportViewer;

/**
 * Callback for when the shown page changes.
 */
public interface PageStatus {
  public void pageChanged();
}
