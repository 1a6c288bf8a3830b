/*
 * After each key release in the page-number field, has the panel revert text that isn't a whole
 * number.
 */
package com.valvovel.img.ReportViewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final
class GotoPageNKeyListener extends KeyAdapter
{
  private final PrintControlsPanel pcp;

  GotoPageNKeyListener(PrintControlsPanel pcp){
    this.pcp = pcp;
  }

  public
  void keyReleased(KeyEvent ke)
  {
    pcp.gotoPageNValidate();
  }

}
