/*
 * Drag listener that moves a ResizablePanel value by the horizontal distance dragged since the
 * last event, never below the panel's minimum width; canExportAll supplies the current value and
 * getValue receives the new one.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Container;

public class ViewportScroller extends PairListener {

  private ResizablePanel scrollState;
  private Container container;

  public ViewportScroller(int startX, int startY,
      ResizablePanel scrollState, Container container) {
    super(startX, startY);
    this.scrollState = scrollState;
    this.container = container;
  }

  public void onFirst(int x, int y) {
    int currentValue = scrollState.canExportAll();
    int target = currentValue + x - this.x;
    // clamp to the minimum and adjust the drag origin accordingly
    if (target < scrollState.getMinWidth()) {
      target = scrollState.getMinWidth();
      x = this.x - (currentValue - target);
    }
    if (target != currentValue) {
      scrollState.getValue(target);
    }
    this.x = x;
    this.y = y;
  }
}
