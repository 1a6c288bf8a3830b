/*
 * After each key release in the search field, the panel prefers text search, refreshes controls
 * and reports the text.
 */
package com.valvovel.img.ReportViewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final
class TextSearchKeyListener extends KeyAdapter
{
  private final PrintControlsPanel pcp;

  TextSearchKeyListener(PrintControlsPanel pcp){
    this.pcp = pcp;
  }

  public
  void keyReleased(KeyEvent ke)
  {
    pcp.textSearchFieldKeyRelease();
  }

}
