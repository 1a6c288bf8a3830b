package com.valvovel.img.ReportViewer;

import java.io.File;

/**
 * Names the export destination and accepts no records, because the exported bytes are copied into
 * this file as they stand.
 */
public class ExportFile extends RecordConsumer {
    protected File destinationFile;

    public ExportFile(File destinationFile) {
	this.destinationFile = destinationFile;
    }

    public File getFile() {
	return destinationFile;
    }

    public boolean isConsumable(TSLVRecord record) {
	return false;
    }
}
