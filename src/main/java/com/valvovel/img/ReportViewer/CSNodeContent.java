/*
 * Abstract base for content drawn inside a node: subclasses supply hit testing, event handling and
 * painting, while the base only keeps a selected flag that starts false.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Event;
import java.awt.Graphics;

public abstract class CSNodeContent 

{

  protected boolean selected_;

  abstract public boolean handleEvent(Event evt,int x,int y);

  abstract public boolean inside(int x,int y);

  abstract public int paint(Graphics g,int r,int t,int w,int h);

  public void setSelected(boolean b)

  {

    selected_ = b;

  }

  { selected_ = false; } 

}
