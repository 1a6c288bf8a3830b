package com.valvovel.img.ReportViewer;

class SetPathCommand extends ViewerAction {

  private ReportObject path;

  public SetPathCommand(ViewerListener controller, ReportObject path) {
    super(controller);
    this.path = path;
  }

  /**
   * Passes the stored path to gotoPosition when the action runs.
   */
  public void execute() {
    controller.gotoPosition(path);
  }
}
