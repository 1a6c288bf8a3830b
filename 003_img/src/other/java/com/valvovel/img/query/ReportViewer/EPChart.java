/*
 * Reads a chart record after the superclass fields and keeps its chart type, which EPChartInstance
 * checks before allowing drill-down.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPChart extends EPGraphic
{
    public static final int groupChart = 1;
    public static final int crossTabChart = 2;
    public static final int detailChart = 4;

    public int getChartType()
    {
        return chartType;
    }

    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        if (!super.init(r, rPage))
            return false;

        try
        {
            // Only the low three bits are kept, so a byte of 0x0D yields 5; each chart type
            // constant is a single bit within that mask.
            chartType = r.readUnsignedByte() & 0x07;
        }
        catch (IOException e)
        {
            return false;
        }

        return true;
    }

    private int chartType;
}
