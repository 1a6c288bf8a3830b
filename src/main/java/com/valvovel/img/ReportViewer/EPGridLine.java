/*
 * Grid line style made of a style code and a colour. init reads both and registers the object with
 * the page, where EPGridLineInstance later looks styles up by index.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.io.IOException;

class EPGridLine extends EP_Object {
    protected int style;
    protected Color colour;
    /**
     * Named style codes; init stores the value read without checking it against them.
     */
    public static final int noLine = 0;
    public static final int singleLine = 1;
    public static final int doubleLine = 2;
    public static final int dashedLine = 3;
    public static final int dottedLine = 4;

    public Color getColour() {
        return colour;
    }

    public int getStyle() {
        return style;
    }

    public boolean init(TSLVRecord r, ReportPage p) {
        try {
            style = r.readCompressedShort();
            colour = r.readColour();
        }
        catch (IOException ex) {
            return false;
        }
        p.addGridLine(this);
        return true;
    }
}
