/*
 * Image filter for a greyed-out look. It recolours each pixel in the given gray's hue and
 * saturation, with a brightness taken from the pixel's RGB sum and squeezed into the upper part of
 * the range.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

public class DisabledFilter extends RGBImageFilter {

  float hsb[];
  int rgbBG;

  public DisabledFilter(Color gray) {
    // Palette-only filtering is allowed because filterRGB never uses x or y.
    canFilterIndexColorModel = true;
    hsb = Color.RGBtoHSB(gray.getRed(), gray.getGreen(), gray.getBlue(), null);
    rgbBG = gray.getRGB() & 0xFFFFFF;
  }

  public int filterRGB(int x, int y, int rgb) {
    int alpha = rgb & 0xFF000000;
    // A pixel of exactly 0x008080 becomes the gray with zero alpha, so it turns transparent. A
    // pixel already equal to the gray keeps its colour and alpha.
    if ((rgb & 0xFFFFFF) == 0x008080) rgb = rgbBG;
    else {
      if ((rgb & 0xFFFFFF) != rgbBG) {
        float ysize = (rgb & 0x00FF0000) >> 16;
        ysize += (rgb & 0x0000FF00) >> 8;
        ysize += (rgb & 0x000000FF);

        // For a gray of 192 (brightness about 0.753), black maps to about 0.376 and white to about
        // 0.998.
        ysize = (float) (ysize/768.0f*(1.0 - hsb[2]/2) + hsb[2]/2);


        // The alpha of the source pixel is kept; HSBtoRGB's own full alpha is masked off.
        rgb = alpha | (Color.HSBtoRGB(hsb[0], hsb[1], ysize) & 0x00FFFFFF);
      }
    }
    return rgb;
  }
}
