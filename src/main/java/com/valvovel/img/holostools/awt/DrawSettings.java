/*
 * Mutable holder of foreground colour, background colour and font for drawing. Getters hand back
 * the stored references, and nothing here checks or copies them. The unlisted font name and its
 * flag change together: the flag is true only after a non-null name was requested and no later
 * setFont cleared it.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

public class DrawSettings {
  /* Drawing settings: colors, font and an optional unlisted font name. */
  Color foreground = null;
  Color background = null;
  Font font = null;
  boolean unlistedFont;
  String unlistedFontName;

  public DrawSettings() {
  }

  public DrawSettings (Color foreground, Color background, Font font) {
    this.foreground = foreground;
    this.background = background;
    setFont(font);
  }

  public DrawSettings(Component object) {
    this.foreground = object.getForeground();
    this.background = object.getBackground();
    // The font is assigned directly rather than through setFont, but the unlisted fields are still
    // at their defaults of false and null.
    this.font = object.getFont();
  }

  public Color getForeground() {
    return foreground;
  }
  public void setForeground(Color foreground) {
    this.foreground = foreground;
  }

  public Color getBackground() {
    return background;
  }
  public void setBackground(Color background) {
    this.background = background;
  }

  public Font getFont() {
    return font;
  }
  public void setFont(Font font) {
    this.font = font;
    /* Setting a font clears any pending unlisted font request, so
     * unlistedFontRequested must be called after setFont.
     */
    unlistedFont = false;
    unlistedFontName = null;
  }

  // Unlisted font handlers
  public void unlistedFontRequested(String toolkitFontName) {
    unlistedFontName = toolkitFontName;
    // Passing null clears a pending request, the same as setFont does.
    unlistedFont = (toolkitFontName != null);
  }
  public boolean isUnlistedFont() {
    return unlistedFont;
  }
  public String getUnlistedFontName() {
    return unlistedFontName;
  }
}
