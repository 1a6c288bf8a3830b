package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A one-pixel border in the control shadow colour, installed as the default border of split
 * panes.
 */
public class HolosSplitPaneBorder extends AbstractBorder {
  public static void install() {
    UIManager.getDefaults().put("SplitPane.border", new HolosSplitPaneBorder());
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    Color shadow = UIManager.getColor("controlShadow");
    g.setColor(shadow != null ? shadow : Color.gray);
    g.drawRect(x, y, width - 1, height - 1);
  }

  public Insets getBorderInsets(Component c) {
    return new Insets(1, 1, 1, 1);
  }
}
