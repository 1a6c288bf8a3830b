package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Bevel that appear "not very deep". "Deep" is a Bevel that appears to
 * sculpture something into or out of the surrounding panel.  "Shallow" is one
 * that suggests elements on the panel itself -- flatter, less evocative.
 */

public class ShallowBevel extends Bevel {

    public ShallowBevel() {
        super();
        }

    public ShallowBevel(int lineWidth) {
        super(lineWidth);
        }

/**
 * Note that the bevel line width is ignored: shallow bevels always draw
 * lines one pixel thick.
 * 
 * @param   g           graphics to draw to
 * @param   background  the color of what we are putting the bevel on
 */
    public ShallowBevel(Graphics g, Color background) {
        super(g, background);
        }

/**
 * @see Bevel#drawLine
 */
public void drawLine(int type, int x, int y, int length) {

    Color color = null;                 // color to use when drawing line
    int xEnd = x;                       // end of the line (may be beginning)
    int yEnd = y;

    // The LOWERED bit selects sunken versus raised; the low four bits name the side.
    boolean lowered = ((type & LOWERED) > 0);
    // Side values are 1 and 2 for horizontal, 4 and 8 for vertical; any other value leaves color
    // null.
    int side = type & DIRMASK;

    if (lowered) {
        switch (side) {
            case TOP:                   // horizontal
                color   = darkColor;
                xEnd   += length;
                break;
            case BOTTOM:                // horizontal
                color   = lightColor;
                xEnd   += length;
                break;
            case LEFT:                  // vertical
                color   = darkColor;
                yEnd   += length;
                break;
            case RIGHT:                 // vertical
                color   = lightColor;
                yEnd   += length;
                break;
            default:
                break;
            }
        }
    else { // raised - reverse light and dark
        switch (side) {
            case TOP:                   // horizontal
                color   = lightColor;
                xEnd   += length;
                break;
            case BOTTOM:                // horizontal
                color   = darkColor;
                xEnd   += length;
                break;
            case LEFT:                  // vertical
               color   = lightColor;
               yEnd   += length;
                break;
            case RIGHT:                 // vertical
               color   = darkColor;
               yEnd   += length;
               break;
            default:
               break;
            }
        }

    // With an unknown side, color stays null and a zero-length line is drawn at (x, y).
    g.setColor(color);
    g.drawLine(x, y, xEnd, yEnd);
    }   //  drawLine

/**
 * @see     Bevel#drawCorner
 */
public void drawCorner(int type, int x, int y) {

    // The corner bits lie above the low four (Bevel.TOPRIGHT, BOTTOMLEFT, BOTTOMRIGHT); TOPLEFT
    // shares 0x10 with LOWERED, so it cannot be told apart and is left to the sides' lines.
    boolean lowered = ((type & LOWERED) > 0);
    int corner = type & (TOPRIGHT | BOTTOMLEFT | BOTTOMRIGHT);

    if (lowered) {
        switch (corner) {
            // Each corner is a single pixel, matching the fixed one-pixel line width.
            case TOPLEFT:
                g.setColor(darkColor);
                g.drawLine(x, y, x, y);
                return;

            case TOPRIGHT:
            case BOTTOMLEFT:
                g.setColor(color);
                g.drawLine(x, y, x, y);
                return;

            case BOTTOMRIGHT:
                g.setColor(lightColor);
                g.drawLine(x, y, x, y);
                return;

            default:
                break;
            }
        }
    else { // raised - reverse light and dark
        switch (corner) {
            case TOPLEFT:
                g.setColor(lightColor);
                g.drawLine(x, y, x, y);
                return;

            case TOPRIGHT:
            case BOTTOMLEFT:
                // Corners 32 and 64 use the base color in both directions, since they sit between
                // a light and a dark side.
                g.setColor(color);      // neutral color, no 1-line effect
                g.drawLine(x, y, x, y);
                return;

            case BOTTOMRIGHT:
                g.setColor(darkColor);
                g.drawLine(x, y, x, y);
                return;

            default:
                break;
            }
        }
    }   //  drawCorner

/**
 * Always one pixel on each side; line width is not taken into account.
 */
public Insets getBorderInsets(Component c) {
    // Must agree with the one-pixel lines drawn above; callers lay out content inside these
    // insets.
    return new Insets(1, 1, 1, 1);
    }
}
