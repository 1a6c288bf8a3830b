/*
 * Draws a box instance by passing its page-offset position and size to the adornment's box
 * drawing, with a flags byte read from the template choosing whether the top and bottom edges are
 * drawn.
 */
package com.valvovel.img.ReportViewer;

/**
 * EP box instance.
 *
 * Represents an EPBox object.
 *
 */
class EPBoxInstance extends EP_LineBoxInstance {
    protected boolean topClosed;
    protected boolean bottomClosed;

    public void draw(java.awt.Graphics g, int offsetX, int offsetY,
                     java.awt.Component comp, java.awt.Rectangle clipRect) {
        // With no adornment there are no colours or edge styles, so nothing is drawn.
        if (getAdornment() == null)
            return;
        // draw box filled with fill colour and possibly containing different border formatting
        getAdornment().drawBox(g,
                offsetX + getXOffset(),
                offsetY + getYOffset(),
                getWidth(), getHeight(),
                topClosed, bottomClosed);
    }

    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        if (!super.init(templFile, templPage)) return false;
        try
        {
            // Bit 0 closes the top edge and bit 1 the bottom; for example byte 2 draws only the
            // bottom edge, with the left and right edges drawn either way.
            short tempBooleans = (short) templFile.readUnsignedByte();
            topClosed = ((tempBooleans & (1 << 0)) != 0);
            bottomClosed = ((tempBooleans & (1 << 1)) != 0);
            return true;
        } catch (java.io.IOException e) {
        }
        return false;
    }

}
