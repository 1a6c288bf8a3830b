package com.valvovel.img.ReportViewer;

/**
 * EP cross tab.
 */
class EPCrossTab extends EP_ReportObject {

    protected boolean drawLabelGrid;    // whether to draw the label grid
    protected boolean drawCellGrid;     // whether to draw the cell grid
    protected boolean useGridLineInstances; // whether to use separate instances for gridlines
    protected boolean useOLAPGridTooltip;   // whether to show the OLAP grid tooltip instead of the cross tab one
    protected java.awt.Color gridColour;
    protected int nRowGroups;
    protected int nColGroups;

    public boolean drawingCellGrid() {
        return drawCellGrid;
    }

    public boolean drawingLabelGrid() {
        return drawLabelGrid;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Returns the tooltip text specified for the cross tab EP object
    //
    public String getTooltipText() {
        // An explicit tooltip takes priority; otherwise the OLAP flag chooses between the OLAP
        // grid text and the cross tab text.
        if (tooltipText == null || tooltipText.length() == 0)
            if (useOLAPGridTooltip)
                tooltipText = viewerStrings.toolTipOLAPGrid;
            else
                tooltipText = viewerStrings.toolTipCrossTab;
        return super.getTooltipText();
    }

    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        if (!super.init(templFile, templPage)) return false;
        try
        {
            // Flag bits: 0 label grid, 1 cell grid, 2 gridline instances, 3 OLAP tooltip. Any
            // higher bits are ignored.
            short tempBooleans = (short) templFile.readUnsignedByte();
            drawLabelGrid = ((tempBooleans & (1 << 0)) != 0);
            drawCellGrid = ((tempBooleans & (1 << 1)) != 0);
            useGridLineInstances = ((tempBooleans & (1 << 2)) != 0);
            useOLAPGridTooltip = ((tempBooleans & (1 << 3)) != 0);
            gridColour = templFile.readColour();
            nRowGroups = templFile.readCompressedShort();
            nColGroups = templFile.readCompressedShort();
            // The tooltip string is optional; if reading it fails, the record still counts as
            // successfully read.
            try {
                tooltipText = templFile.readUTF8String();
            } catch (java.io.IOException e) {}
            return true;
        } catch (java.io.IOException e) {
        }
        return false;
    }

    public boolean usingGridLineInstances() {
        return useGridLineInstances;
    }
}
