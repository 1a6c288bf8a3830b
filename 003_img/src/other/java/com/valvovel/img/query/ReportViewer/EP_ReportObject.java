/*
 * Reads a report object's position and size within its section, all in twips, and appends it to
 * the current report, where later records such as line and box instances look report objects up by
 * index.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EP_ReportObject extends EP_Object
{
    private int tXOffsetInSection;             // Twips
    private int tYOffsetInSection;             // Twips
    private int tWidth;                        // Twips
    private int tHeight;                       // Twips
    private int tLeftMargin;                   // Twips // NOT CURRENTLY USED
    private int tTopMargin;                    // Twips // NOT CURRENTLY USED
    private int tRightMargin;                  // Twips // NOT CURRENTLY USED
    private int tBottomMargin;                 // Twips // NOT CURRENTLY USED

    public int getXOffsetInSection()
    {
        return tXOffsetInSection;
    }

    public int getYOffsetInSection()
    {
        return tYOffsetInSection;
    }

    public int getWidth()
    {
        return tWidth;
    }

    public int getHeight()
    {
        return tHeight;
    }

    public boolean init(TSLVRecord record, ReportPage page)
    {
        try {
            // Read in data
            tXOffsetInSection = record.readCompressedInt();
            tYOffsetInSection = record.readCompressedInt();
            tWidth = record.readCompressedInt();
            tHeight = record.readCompressedInt();
            tLeftMargin = record.readCompressedInt();
            tTopMargin = record.readCompressedInt();
            tRightMargin = record.readCompressedInt();
            tBottomMargin = record.readCompressedInt();
        } catch (IOException e) {
            return false;
        }

        // link report element into current report
        page.getCurReport().addReportObject(this);
        return true;
    }
}
