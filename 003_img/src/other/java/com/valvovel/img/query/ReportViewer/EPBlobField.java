package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

/**
 * This class represents a reference to an image that is in a blob field in the current record.
 */

class EPBlobField extends EPGraphic
{
    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        if (!super.init(r, rPage))
            return false;

        try
        {
            // The name is read only after the parent's fields, matching the record layout.
            name = r.readUTF8String();
        }
        catch (IOException e)
        {
            return false;
        }

        return true;
    }

    private String name;
}
