package com.valvovel.img.ReportViewer;

/**
 * Execute a select task.
 */
class SelectTask extends ViewerAction {

  /** The key of the item to select. */
  private PageKey selector;

  /**
   * Constructor taking the key to select.
   */
  public SelectTask(ViewerListener viewer, PageKey selector) {
    super(viewer);
    this.selector = selector;
  }

  public void execute() {
    // The key is passed on unchanged, including null.
    viewer.selectItem(selector);
  }

}
