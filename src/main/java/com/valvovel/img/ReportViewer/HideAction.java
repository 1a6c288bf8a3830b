/*
 * A task whose execute call sets the controller's viewport to the stored row, column and level.
 */
package com.valvovel.img.ReportViewer;

class HideAction extends IndexedReportTask {
  
  public HideAction(ViewerListener controller, int row, int column, int level) {
    super(controller, row, column, level);
  }

  public void execute() {
    controller.setViewport(rowIndex, columnIndex, level);
  }
 
}
