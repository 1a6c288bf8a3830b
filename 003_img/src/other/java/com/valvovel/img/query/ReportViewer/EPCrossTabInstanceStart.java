/*
 * Marks where a crosstab starts on a page and holds its areas for drawing. init makes this
 * instance the page's current crosstab until EPCrossTabInstanceEnd sets it to null. draw paints
 * the superclass output, then every area's background, then grid lines, so no area's background
 * can cover another area's grid.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class represents the beginning of an instance of EPCrossTab on a specific page.
 */

class EPCrossTabInstanceStart extends EP_ReportObjectInstance
{
    public void addArea(EP_CrossTabArea crossTabArea)
    {
        areas.addElement(crossTabArea);
    }

    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        if (!super.init(r, rPage))
            return false;

        rPage.setCurCrossTab(this);

        return true;
    }

    public void draw(Graphics g, int dX, int dY, Component observer, int currentPage, int totalPages, int pageWidth, int pageHeight)
    {
        super.draw(g, dX, dY, observer, currentPage, totalPages, pageWidth, pageHeight);

        Enumeration e;

        e = areas.elements();

        while (e.hasMoreElements())
            ((EP_CrossTabArea)e.nextElement()).drawBackground(g, dX, dY, currentPage, totalPages, pageWidth, pageHeight);

        EPCrossTab tCrossTab = (EPCrossTab)getReportObject();

        e = areas.elements();

        while (e.hasMoreElements())
        {
            EP_CrossTabArea tArea = (EP_CrossTabArea)e.nextElement();

            // An area that is neither a row nor a column follows the label-grid flag; rows and
            // columns follow the cell-grid flag.
            boolean tLabelGrid = !(tArea instanceof EPCrossTabRow) && !(tArea instanceof EPCrossTabColumn);   // check if this is a label or cell area
            boolean tDrawGrid = tLabelGrid ? tCrossTab.drawingLabelGrid() : tCrossTab.drawingCellGrid();

            if (tDrawGrid)
                tArea.drawGrid(g, dX, dY, currentPage, totalPages, pageWidth, pageHeight);
        }
    }

    private Vector areas = new Vector();
}
