package com.valvovel.img.ReportViewer;

// Holds a pair of values and offers two callbacks that do nothing by default.
public class PairListener {

  /**
   * Stored for subclasses; the default callbacks ignore it.
   */
  protected int x;
  protected int y;

  public PairListener(int x, int y) {
    this.x = x;
    this.y = y;
  }
  
  public void onFirst(int x, int y) {
  }
  
  public void onSecond(int x, int y) {
  }

}
