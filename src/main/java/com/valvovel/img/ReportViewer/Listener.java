package com.valvovel.img.ReportViewer;

// A Listener receives view events.
public interface Listener {

  /**
   * Receives each view event passed to this listener.
   */
  public void accept(ViewEvent e);

}
