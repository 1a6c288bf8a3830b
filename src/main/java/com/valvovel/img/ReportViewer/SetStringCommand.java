package com.valvovel.img.ReportViewer;

class SetStringCommand extends ViewerAction {

  private String value;

  public SetStringCommand(ViewerListener controller, String value) {
    super(controller);
    this.value = value;
  }

  /**
   * Hands the stored string, null included, to setFilter.
   */
  public void execute() {
    controller.setFilter(value);
  }
}
