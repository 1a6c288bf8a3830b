/*
 * Declares what a report viewer control offers callers: its AWT component and report title, page
 * number and navigation, zoom percent, item selection, status and error messages, filter and
 * parameter values, page refresh, and visibility of the toolbar, outline and printing. It carries
 * no behaviour; implementers supply all of it.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;

public interface ReportViewerControls {

  // core methods
  
  public Component getComponent();
  public String getReportTitle();
  
  // page navigation
  
  public void setPageNumber(int at);
  public int getPageNumber();
  public void clearSelection();
  public void showFirstPage();
  public void showPreviousPage();
  public void showLastPage();
  
  // zooming
  
  public void setZoomLevel(int percent);
  
  // hyperlinks
  
  public void selectItem(PageKey key);
  
  // messaging
  
  public void setStatusMessage(String msg);
  public void setErrorMessage(String msg);
  public String getStatus();
  
  // parameterising
  
  public String getFilter();
  public boolean applyParameters(String[] values);
  public void refreshPage();
  
  // dialog display
  
  public void setToolbarVisible(boolean visible);
  public boolean isToolbarVisible();
  public void toggleOutline();
  public void closeOutline();
  public void setOutlineVisible(boolean visible);
  public void setPrintEnabled(boolean enable);
  
}
