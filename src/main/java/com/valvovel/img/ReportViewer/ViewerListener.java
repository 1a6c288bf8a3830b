package com.valvovel.img.ReportViewer;

import java.io.File;

/**
 * Callbacks on the viewer controller. Queued tasks such as SetViewAction and ReturnToParentAction
 * call them from execute. Each method is a request or notification, and none returns a result.
 * setActiveView receives SetViewAction's keepSelection as matchCurrent, and goToParent is what
 * ReturnToParentAction invokes.
 */
public interface ViewerListener
{
  /**
   * Notify the controller that the active view has been modified.
   */
  void setActiveView(BaseNode view, boolean matchCurrent);

  /**
   * Set the names of the selected parameters.
   */
  void setSelectedNames(String[] items);

  /**
   * Notify the controller that the scroll position has changed.
   */
  void setScrollPosition(int x, int y, int index);

  /**
   * Update the controller with the viewport size and zoom level.
   */
  void setViewport(int width, int height, int zoom);

  /**
   * Scroll to the position specified by the <code>PageKey</code>.
   */
  void gotoPosition(PageKey position);

  /**
   * Display the contents of the specified target.
   */
  void navigateTo(FormatSpec target);

  /**
   * Move forward to the next page in the report.
   */
  void goForward();

  /**
   * Move back to the previous page in the report.
   */
  void goBack();

  /**
   * Move to the first page in the report.
   */
  void goHome();

  /**
   * Increase the zoom factor by one step.
   */
  void zoomIn();

  /**
   * Decrease the zoom factor by one step.
   */
  void zoomOut();

  /**
   * Toggle the display of the tree view.
   */
  void toggleTree();

  /**
   * Print the current report.
   */
  void print();

  /**
   * Display a form used to search for text.
   */
  void showSearch();

  /**
   * Display a form used to configure the viewer.
   */
  void showSettings();

  /**
   * Set the viewer zoom level.
   */
  void setZoomLevel(int zoomLevel);

  /**
   * Select the specified position in the active document.
   */
  void selectPosition(PageKey position);

  /**
   * Update the status text in the controller.
   */
  void setStatusText(String status);

  /**
   * Set the active document title.
   */
  void setTitle(String title);

  /**
   * Refresh the current document.
   */
  void refresh();

  /**
   * Update the display with the new page index.
   */
  void setPageIndex(int pageIndex);

  /**
   * Save the current document to the file in the format specified.
   */
  void saveTo(int format, File file);

  /**
   * Set the name of the current filter.
   */
  void setFilter(String filter);

  /**
   * Set the current list of group names.
   */
  void setGroupNames(String[] names);

  /**
   * Move to the parent of the current report.
   */
  void goToParent();

  /**
   * Select the item specified by the key.
   */
  void selectItem(PageKey key);

} // interface ViewerListener
