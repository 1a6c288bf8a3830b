/*
 * Holds the page-level geometry and formatting of a line or box record and registers it with the
 * current page, whose draw pass paints box instances before line instances.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EP_LineBoxInstance extends EP_Object
{
    private int tXOffsetInPage;
    private int tYOffsetInPage;
    private int tWidth;
    private int tHeight;
    private EP_ReportObject reportObject;
    private EPObjectFormat objectFormat;
    private EPAdornment adornment;

    public int getXOffsetInPage()
    {
        return tXOffsetInPage;
    }

    public int getYOffsetInPage()
    {
        return tYOffsetInPage;
    }

    public int getWidth()
    {
        return tWidth;
    }

    public int getHeight()
    {
        return tHeight;
    }

    public EP_ReportObject getReportObject()
    {
        return reportObject;
    }

    public EPObjectFormat getObjectFormat()
    {
        return objectFormat;
    }

    public EPAdornment getAdornment()
    {
        return adornment;
    }

    public boolean init(TSLVRecord record, ReportPage page)
    {
        try {
            tXOffsetInPage = record.readCompressedInt();
            tYOffsetInPage = record.readCompressedInt();
            // The record stores right and bottom edges, not sizes, so width and height are the end
            // coordinates minus the start; e.g. x 100 and a right edge of 600 give a width of 500.
            tWidth = record.readCompressedInt() - tXOffsetInPage;
            tHeight = record.readCompressedInt() - tYOffsetInPage;
            reportObject = page.getCurReport().getNthReportObject(record.readCompressedShort());
            objectFormat = page.getNthObjectFormat(record.readCompressedShort());
            adornment = page.getNthAdornment(record.readCompressedShort());
        } catch (IOException e) {
            return false;
        }
        // Registration happens only after every read has succeeded, so a truncated record is never
        // added to the page's draw list.
        page.getCurPage().addLineBoxInstance(this);
        return true;
    }
}
