/*
 * Action whose execute only calls the controller's zoomIn.
 */
package com.valvovel.img.ReportViewer;

class ReloadAction extends ViewerAction {

  public ReloadAction(ViewerListener controller) {
    super(controller);
  }

  // interface - action processing
  
  public void execute() {
    controller.zoomIn();
  }

}
