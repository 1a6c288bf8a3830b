/*
 * When the page-number field loses focus, lets the panel refill it with the current page if empty.
 */
package com.valvovel.img.ReportViewer;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final
class GotoPageNFocusListener extends FocusAdapter
{
  private final PrintControlsPanel pcp;

  GotoPageNFocusListener(PrintControlsPanel pcp){
    this.pcp = pcp;
  }

  public
  void focusLost(FocusEvent fe){
    pcp.gotoPageNReset();
  }

}
