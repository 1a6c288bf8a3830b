/*
 * Two-pixel bevel. Each side is an outer line plus an inner line one pixel further in. Raised
 * bevels draw top and left with lightColor outside and the base colour inside, and bottom and
 * right with black outside and darkColor inside. Lowered bevels swap the two schemes. Each corner
 * paints a few pixels that join the two sides meeting there. The Graphics and colour constructor
 * leaves borderParts at its field default of ALL.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.Graphics;

public class DeepBevel extends Bevel {

  public DeepBevel() {
  }

  public DeepBevel(Graphics g, Color basecolor) {
    this.g = g;
    setColor(basecolor);
  }

  public void drawLine(int t, int x, int y, int length) {
    Color light = null;
    Color dark = null;
    int xEnd = 0;
    int yEnd = 0;
    int tailx = 0;
    int taily = 0;

    // Only the side bits select a case. Any other value leaves both colours null and both extents
    // zero.
    int realType = t & DIRMASK;
    boolean lowered = (t & LOWERED) > 0;

    if (lowered) {
      switch (realType) {

        case BOTTOM:
          light = lightColor;
          dark = color;
          xEnd = length;
          // taily and tailx always point inward: -1 for bottom and right, +1 for top and left.
          taily = -1;
          break;

        case TOP:
          light = Color.black;
          dark = darkColor;
          xEnd = length;
          taily = 1;
          break;

        case RIGHT:
          light = lightColor;
          dark = color;
          yEnd = length;
          tailx = -1;
          break;

        case LEFT:
          light = Color.black;
          dark = darkColor;
          yEnd = length;
          tailx = 1;
          break;

        default:
          break;
      }
    }
    else {
      switch (realType) {
        case BOTTOM:
          light = Color.black;
          dark = darkColor;
          xEnd = length;
          taily = -1;
          break;

        case TOP:
          light = lightColor;
          dark = color;
          xEnd = length;
          taily = 1;
          break;

        case RIGHT:
          light = Color.black;
          dark = darkColor;
          yEnd = length;
          tailx = -1;
          break;

        case LEFT:
          light = lightColor;
          dark = color;
          yEnd = length;
          tailx = 1;
          break;
        default:
          break;
      }
    }
    g.setColor(light);
    // Raised TOP at (0,0) with length 9 draws lightColor from (0,0) to (9,0), then the base colour
    // from (0,1) to (9,1). Raised RIGHT at x 9 draws black at x 9 and darkColor at x 8.
    g.drawLine(x, y, x + xEnd, y + yEnd);
    g.setColor(dark);
    g.drawLine(x + tailx, y + taily, x + xEnd + tailx, y + yEnd + taily);
  }

  /**
   * A line from a point to itself sets one pixel. Lowered BOTTOMRIGHT at (9,9) draws lightColor
   * along (8,9)-(9,9) and (9,8)-(9,9), then the base colour at (8,8).
   */
  public void drawCorner(int t, int x, int y) {

    // The corner bits lie above DIRMASK; TOPLEFT shares its bit with LOWERED, so it cannot be told
    // apart and is left to the sides' lines.
    int realType = t & (TOPRIGHT | BOTTOMLEFT | BOTTOMRIGHT);
    boolean lowered = (t & LOWERED) > 0;

    if (lowered) {
      switch (realType) {
      case TOPLEFT:
        g.setColor(Color.black);
        g.drawLine(x, y, x + 1, y);
        g.drawLine(x, y, x, y + 1);
        g.setColor(darkColor);
        g.drawLine(x + 1, y + 1, x + 1, y + 1);
        break;

        case BOTTOMRIGHT:
          g.setColor(lightColor);
          g.drawLine(x, y, x - 1, y);
          g.drawLine(x, y, x, y - 1);
          g.setColor(color);
          g.drawLine(x - 1, y - 1, x - 1, y - 1);
          break;


        // This corner joins a black top edge and a light right edge: black at (x-1,y), a
        // base-colour diagonal from (x,y) to (x-1,y+1), and lightColor at (x,y+1).
        case TOPRIGHT:
          g.setColor(Color.black);
          g.drawLine(x - 1, y, x - 1, y);
          g.setColor(color);
          g.drawLine(x, y, x - 1, y + 1);
          g.setColor(lightColor);
          g.drawLine(x, y + 1, x, y + 1);
          break;

        case BOTTOMLEFT:
          g.setColor(Color.black);
          g.drawLine(x, y - 1, x, y - 1);
          g.setColor(color);
          g.drawLine(x, y, x + 1, y - 1);
          g.setColor(lightColor);
          g.drawLine(x + 1, y, x + 1, y);
          break;
      }
    }
    else {
      switch (realType) {
        case TOPLEFT:
          g.setColor(lightColor);
          g.drawLine(x, y, x + 1, y);
          g.drawLine(x, y, x, y + 1);
          g.setColor(color);
          g.drawLine(x + 1, y + 1, x + 1, y + 1);
          break;
        case BOTTOMRIGHT:
          g.setColor(Color.black);
          g.drawLine(x, y, x - 1, y);
          g.drawLine(x, y, x, y - 1);
          g.setColor(darkColor);
          g.drawLine(x - 1, y - 1, x - 1, y - 1);
          break;

        // This corner joins the light left edge and the black bottom edge. The colours are placed
        // as in the lowered case, mirrored across the diagonal.
        case BOTTOMLEFT:
          g.setColor(Color.black);
          g.drawLine(x + 1, y, x + 1, y);
          g.setColor(color);
          g.drawLine(x, y, x + 1, y - 1);
          g.setColor(lightColor);
          g.drawLine(x, y - 1, x, y - 1);
          break;

        case TOPRIGHT:
          g.setColor(Color.black);
          g.drawLine(x, y + 1, x, y + 1);
          g.setColor(color);
          g.drawLine(x, y, x - 1, y + 1);
          g.setColor(lightColor);
          g.drawLine(x - 1, y, x - 1, y);
          break;
      }
    }
  }
}
