/*
 * Shows the applet's info string as an important message when the job activity indicator is
 * pressed with Shift held; other presses do nothing.
 */
package com.valvovel.img.ReportViewer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final
class JobActivityMouseListener extends MouseAdapter
{
  private final PrintControlsPanel pcp;

  JobActivityMouseListener(PrintControlsPanel pcp){
    this.pcp = pcp;
  }

  public
  void mousePressed(MouseEvent me)
  {
    if (me.isShiftDown())
      pcp.applet.showImportantMessage(pcp.applet.getAppletInfo());
  }

}
