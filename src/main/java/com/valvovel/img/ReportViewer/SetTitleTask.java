/*
 * A queued task that, when executed, passes its stored title to the controller's setTitle.
 */
package com.valvovel.img.ReportViewer;

class SetTitleTask extends ReportTask {
  private String title;

  public SetTitleTask(ViewerListener listener, String title) {
    super(listener);
    this.title = title;
  }

  public void execute() {
    controller.setTitle(title);
  }
}
