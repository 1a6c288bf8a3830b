package com.valvovel.img.ReportViewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class ObjectRotator {
    protected AffineTransform savedTransform;

    /**
     * Saves the current transform so unrotate can restore it after rotated drawing.
     * Angles other than 90 and 270 leave the transform unchanged.
     */
    public ObjectRotator(Graphics g, int rotationAngle, int x, int y, int w, int h) {
        Graphics2D g2d = (Graphics2D)g;
        savedTransform = g2d.getTransform();
        int scaledX = Twip.toNPixels(g, x);
        int scaledY = Twip.toNPixels(g, y);
        // Scaling both edges and subtracting keeps the size consistent with the scaled edges under
        // rounding.
        int scaledW = Twip.toNPixels(g, x + w) - scaledX;
        int scaledH = Twip.toNPixels(g, y + h) - scaledY;
        if (rotationAngle == 90) {
            // The rotation pivots on the scaled top-left corner. The translation shifts the
            // rotated box back over the original area.
            g2d.translate(0, scaledH);
            g2d.rotate(3 * Math.PI / 2, scaledX, scaledY);
        }
        else if (rotationAngle == 270) {
            g2d.translate(scaledW, 0);
            g2d.rotate(Math.PI/2, scaledX, scaledY);
        }
    }

    public void unrotate(Graphics g) {
        ((Graphics2D)g).setTransform(savedTransform);
    }
}
