/*
 * Action whose execute only calls the controller's refresh.
 */
package com.valvovel.img.ReportViewer;

class ShowSubreportAction extends ViewerAction {

  public ShowSubreportAction(ViewerListener controller) {
    super(controller);
  }

  // interface - action processing
  
  public void execute() {
    controller.refresh();
  }

}
