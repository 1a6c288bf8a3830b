/*
 * Identifies a totaller node by a path of integers and a group name, and registers itself with the
 * current report.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPTotallerNodeId
        extends EP_Object
{
    protected int[] groupPath;
    protected String groupName;

    EPTotallerNodeId()
    {
    }

    public String getGroupName()
    {
        return groupName;
    }

    public int[] getGroupPath()
    {
        return groupPath;
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        try
        {
            // The record holds a count, then that many integers, then the name; a count of zero
            // gives an empty path.
            int n = rec.readCompressedShort();
            groupPath = new int[n];
            for (int i = 0; i < n; i++)
                groupPath[i] = rec.readCompressedInt();

            groupName = rec.readUTF8String();
        }
        catch (IOException ex)
        {
            return false;
        }
        // Registration happens only after every read succeeds, so a truncated record leaves the
        // report unchanged.
        pg.getCurReport().addTotallerNodeId(this);
        return true;
    }
}
