/*
 * A command holding an export format index and destination file, which perform passes to the
 * performer's performExportView; the one-argument constructor leaves the format at -1 and the file
 * null.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.File;

class ExportViewCommand extends AbstractCommand {
    private int exportFormat = -1;
    private File destinationFile;

    public ExportViewCommand(CommandPerformer performer)
    { super(performer); }

    public ExportViewCommand(CommandPerformer performer, int format,
			     File destFile)
    { super(performer);
	exportFormat = format; destinationFile = destFile; }

    public void perform()
    { performer.performExportView(exportFormat, destinationFile); }
}
