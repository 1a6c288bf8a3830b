package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Filter to unhilite an image: recolors pixels with the hue and saturation
 * of the given color, keeping each pixel's average brightness.
 */
public class UnhiliteFilter extends RGBImageFilter {
    int bgRed;
    int bgGreen;
    int bgBlue;
    float HSB[];

    public UnhiliteFilter(Color selectedBG) {
        canFilterIndexColorModel = true;
        HSB = Color.RGBtoHSB(
            selectedBG.getRed(),
            selectedBG.getGreen(),
            selectedBG.getBlue(), 
            null);
        }

    public int filterRGB(int x, int y, int rgb) {
        int alpha = (rgb & 0xff000000);
        // legal values are between 0 and 1 
        float rgbAverageFraction = (
            ((rgb & 0x00ff0000) >> 16) + 
            ((rgb & 0x0000ff00) >> 8) + 
            (rgb & 0x000000ff)) / 768.0F;

        // HSBtoRGB sets alpha to 0xff, so it is masked off before OR-ing in the original alpha.
        int irgb = Color.HSBtoRGB(HSB[0], HSB[1], rgbAverageFraction);

        return alpha | (irgb & 0x00ffffff);
        }
    }
