/*
 * Record source whose stream also carries a flag telling the report viewer whether it is an export
 * file stream.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.query.ReportViewer.ExportSource;
import com.valvovel.img.query.datadefinition.IByteArray;

/**
 *  reportviewer specific implementation of the export source.
 */

public class QueryExportSource extends QueryRecordSource implements ExportSource
{
    protected boolean m_bExportData = true;

    public QueryExportSource(String streamName, IByteArray iByteArray, boolean bExportData)
    {
        super(streamName, iByteArray);
        m_bExportData = bExportData;
    }

    /**
     * Returns the flag passed to the constructor, which always overwrites the field's default of
     * true.
     */
    public boolean isExportFileStream()
    {
        return m_bExportData;
    }
}
