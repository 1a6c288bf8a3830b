/*
 * Forwards each mouse move over a registered control to PrintControlsPanel.mouseInComponent, which
 * shows that control's tip.
 */
package com.valvovel.img.ReportViewer;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final
class ComponentTipListener extends MouseMotionAdapter
{
  private final PrintControlsPanel pcp;

  ComponentTipListener(PrintControlsPanel pcp){
    this.pcp = pcp;
  }

  public
  void mouseMoved(MouseEvent evt)
  {
    pcp.mouseInComponent(evt.getComponent());
  }

}
