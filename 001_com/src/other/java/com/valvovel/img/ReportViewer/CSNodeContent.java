/*
 * Abstract base for content that hit-tests points, handles events and paints itself at a scale,
 * with a selected flag that subclasses can read.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Event;
import java.awt.Graphics;

public abstract class CSNodeContent {

  protected boolean selected_ = false;

  public abstract boolean inside(int x, int y);

  public abstract boolean handleEvent(Event e, int top_y, int scaleFactor);

  public abstract int paint(Graphics g, int x, int top_y, int maxWidth, int scaleFactor);

  public void setSelected(boolean selected) {
    selected_ = selected;
  }
}
