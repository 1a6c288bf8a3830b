/*
 * Abstract border that splits a rectangle into four side lines and four corners, passing each to
 * the subclass's drawLine and drawCorner. It holds the shared drawing state: the Graphics, the
 * base colour and the light and dark shades derived from it. paintBorder sets the Graphics and the
 * colour from the component's background, draws, then clears the Graphics. Callers that use
 * drawRect directly must call setGraphics and setColor first. borderParts chooses which side lines
 * are drawn and which insets are reserved.
 */
package com.valvovel.img.holostools.awt;

import javax.swing.border.Border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public abstract class Bevel implements Border {

  public static final int LOWERED = 0x10;
  /**
   * RAISED is zero, so a drawing type only ever adds the LOWERED bit to a direction or corner bit.
   */
  public static final int RAISED = 0x00;

  /**
   * Masking with DIRMASK keeps only the four side bits and strips LOWERED and the corner bits.
   */
  public static final int DIRMASK = 0x0f;
  public static final int TOP = 0x01;
  public static final int BOTTOM = 0x02;
  public static final int LEFT = 0x04;
  public static final int RIGHT = 0x08;

  public static final int TOPLEFT = 0x10;
  public static final int TOPRIGHT = 0x20;
  public static final int BOTTOMLEFT = 0x40;
  public static final int BOTTOMRIGHT = 0x80;

  public static final int ALL = 0xFF;

  /**
   * This is null between paints, and subclass drawing uses it directly, so it must be set before
   * any draw call.
   */
  Graphics g = null;
  Color color = null;

  Color lightColor;
  Color darkColor;

  int type = 0;
  int borderParts = ALL;

  public Bevel() {
  }

  public Bevel(int type) {
    this.type = type; 
    borderParts = ALL;
  }

  public Bevel(int type, int borderParts) {
    this.type = type; 
    this.borderParts = borderParts;
  }

  public Bevel(Graphics g, Color basecolor) {
    this.g = g;
    this.borderParts = ALL;
    setColor(basecolor);
  }

  public void setGraphics(Graphics g) {
    this.g = g;
  }

  public void setColor(Color basecolor) {
    color = basecolor;
    // A null colour leaves the light and dark shades from the previous call in place.
    if (color != null) {
      float [] hsb = new float[3];
      Color.RGBtoHSB(basecolor.getRed(), basecolor.getGreen(),
                     basecolor.getBlue(), hsb);

      lightColor = basecolor.brighter();
      darkColor = basecolor.darker();
      // Strongly saturated colours get a second shading step. For base (200,0,0), with saturation
      // 1.0, darker gives 140 and then 98 in red.
      if (hsb[1] > 0.75) {
        lightColor = lightColor.brighter();
        darkColor = darkColor.darker();
      }
    }
  }

  public abstract void drawLine(int type, int x, int y, int length);
  public abstract void drawCorner(int type, int x, int y);

  /**
   * Each side line spans width-1, so at x 0 with width 10 the top line runs from 0 to 9 and the
   * right line sits at x 9. All four corners are drawn whatever borderParts holds.
   */
  public void drawRect(int type, int x, int y, int width, int height) {
    if ( (borderParts & TOP) > 0) {
      drawLine(TOP | type, x, y, width-1);
    }
    if ( (borderParts & LEFT) > 0) {
      drawLine(LEFT | type, x, y, height-1);
    }
    if ( (borderParts & BOTTOM) > 0) {
      drawLine(BOTTOM | type, x, y+height-1, width-1);
    }
    if ( (borderParts & RIGHT) > 0) {
      drawLine(RIGHT | type, x+width-1, y, height-1);
    }
    drawCorner (TOPLEFT | type, x, y);  
    drawCorner (TOPRIGHT | type, x+width-1, y);  
    drawCorner (BOTTOMLEFT | type, x, y+height-1);  
    drawCorner (BOTTOMRIGHT | type, x+width-1, y+height-1);  
  }

  /**
   * Each side selected in borderParts reserves 2 px, so TOP|BOTTOM gives insets (2,0,2,0).
   */
  public Insets getBorderInsets(Component c) {
    return new Insets((borderParts & TOP) > 0 ? 2 : 0,
      (borderParts & LEFT) > 0 ? 2 : 0,
      (borderParts & BOTTOM) > 0 ? 2 : 0,
      (borderParts & RIGHT) > 0 ? 2 : 0);
  }

  public boolean isBorderOpaque() {
    return true;
  }

  public void paintBorder(Component c, Graphics g, int x, int y,
                         int width, int height) {
    setGraphics (g);
    setColor(c.getBackground());
    drawRect(type, x, y, width, height);
    // Clearing the Graphics stops the bevel from keeping this paint call's Graphics.
    setGraphics(null);
  }

}
