package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Replaces the image's background color (0x008080) with the given background
 * color and, if a foreground color is given, tints all other pixels with its
 * hue and saturation, keeping their brightness.
 */
class TransparentBGFilter extends RGBImageFilter {
    Color bg;
    Color fg;
    float fgHSB[];

    public TransparentBGFilter(Color bgIn, Color fgIn) {
        canFilterIndexColorModel = true;
        bg = bgIn;
        fg = fgIn;
        if (fg != null) {
            fgHSB = Color.RGBtoHSB(fg.getRed(), fg.getGreen(), fg.getBlue(),
                null);
            }
        }

    public TransparentBGFilter(Color bgIn) {
        this(bgIn, null);
        }

    public int filterRGB(int x, int y, int rgb) {
        int alpha = (rgb & 0xff000000);
        int irgb = rgb & 0x00ffffff;

        // Only the exact 0x008080 RGB counts as background; alpha is kept.
        if (irgb == 0x00008080) {       // Holos original
            return alpha | bg.getRGB();
            }

        if (fg != null) {
            // Channels are taken from irgb, so a sign bit in alpha cannot leak in.
            float HSB[] = Color.RGBtoHSB( (irgb & 0xff0000) >> 16,
                (irgb & 0xff00) >> 8, irgb & 0xff, null);

            float H = fgHSB[0];
            float S = fgHSB[1];
            // Hue and saturation come from fg, brightness from the pixel: a pure black pixel stays
            // black.
            float B = HSB[2];

            irgb = Color.HSBtoRGB(H, S, B) & 0x00ffffff;
            }

        return alpha | irgb;
        }
    }
