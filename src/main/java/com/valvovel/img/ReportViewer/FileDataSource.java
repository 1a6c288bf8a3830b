/*
 * Opens a file from disk as a buffered input stream for the viewer, checking that it exists, is a
 * file and is readable first, and logging each failure to standard error.
 */
package com.valvovel.img.ReportViewer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDataSource implements ContentSource {
    private File file;

    public FileDataSource(File file) {
        this.file = file;
        System.err.println("File name = " + this.file.getName());
    }

    public String getName() {
        return this.file.getName();
    }

    /**
     * Returns null instead of throwing for a missing, non-regular or unreadable file, so callers
     * must check for null.
     */
    public InputStream openStream() throws IOException {
        if (!this.file.exists()) {
            System.err.println("\"" + this.getName() + "\" does not exist.");
            return null;
        } else if (!this.file.isFile()) {
            System.err.println("\"" + this.getName() + "\" is not a file.");
            return null;
        } else if (!this.file.canRead()) {
            System.err.println("\"" + this.getName() + "\" is not readable.");
            return null;
        } else {
            return new BufferedInputStream(new FileInputStream(this.file));
        }
    }

    /**
     * Does nothing, so returned streams are not closed here.
     */
    public void close() {
    }
}
