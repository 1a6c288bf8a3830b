/*
 * Draws a row of slanted tabs along the bottom of the bar area and hit-tests clicks against them.
 * reshape only records the bar position and size that drawTab and containsPoint read. Tab widths
 * come from measureTab, which matches the advance drawTab returns.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class TabStrip extends TabBase
   { public void reshape(int x, int y, int width, int height) { barX = x; barBottom = y + height; size = new Dimension(width, height); }
     protected int drawTab(Graphics g, String text, int x, boolean selected)
        { int left = barX + x;
          int width = metrics.stringWidth(text) + 2 *(tabPadding + slant);
          int[] xs = new int[6];
          int[] ys = new int[6];
          // Six points trace the tab: left side up to the slant, a diagonal to the top, the top
          // edge, a diagonal down and the right side back to the base.
          xs[1] = xs[0] = left;
          xs[2] = left + slant;
          xs[3] = left + width - slant;
          xs[5] = xs[4] = left + width;
          ys[0] = ys[5] = barBottom - 1;
          ys[2] = ys[3] = barBottom - size.height;
          ys[1] = ys[4] = ys[2] + slant;
          Color bkg = getBackgroundColor();
          g.setColor(bkg);
          g.fillPolygon(xs, ys, 6);
          if (selected)
             { g.drawLine(xs[0] + 1, ys[0] + 1, xs[5] - 1, ys[5] + 1);
               g.drawLine(xs[0] + 1, ys[0] + 2, xs[5] - 1, ys[5] + 2); }
          g.setColor(Color.white);
          // Edges 0 to 2 are drawn white, and edges 3 and 4 on the right are drawn black.
          for (int i = 0; i < 5; i++) 
              { if (i == 3) g.setColor(Color.black);
                g.drawLine(xs[i], ys[i],
                           xs[i + 1], ys[i + 1]); }
          g.setColor(bkg.darker());
          g.drawLine(xs[4] - 1, ys[4], xs[5] - 1, ys[5]);
          g.setColor(Color.black);
          g.setFont(font);
          g.drawString(text, left + tabPadding + slant,
            barBottom -(size.height - lineHeight)/2 - descent);
          return x + width + 1; }
      int measureTab(String text)
         { return metrics.stringWidth(text) + 2 *(tabPadding + slant) + 1; }
      public boolean containsPoint(int x, int y)
         { int tLeft = 0;
           if ((metrics == null) || (x < (barX + tabOffset)) || (y > barBottom) ||
               (x > (barX + size.width)) || (y < (barBottom - size.height)))
               return false;
           tLeft += barX + tabOffset;
           // Tabs are tested as rectangles from barX + tabOffset onward. The first tab whose right
           // edge lies past x is shown and selected, so a hit changes the selection.
           for (int i = 0; i < getTabCount(); i++)
               { String title = getTabTitle(i);
                 tLeft += measureTab(title);
                 if (x < tLeft)
                    { showTab(i);
                      selectedIndex = i;
                      return true; } } 
           return false; }
        public int tabPlacement() { return TabPanel.LEFT; } }
