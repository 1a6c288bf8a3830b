package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
* Report object instance: box line
*/
class EPBoxInstance extends EP_LineBoxInstance {

    private boolean topClosed;
    private boolean bottomClosed;

    /**
    * Initialises the report object instance.
    */
    public boolean init(TSLVRecord tSLVData, ReportPage page) {

        if (! super.init(tSLVData, page))
	        return false;

        try {

            // One byte of flags: bit 0 top closed, bit 1 bottom closed.
            int flags = tSLVData.readUnsignedByte();
            topClosed = (flags & 0x01) != 0;
            bottomClosed = (flags & 0x02) != 0;
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
    * Draws the report object instance.
    * @param g graphics area
    * @param x,y instance coordinates relative to the section in twips
    * @param ob the report-viewer panel
    * @param rectMax the maximum rectangle allowed to be drawn in
    */
    public void draw(Graphics g, int x, int y, Component ob, Rectangle rectMax) {

        EPAdornment adornment = getAdornment();
        // Without an adornment nothing is drawn.
        if (adornment != null) {
            // Instance offsets are relative to the section origin x,y; the box is drawn in twips
            // through the shared adornment.
            adornment.drawBox(g,
                              x + getXOffset(),
                              y + getYOffset(),
                              getWidth(),
                              getHeight(),
                              topClosed,
                              bottomClosed);
        }

    }

}
