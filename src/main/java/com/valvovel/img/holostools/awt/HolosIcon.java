package com.valvovel.img.holostools.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * An AWT component that shows one image at its top left corner; nothing is drawn for a null image.
 */
public class HolosIcon extends Canvas {
  Image image;

  public HolosIcon(Image image) {
    this.image = image;
  }

  public void paint(Graphics g) {
    if (image != null)
      g.drawImage(image, 0, 0, this);
  }

  public Dimension getPreferredSize() {
    if (image == null)
      return new Dimension(0, 0);
    return new Dimension(image.getWidth(this), image.getHeight(this));
  }
}
