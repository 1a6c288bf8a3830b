package com.valvovel.img.ReportViewer;

import java.io.File;

/**
 * Names the export destination. It takes the server's messages that come before the exported
 * bytes; the bytes are copied into this file as they stand.
 */
public class ExportFile extends ServerMessage {
    protected File destinationFile;

    public ExportFile(ReportViewer applet, JobObserver jobObserver, File destinationFile) {
	super(applet, jobObserver);
	this.destinationFile = destinationFile;
    }

    public File getFile() {
	return destinationFile;
    }
}
