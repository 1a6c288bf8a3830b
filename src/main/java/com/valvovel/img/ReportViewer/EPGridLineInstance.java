/*
 * One placed grid line segment. init reads its rectangle in twips and a style index, resolves the
 * style through the page and adds itself to the current cross-tab. draw paints it as parallel
 * one-pixel lines.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EPGridLineInstance extends EP_Object {
    protected int tXOffsetInSection, tYOffsetInSection;
    protected int tWidth, tHeight;
    protected EPGridLine gridLine;

    public void draw(Graphics g, int xOffsetInSection, int yOffsetInSection,
                        Component observer, Rectangle bounds) {
        g.setColor(gridLine.getColour());
        int tXOff = xOffsetInSection + tXOffsetInSection;
        int tYOff = yOffsetInSection + tYOffsetInSection;
        int nXOff = Twip.toNPixels(g, tXOff);
        int nYOff = Twip.toNPixels(g, tYOff);
        // Thickness in pixels is the shorter side of the rectangle, with a minimum of 1. A
        // rectangle taller than it is wide becomes vertical lines stepping right; otherwise it
        // becomes horizontal lines stepping down.
        int tW = Twip.toNPixels(g, Math.min(tWidth, tHeight));
        if (tW < 1) tW = 1;
        if (tWidth < tHeight) {
            for (int i = 0; i < tW; i++) {
                 // The far end comes from the absolute twip end converted to pixels, minus one
                 // pixel.
                 g.drawLine(nXOff, nYOff, nXOff, Twip.toNPixels(g, tYOff + tHeight) - 1);
                 nXOff++;
            }
        }
        else {
            for (int i = 0; i < tW; i++) {
                 g.drawLine(nXOff, nYOff, Twip.toNPixels(g, tXOff + tWidth) - 1, nYOff);
                 nYOff++;
            }
        }
    }

    public int getHeight() {
        return tHeight;
    }

    public int getWidth() {
        return tWidth;
    }

    public int getXOffset() {
        return tXOffsetInSection;
    }

    public int getYOffset() {
        return tYOffsetInSection;
    }

    public boolean init(TSLVRecord r, ReportPage p) {
        try {
            tXOffsetInSection = r.readCompressedInt();
            tYOffsetInSection = r.readCompressedInt();
            // The record stores end coordinates, so size is end minus start: x from 100 to 400
            // gives tWidth 300.
            tWidth = r.readCompressedInt() - tXOffsetInSection;
            tHeight = r.readCompressedInt() - tYOffsetInSection;
            gridLine = p.getNthGridLine(r.readCompressedShort());
        }
        catch (IOException ex) {
            return false;
        }

        p.getCurCrossTab().addGridLineInstance(this);
        return true;
    }
}
