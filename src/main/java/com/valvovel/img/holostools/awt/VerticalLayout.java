package com.valvovel.img.holostools.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Places components top to bottom at their preferred heights, each as wide as the container
 * inside its insets: the vertical counterpart of HorizontalLayout.
 */
public class VerticalLayout implements LayoutManager {
  public VerticalLayout()
  {
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public void layoutContainer(Container target)
  {
    Insets in = target.getInsets();
    Component[] comp = target.getComponents();
    int y = in.top;
    int width = target.getSize().width - in.left - in.right;

    for (int i = 0; i < comp.length; i++) {
      int height = comp[i].getPreferredSize().height;
      comp[i].setBounds(in.left, y, width, height);
      y += height;
    }
  }

  public Dimension minimumLayoutSize(Container target)
  {
    return preferredLayoutSize(target);
  }

  public Dimension preferredLayoutSize(Container target)
  {
    Dimension dim = new Dimension(0, 0);
    Component[] comp = target.getComponents();

    for (int i = 0; i < comp.length; i++) {
      Dimension d = comp[i].getPreferredSize();
      dim.width = Math.max(d.width, dim.width);
      dim.height += d.height;
    }
    Insets in = target.getInsets();
    dim.width += in.left + in.right;
    dim.height += in.top + in.bottom;
    return dim;
  }
}
