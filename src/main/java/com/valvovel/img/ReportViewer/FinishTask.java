package com.valvovel.img.ReportViewer;

/**
 * This class tells the viewer to toggle the tree panel.
 */
class FinishTask extends ViewerAction {

  /**
   * Simple constructor.
   *
   * @undocumented
   */
  public FinishTask(ViewerListener cs) {
    super(cs);
  }

  /**
   * Call viewer's toggleTree method.
   */
  public void execute() {
    viewer.toggleTree();
  }
}
