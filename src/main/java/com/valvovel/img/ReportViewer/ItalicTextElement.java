/*
 * Text item drawn by ImageTextItem in a 12-point italic Dialog font, configured from the
 * ReportViewer's item source and item style.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

public class ItalicTextElement extends ImageTextItem {

    public ItalicTextElement(ReportViewer gen, SelectionModel sel, int address, ImageObserver obs) {
        super(gen, sel, gen.getItemSource(), gen.getSettings().itemStyle, address, obs);
    }

    public int render(Graphics img, int slot, int fontMetrics, int highest, int lowest) {
        // The font changes only when the band fontMetrics..fontMetrics+height overlaps
        // highest..lowest; for example, 100..120 against 110..200 is visible.
        boolean visible = (fontMetrics <= lowest) && ((fontMetrics + height) >= highest);
        Font oldFont = img.getFont();

        if (visible) {
            img.setFont(new Font("Dialog", Font.ITALIC, 12));
        }

        int altitude = super.render(img, slot, fontMetrics, highest, lowest);

        if (visible) {
            // Puts back the caller's font so later drawing is unaffected.
            img.setFont(oldFont);
        }

        return altitude;
    }

}
