/*
 * A callback with one argument-free notification for view changes.
 */
package com.valvovel.img.ReportViewer;

public interface ViewListener { 
  public void onViewChanged();
}
