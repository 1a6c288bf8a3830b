/*
 * Closes a cross-tab instance. It adopts the instance opened by the matching start record and
 * hands visibility and drawing to it, painting only that instance's grid lines.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;

/**
 * End a CrossTab instance.
 */
class EPCrossTabInstanceEnd extends EP_ReportObjectInstance {

    protected EPCrossTabInstanceStart crossTabInstance;

    public boolean canBeSeen(Graphics g, int x, int y, java.awt.Rectangle paperClip) {
        return crossTabInstance.canBeSeen(g,x,y,paperClip);
    }

    public void draw(Graphics g, int x, int y, Component c, java.awt.Rectangle paperClip) {
        crossTabInstance.drawGridLines(g,x,y,c,paperClip);
    }

    /**
     * The start record's init must already have set the page's current cross-tab. Clearing it here
     * ends that cross-tab's scope on the page.
     */
    public boolean init(TSLVRecord r, ReportPage p) {
        p.getCurSection().addReportObjectInstance(this);
        crossTabInstance = p.getCurCrossTab();
        p.setCurCrossTab(null);
        return true;
    }

    public boolean isVisible() {
        return crossTabInstance.isVisible();
    }

};
