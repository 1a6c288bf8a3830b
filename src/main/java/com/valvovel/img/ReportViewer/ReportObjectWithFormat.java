/*
 * Reads an object's position, size and three indexed references from the compact stream, then adds
 * itself to the page item's last subreport.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class ReportObjectWithFormat extends ReportElement {
    protected int x, y, width, height;
    protected PageHeaderRecord font;
    protected EPObjectFormat format;
    protected EPAdornment adornment;

    public int getX() { return x; }
    public int getY() { return y; }
    public int getElementWidth() { return width; }
    public int getElementHeight() { return height; }
    public PageHeaderRecord getFont() { return font; }
    public EPObjectFormat getFormat() { return format; }
    public EPAdornment getAdornment() { return adornment; }

    public boolean readElement(XorDataReader reader, PageItem element) {
        try {
            x = reader.readCompactInt();
            y = reader.readCompactInt();
            // The stream stores right and bottom edges, turned into sizes here: x 10 and right 110
            // give width 100.
            width = reader.readCompactInt() - x;
            height = reader.readCompactInt() - y;
            font = element.getLastObject().getRecord(reader.readCompactShort());
            format = element.getObjectFormat(reader.readCompactShort());
            adornment = element.getAdornment(reader.readCompactShort());
        }
        catch (IOException ex) { return false; }

        // Reached only when every read succeeded; on an IOException false is returned and the
        // object is not added.
        element.getLastSubreport().addElement(this);
        return true;
    }
}
