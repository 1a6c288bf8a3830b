/*
 * Lightweight component that clears its area and draws a single line of text, 2 px from the left
 * and centred vertically.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class ColorLabel extends Component {
  String text;

  public ColorLabel(String text) {
    this.text = text;
  }

  public void setText(String text) {
    this.text = text;
    repaint();
  }

  public Dimension preferredSize() {
    // getGraphics returns null until the component is displayable, so this call needs a displayed
    // label.
    FontMetrics fontmetrics = getGraphics().getFontMetrics();
    int strwidth = fontmetrics.stringWidth(text);
    int strheight = fontmetrics.getHeight();
    Dimension d = size();
    // The size grows but never shrinks: text 50 px wide and 15 px high on a 0x0 label gives 58x19.
    if (d.width < strwidth + 8) {
      d.width = strwidth + 8;
    }
    if (d.height < strheight + 4) {
      d.height = strheight + 4;
    }
    return new Dimension(d.width, d.height);
  }

  public void paint(Graphics g) {
    g.setPaintMode();
    g.setColor(getBackground());
    g.clearRect(0, 0, size().width, size().height);
    FontMetrics fontmetrics = g.getFontMetrics();
    g.setColor(getForeground());
    // With height 19, font height 15 and max ascent 12, the baseline is (19-15)/2+12 = 14.
    g.drawString(text, 2, (size().height - fontmetrics.getHeight()) / 2 + fontmetrics.getMaxAscent());
  }

}
