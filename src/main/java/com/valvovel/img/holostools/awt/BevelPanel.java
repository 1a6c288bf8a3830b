/*
 * Fills its whole area with the background colour, then draws the given bevel raised around the
 * full bounds before painting its children.
 */
package com.valvovel.img.holostools.awt;

import javax.swing.JComponent;

import java.awt.Graphics;

public class BevelPanel extends JComponent{
  private Bevel bevel;

  public BevelPanel(Bevel bevel)
  {
    this.bevel = bevel;
  }

  public void paint(Graphics g)
  {
    g.setColor(getBackground());
    g.fillRect(0, 0, getSize().width,getSize().height);
      
    bevel.setGraphics(g);
    bevel.setColor(getBackground());
    bevel.drawRect(Bevel.RAISED,0,0,getSize().width,getSize().height);
    // Clearing the Graphics stops the bevel from keeping the one used for this paint.
    bevel.setGraphics(null);

    super.paint(g);
  }

}
