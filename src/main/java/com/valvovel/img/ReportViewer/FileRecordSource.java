/*
 * Opens a report data file as a buffered input stream. openInputStream returns null, after
 * printing the reason to standard error, when the file is missing, is not a regular file or cannot
 * be read, so callers must check for null; dispose has nothing to release.
 */
package com.valvovel.img.ReportViewer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileRecordSource implements RecordSource
{
	private File tslvFile;

	public FileRecordSource(File tslvFile)
	{
		this.tslvFile = tslvFile;
		System.err.println("File name = " + tslvFile.getName());
	}

	public String getStreamName()
	{
		return( tslvFile.getName() );
	}

	public InputStream openInputStream() throws IOException
	{
		if ( !tslvFile.exists() ) {
			System.err.println("\"" + getStreamName() + "\" does not exist.");
			return( null );
		}
		if ( !tslvFile.isFile() ) {
			System.err.println("\"" + getStreamName() + "\" is not a file.");
			return( null );
		}
		if ( !tslvFile.canRead() ) {
			System.err.println("\"" + getStreamName() + "\" is not readable.");
			return( null );
		}
		return( new BufferedInputStream( new FileInputStream(tslvFile) ) );
	}

	public void dispose() {}
}
