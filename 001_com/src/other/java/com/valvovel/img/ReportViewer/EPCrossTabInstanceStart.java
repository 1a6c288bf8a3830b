package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
* Report object instance: cross-tab start.
*/
class EPCrossTabInstanceStart extends EP_ReportObjectInstance {

    /**
     * Areas keep the order they were added in, which is the order they are painted in each pass.
     */
    private Vector areas = new Vector();

    /**
    * Adds a cross-tab area instance.
    */
    public void addArea(EP_CrossTabArea area) {
        areas.addElement(area);
    }

    /**
    * Initialises the report object instance.
    */
    public boolean init(TSLVRecord tSLVData, ReportPage page) {

        if (! super.init(tSLVData, page))
            return false;

        // Tooltip and hyperlink are optional; a failed read keeps the instance valid and it still
        // becomes current.
        try {

            tooltipText = tSLVData.readUTF8String();
            hyperlinkText = tSLVData.readUTF8String();

        } catch (IOException e) {
        }

        // set the cross-tab object as current
        page.setCurCrossTab(this);

        return true;
    }

    /**
    * Draws the report object instance.
    * @param g graphics area
    * @param x,y offsets of the section within the page
    * @param ob the report viewer panel
    * @param rectMax maximum rectangle allowed for drawing in
    */
    public void draw(Graphics g, int x, int y, Component ob, Rectangle rectMax) {

        super.draw(g, x, y, ob, rectMax);

        // draw background colour
        Enumeration e = areas.elements();
        while (e.hasMoreElements()) {
            EP_CrossTabArea area = (EP_CrossTabArea)e.nextElement();
            if (area.canBeSeen(g, x, y, rectMax)) {
                area.drawBackground(g, x, y);
            }
        }

        // draw colour background for grand totals
        e = areas.elements();
        while (e.hasMoreElements()) {
            EP_CrossTabArea area = (EP_CrossTabArea)e.nextElement();
            if (area.canBeSeen(g, x, y, rectMax) &&
                    (area instanceof EPCrossTabRow || area instanceof EPCrossTabColumn) &&
                    area.isGrandTotal()) {
                area.drawBackground(g, x, y);
            }
        }

        // draw grid lines
        EPCrossTab epCT = (EPCrossTab)getReportObject();
        e = areas.elements();
        while (e.hasMoreElements()) {
            EP_CrossTabArea area = (EP_CrossTabArea)e.nextElement();
            // Row and column areas use the cell grid setting; all other areas use the label grid
            // setting.
            if (area.canBeSeen(g, x, y, rectMax) &&
                        ((area instanceof EPCrossTabRow || area instanceof EPCrossTabColumn) ?
                            epCT.drawingCellGrid() :
                            epCT.drawingLabelGrid())) {
                area.drawGrid(g, x, y);
            }
        }

    }

}
