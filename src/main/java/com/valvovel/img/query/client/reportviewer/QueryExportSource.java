package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.ExportSource;
import com.valvovel.img.query.datadefinition.IByteArray;

/**
 * QueryExportSource is an implementation of the ExportSource
 * interface.
 */
public
class QueryExportSource
  extends QueryRecordSource implements ExportSource
{
// Members
    protected boolean		m_bExportData = true;


// Constructor
/**
 * QueryExportSource constructor.  This is a recordsource and the ID
 * is used to obtain a data source for reading and writing bytes.
 */
    public QueryExportSource(	String recordSourceId,
							    IByteArray buffer,
							    boolean bExportData	)
    {
	  // The flag is fixed at construction and only reported back by isExportFileStream.
	  super(recordSourceId, buffer);
	  m_bExportData = bExportData;
    }


// Implementation of the ExportSource Interface

/**
 * Specifies whether the source for export is a data stream or a
 * control stream.
 * @return true if the source file is a data stream of data records,
 * false if the source file is a controls stream, as given to the
 * constructor.
 */
    public  boolean isExportFileStream() {	return m_bExportData;  }

}
