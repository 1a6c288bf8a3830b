/*
 * Action that hands its stored mode and file to the controller's saveTo when executed; the
 * one-argument constructor leaves mode -1 and file null.
 */
package com.valvovel.img.ReportViewer;

import java.io.File;

class OpenFileCommand extends ViewerAction {

  private int mode = -1;
  private File file = null;

  public OpenFileCommand(ViewerListener controller) {
    super(controller);
  }

  public OpenFileCommand(ViewerListener controller, int mode, File file) {
    super(controller);
    this.mode = mode;
    this.file = file;
  }

  public void execute() {
    controller.saveTo(mode, file);
  }
}
