/*
 * Collects the areas and grid-line instances of one cross-tab and paints them in layers. init
 * reads the record and makes this the page's current cross-tab, so the end record can pick it up.
 * draw paints area backgrounds. drawGridLines, called from the end record's draw, then paints the
 * grid over them.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Start a CrossTab instance.
 */
class EPCrossTabInstanceStart extends EP_ReportObjectInstance {

    /**
     * Cross-tab areas in the order they were added; both background passes and the per-area grid
     * walk this list.
     */
    protected Vector areas = new Vector();
    protected Vector gridLineInstances = new Vector();

    public void addArea(EP_CrossTabArea a) {
        areas.addElement(a);
    }
    
    public void addGridLineInstance(EPGridLineInstance gl) {
	    gridLineInstances.addElement(gl);
    }

    public void draw(Graphics g, int x, int y, Component c, java.awt.Rectangle paperClip) {

        super.draw(g,x,y,c,paperClip);

        // Draw all of the backgrounds.
        Enumeration e = areas.elements();
        while (e.hasMoreElements()) {
            EP_CrossTabArea a = (EP_CrossTabArea) e.nextElement();
            if (a.canBeSeen(g,x,y,paperClip)) {
                a.drawBackground(g,x,y);
            }
        }
        
        // Draw repeated totals (grandtotals)
        Enumeration e2 = areas.elements();
        // This second pass repaints grand-total row and column backgrounds after every other
        // background, so they end up over any area they overlap.
        while (e2.hasMoreElements()) {
            EP_CrossTabArea a = (EP_CrossTabArea) e2.nextElement();
            if (a.canBeSeen(g,x,y,paperClip) && (a instanceof EPCrossTabRow || a instanceof EPCrossTabColumn) && a.isGrandTotal()) {
	            a.drawBackground(g,x,y);
            }
        }
        
    }

    public void drawGridLines(Graphics g, int x, int y, Component c, java.awt.Rectangle paperClip) {
        EPCrossTab epct = (EPCrossTab)this.getReportObject();
	    // When the cross-tab uses grid-line instances, those replace the per-area grids entirely.
	    // Otherwise rows and columns draw a grid only if cell grids are on, and every other area
	    // only if label grids are on.
	    if (epct.usingGridLineInstances()) {
	        Enumeration e = gridLineInstances.elements();
            while (e.hasMoreElements()) {
                EPGridLineInstance instance = (EPGridLineInstance)e.nextElement();
                if (instance.canBeSeen(g,x,y,paperClip)) {
                    instance.draw(g,x,y,c,paperClip);
                }
            }
	    }
	    else {
	        Enumeration e = areas.elements();
            while (e.hasMoreElements()) {
                EP_CrossTabArea a = (EP_CrossTabArea)e.nextElement();
                if (a.canBeSeen(g,x,y,paperClip) &&
                    ( (a instanceof EPCrossTabRow || a instanceof EPCrossTabColumn) ? epct.drawingCellGrid() : epct.drawingLabelGrid() ) )
	            a.drawGrid(g,x,y);
            }
	    }
    }


    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p))
            return false;

        try {
            tooltipText = r.readUTF8String();
            hyperlinkText = r.readUTF8String();
            // These four compressed ints are read only to move past them. A failed read of any of
            // these optional fields is ignored, and init still succeeds.
            r.readCompressedInt();
            r.readCompressedInt();
            r.readCompressedInt();
            r.readCompressedInt();
        }
        catch (IOException e) {
        }

        p.setCurCrossTab(this);

        return true;

    }


};
