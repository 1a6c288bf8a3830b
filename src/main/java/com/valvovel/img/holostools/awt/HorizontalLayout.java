/*
 * Lays out a container's children left to right at their preferred widths, separated by hGap. Each
 * child is placed vertically by the vFlags alignment, and the last one can be stretched to the
 * right edge.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class HorizontalLayout implements LayoutManager {
  int hGap;
  int vGap;
  int vFlags;
  int hFlags;

  /**
   * Only the low two bits of vFlags are read, through V_ALIGN_MASK. V_EXPAND is 0, so it lands in
   * the switch's default branch.
   */
  public static final int V_EXPAND = 0x00;
  public static final int V_CENTER = 0x01;
  public static final int V_TOP    = 0x02;
  public static final int V_BOTTOM = 0x03;
  public static final int V_ALIGN_MASK = 0x03;

  public static final int H_EXPAND_LAST = 0x01;

  public HorizontalLayout()
  {
    vFlags = V_EXPAND;
    hFlags = H_EXPAND_LAST;
    hGap = 0;
    vGap = 0;
  }

  public HorizontalLayout(boolean expandHeight, int gap, int padding)
  {
    hGap = gap;
    vGap = padding;
    vFlags = (expandHeight ? V_EXPAND : V_CENTER);
    hFlags = H_EXPAND_LAST;
  }

  public HorizontalLayout(int hflags, int vflags, int hgap, int vgap)
  {
    hGap = hgap;
    vGap = vgap;
    hFlags = hflags;
    vFlags = vflags;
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
    int x = hGap + in.left;
    int h = target.getSize().height;
    int w = target.getSize().width;
    int height;
    int width;

    for (int i = 0; i < comp.length; i++) {
      Dimension d = comp[i].getPreferredSize();
      width = d.width;
      height = d.height;
      int y;

      switch (vFlags & V_ALIGN_MASK)
      {
      case V_CENTER:
        y = (h - height)/2;
        break;
      case V_TOP:
        y = vGap;
        break;
      case V_BOTTOM:
        y = h - height - vGap;
        break;
      default:
        // In expand mode, h=100, vGap=5 and insets of 2 top and bottom give height 86 at y=5.
        // Centring a 20-high child in h=100 gives y=40.
        height = h - (vGap * 2) - in.top - in.bottom;
        y = vGap;
        break;
      }

      // The last child only grows. At w=300, x=200, preferred width 50 and hGap 4, it becomes 96
      // wide; if it already reaches w, it keeps its preferred width.
      if ((hFlags & H_EXPAND_LAST) == H_EXPAND_LAST &&
          i == (comp.length - 1) && (x + width) < w)
        width = (w - x - hGap);

      comp[i].setBounds(x, y, width, height);

      x += (width + hGap);
    }
  }


  public Dimension minimumLayoutSize(Container target)
  {
    return preferredLayoutSize(target);
  }


  public Dimension preferredLayoutSize(Container target)
  {
    // Width is hGap plus each preferred width and its gap; height is the tallest child plus
    // 2*vGap. Children of 30x10 and 40x20 with hGap 4 and vGap 3 give 82x26 before insets, and an
    // empty container gives hGap by 2*vGap.
    Dimension dim = new Dimension(hGap, vGap * 2);
    Component[] comp = target.getComponents();

    for (int i = 0; i < comp.length; i++) {
      Dimension d = comp[i].getPreferredSize();
      dim.width += d.width + hGap;
      dim.height = Math.max(d.height + (vGap * 2), dim.height);
    }
    Insets in = target.getInsets();
    dim.width += in.left + in.right;
    dim.height += in.top + in.bottom;
    return dim;
  }
}
