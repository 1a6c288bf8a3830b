/*
 * JPEG image object: after base init it appends a null entry to the current image report and
 * notifies the page's observers, while drawing is left to EP_Image.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;

class EPJPEG extends EP_Image {

    public void drawImage(Graphics g, int x, int y, int w, int h,
                          Component observer) {
        super.drawImage(g,x,y,w,h,observer);
    }

    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r, p)) return false;
        p.getCurImageReport().addImage(null);
        p.updateObservers();
        return true;
    }
}
