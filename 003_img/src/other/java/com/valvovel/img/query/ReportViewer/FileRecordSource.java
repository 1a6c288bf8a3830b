/*
 * A record source backed by one local file. openInputStream checks in turn that the file exists,
 * is a regular file and is readable, logs the first failed check and returns null, otherwise
 * opening a buffered stream; callers must treat null as no data. dispose has nothing to release.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileRecordSource implements RecordSource {
    private File tslvFile;

    public FileRecordSource(File tslvFile) {
	this.tslvFile = tslvFile;
	System.err.println("File name = "+this.tslvFile.getName());
    }

    public String getStreamName() {
	return tslvFile.getName();
    }

    public InputStream openInputStream() throws IOException {
	if (!tslvFile.exists()) {
	    System.err.println("\"" + getStreamName() + "\" does not exist.");
	    return null;
	} else if (!tslvFile.isFile()) {
	    System.err.println("\"" + getStreamName() + "\" is not a file.");
	    return null;
	} else if (!tslvFile.canRead()) {
	    System.err.println("\"" + getStreamName() + "\" is not readable.");
	    return null;
	}

	return new BufferedInputStream(new FileInputStream(tslvFile));
    }

    public void dispose() {
    }
}
