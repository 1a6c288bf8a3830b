// Stand-in for com.ms.awt.FontX of the Microsoft Java VM (not served by any registry): a Font whose
// font list comes from the JDK's GraphicsEnvironment.
package com.ms.awt;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

public class FontX extends Font {
  public FontX(String name, int style, int size) {
    super(name, style, size);
  }

  /** The font family names installed on this machine. */
  public static String[] getFontList() {
    return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
  }
}
