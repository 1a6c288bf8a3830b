/*
 * Draws rectangular top tabs for CSTabBar and maps clicks back to tab indexes. reshape stores y_
 * as the bar's bottom edge, so every tab is drawn upward from it. clicked walks the tabs from
 * tabOffset_, summing widthOf until it passes x. widthOf must match the advance returned by
 * paintTab (nwidth + 1) for clicks to line up with the drawn tabs.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class CSRectTopTabBar extends CSTabBar {

  public void reshape(int x_pos, int y_pos, int width, int height) {
    x_ = x_pos;
    // y_ is the bottom edge; tab shapes and text are placed relative to it.
    y_ = y_pos + height;
    size_ = new Dimension(width, height);
  }

  protected int paintTab(Graphics g, String name, int position, boolean current) {
    int left = x_ + position;
    int nx = left;
    // With a text width of 40, tabPad_ 3 and slant_ 2, the tab is 40 + 2*(3+2) = 50 wide.
    int nwidth = fontMetrics_.stringWidth(name) + 2 * (tabPad_ + slant_);
    int[] x_points = new int[6];
    int[] y_points = new int[6];
    x_points[0] = nx;
    x_points[1] = nx;
    x_points[2] = nx += slant_;
    x_points[3] = nx += (nwidth - 2 * slant_);
    // Points run bottom-left, up the left side, across the slanted top-left corner, along the top,
    // down the top-right corner and to the bottom-right.
    x_points[4] = x_points[5] = nx += slant_;
    y_points[0] = y_ -1;
    y_points[1] = y_ - size_.height + slant_;
    y_points[2] = y_ - size_.height;
    y_points[3] = y_ - size_.height;
    y_points[4] = y_ - size_.height + slant_;
    y_points[5] = y_ -1;

    Color color = pageColor();

    g.setColor(color);
    g.fillPolygon(x_points, y_points, 6);

    if (current) {
      // The current tab is painted two pixels below its base in the page color.
      g.drawLine(x_points[0]+1, y_points[0]+1, x_points[5]-1, y_points[5]+1);
      g.drawLine(x_points[0]+1, y_points[0]+2, x_points[5]-1, y_points[5]+2);
    }

    g.setColor(Color.white);
    // Edges 0 to 2, the left side and top, are drawn white; edges 3 and 4, the right corner and
    // side, are drawn black.
    for (int i = 0; i < 5; i++) {
      if (i == 3)
        g.setColor(Color.black);
      g.drawLine(x_points[i], y_points[i], x_points[i+1], y_points[i+1]);
    }
    g.setColor(color.darker());
    g.drawLine(x_points[4]-1, y_points[4], x_points[5]-1, y_points[5]);

    g.setColor(Color.black);
    g.setFont(font_);
    g.drawString(name, left + tabPad_ + slant_, y_ - (size_.height - fontHeight_)/2 - fontDescent_);

    return position + nwidth + 1;
  }

  int widthOf(String name) {
    return fontMetrics_.stringWidth(name) + 2 * (tabPad_ + slant_) + 1;
  }

  public boolean clicked(int x, int y) {
    // Before fonts are known, or for a point outside the bar's rectangle, no tab is hit.
    if (fontMetrics_ == null || x < x_ + tabOffset_ || y > y_ || x > x_ + size_.width || y < y_ - size_.height)
      return false;

    int pos = x_ + tabOffset_;
    for (int i = 0; i < getTabCount(); i++) {
      pos += widthOf(getTabName(i));
      if (x < pos) {
        showTab(i);
        current_ = i;
        return true;
      }
    }
    return false;
  }

  public int tabPlacement() {
    return CSTab.RECT_TOP;
  }
}
