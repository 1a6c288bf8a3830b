package com.valvovel.img.ReportViewer;

/**
 * Interface implemented by views of the group tree, such as GroupScroller.
 */
public interface GroupView {
  /**
   * Width queries and setters for the group pane; the other methods are passed through to the
   * underlying group tree.
   */
  int getDefaultGroupWidth();
  int getGroupWidth();
  void setGroupWidth(int width);
  void setCanDrillDown(boolean canDrillDown);
  void refresh();
  void reset();
  void shutDown();
  void fetchMissingNodes(ReportGroup reportGroup);
}
