/*
 * A record source that also reports whether its stream is an export-file stream.
 */
package com.valvovel.img.ReportViewer;

public interface ExportSource extends RecordSource
{
    boolean isExportFileStream();
}
