/*
 * Action that, when executed, asks the controller to select the page position it was built with.
 */
package com.valvovel.img.ReportViewer;

class OpenTargetAction extends ViewerAction {

  private PageKey target;

  public OpenTargetAction(ViewerListener controller, PageKey newTarget) {
    super(controller);
    this.target = newTarget;
  }

  // interface - action processing
  
  public void execute() {
    controller.selectPosition(target);
  }

}
