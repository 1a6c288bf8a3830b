/*
 * Reads a box object record, letting the superclass read the shared report-object fields first.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

/**
 * This class represents a box object.
 */

class EPBox extends EP_ReportObject
{
    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        if (!super.init(r, rPage))
            return false;

        try
        {
            // The byte is read only to consume it; its value is not kept.
            r.readUnsignedByte();   // skipped
        }
        catch (IOException e)
        {
            return false;
        }

        return true;
    }
}
