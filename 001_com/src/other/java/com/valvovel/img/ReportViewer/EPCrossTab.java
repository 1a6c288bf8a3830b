/*
 * Reads a cross-tab's grid flags, grid colour, row and column group counts and an optional tooltip
 * after the base report-object fields. The cross-tab start instance checks the two grid flags to
 * decide whether to draw label grids and cell grids.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.io.IOException;

/**
* Report object: cross-tab
*/
class EPCrossTab extends EP_ReportObject {

    private boolean drawLabelGrid;
    private boolean drawCellGrid;
    private Color gridColour;
    private int nRowGroups;
    private int nColGroups;

    /**
    * Indicates whether the label grid should be drawn.
    */
    public boolean drawingLabelGrid() {
        return drawLabelGrid;
    }

    /**
    * Indicates whether the cell grid should be drawn.
    */
    public boolean drawingCellGrid() {
        return drawCellGrid;
    }

    // --- overrides EP_Object ---

    /**
    * Initialises the report object.
    */
    public boolean init(TSLVRecord tSLVData, ReportPage page) {

        if (! super.init(tSLVData, page))
            return false;

        try {

            // Bit 0 turns on the label grid and bit 1 the cell grid, so flags 0x03 enables both.
            int flags = tSLVData.readUnsignedByte();
            drawLabelGrid = (flags & 0x01) != 0;
            drawCellGrid = (flags & 0x02) != 0;
            gridColour = tSLVData.readColour();
            nRowGroups = tSLVData.readCompressedShort();
            nColGroups = tSLVData.readCompressedShort();
            // A record that ends before the tooltip is still accepted, and the default cross-tab
            // tooltip is used instead.
            try {
                tooltipText = tSLVData.readUTF8String();
            } catch (IOException ignored) {};

        } catch (IOException e) {
            return false;
        }

        return true;
    }

    public String getTooltipText() {
        if (tooltipText == null || tooltipText.length() == 0) {
            tooltipText = viewerStrings.toolTipCrossTab;
        }
        return super.getTooltipText();
    }

}
