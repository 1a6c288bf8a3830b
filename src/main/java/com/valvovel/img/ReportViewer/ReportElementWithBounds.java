/*
 * Report element that, after the base element reads itself, reads two compact short offsets,
 * registers its PageFilter with the page item, and paints that filter over the element at the
 * element's position. Hit testing returns the field index of an EPField data object under the
 * point, or 0.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class ReportElementWithBounds extends ReportElement2 {
    protected PageFilter bounds = new PageFilter();
    protected int left3, top3, padding;
    protected boolean enabled;

    public PageFilter getBounds() { return bounds; }

    public boolean readElement(XorDataReader reader, PageItem element) {
        if (!super.readElement(reader, element))
            return false;
        try {
            // The two offsets follow the base fields in the stream; a read failure returns false
            // before the filter is registered.
            left3 = reader.readCompactShort();
            top3 = reader.readCompactShort();
        }
        catch (IOException ex) { return false; }
        element.addFilter(bounds);
        return true;
    }

    public void paintElement(Graphics g, int n1, int n2, Component comp, Rectangle visible) {
        super.paintElement(g, n1, n2, comp, visible);
        bounds.draw(g, left3, top3, padding,
                 n1 + getX(), n2 + getY(), getElementWidth(), getElementHeight(), getDisplayFormat().getTextStyle());
    }

    public Rectangle getSearchBounds(String objectName, int[] cmdAddrs, int x, int y) {
        return bounds.findBounds(objectName, cmdAddrs, x + getX(), y + getY(), getElementWidth(), getElementHeight());
    }

    public int getHitIndex(int x, int y) {
        if (containsPoint(x, y) && (getDataObject() instanceof EPField))
            return ((EPField) getDataObject()).getFieldIndex();
        else
            return 0;
    }
}
