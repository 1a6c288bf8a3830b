/*
 * Copies a byte stream from an export source straight into the file of an ExportFile consumer, on
 * the reader's thread. run calls the private readBytes, which checks the source and consumer and
 * opens the stream. It may first let the superclass's TSLV record reading run, then requests file
 * privileges on Netscape or Microsoft VMs and writes the stream in fixed-size chunks. Whatever
 * happens, run finishes by passing null to the consumer.
 */
package com.valvovel.img.ReportViewer;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ExportFileReader extends TSLVReader {

	protected ExportSource exportSource;
	
	private static final int BUFFERSIZE = 16384;
	
	public ExportFileReader(ExportSource in_exportSource, RecordConsumer in_consumer, ViewerStrings in_strings) {
		super(in_exportSource, in_consumer, in_strings);
		exportSource = in_exportSource;
	}

	public void run() {
		thread.setName("Export Bytes Reader"); 
		// The thread starts inside TSLVReader's constructor, before this class's constructor has
		// stored the source; recordSource is set before the start.
		exportSource = (ExportSource) recordSource;
		Throwable exception = null;
		try {
			readBytes();
		}
		catch (ThreadDeath e) { throw e; }
		catch (Exception | Error e) {
			exception = e;
		}
		if (exception != null) {
			System.err.println("Couldn't read TSLV records: " + exception);
			exception.printStackTrace();
		}
		consumer.putNextRecord(null);
	}

	private void readBytes() {
		
		try {
			// Returns without reading when there is no source or the consumer is not an
			// ExportFile, since the copy later casts the consumer to ExportFile; the dispose in
			// the finally below is skipped on these early returns.
			if ( (null == exportSource) ||
				(! (consumer instanceof ExportFile) ) ) {//don't bother if you can't actually write file
				return; 
			}
			InputStream inputStream = exportSource.openInputStream();
			if (inputStream == null) {
				return;
			}

			// For a source that is not itself an export file stream, the superclass's record
			// reading runs first, on this same thread, before the raw byte copy.
			if (! exportSource.isExportFileStream() ) {
				super.run(); //reads the TSLV records
			}

			try {  
				BufferedInputStream bis = new BufferedInputStream(inputStream);
   			    boolean success = readBytes(bis);
				if (! success)  System.err.println("Bad Byte Stream.");
				try { bis.close(); } catch (IOException e) { e.printStackTrace(); }
		    }
			finally {
				try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
				// The record source is disposed once the stream has been copied, even if the copy
				// threw.
				recordSource.dispose();
			}
		}
		catch (IOException e) { e.printStackTrace(); }
	}

	/**
	 * Returns false without creating the file if a privilege request fails, and returns true only
	 * when the copy reaches end of stream.
	 */
	private boolean readBytes(BufferedInputStream bis) {
		
		//Provides privileges to write to file	
		try{
			if (System.getProperty("java.vendor").equals("Netscape Communications Corporation")) {//NETSCAPE'S USAGE
				try{
					Class securityManager = Class.forName ("netscape.security.PrivilegeManager");
					Method enablePrivilege = securityManager.getMethod("enablePrivilege",
						String.class);
					enablePrivilege.invoke(null, new Object[]{ "UniversalFileRead" });
					enablePrivilege.invoke(null, new Object[]{ "UniversalFileWrite" });
				}
				catch(ThreadDeath e) { throw e; }
				catch(Exception e){
					return false;
				} catch (Error e) { return false; }
			}

			if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {//MSJAVA'S USAGE
				try {
					Class permissionIDClass = Class.forName("com.ms.security.PermissionID");
					Field permissionIDFieldFile = permissionIDClass.getField("FILEIO");
					Field permissionIDFieldUserFile = permissionIDClass.getField("USERFILEIO");
					Class policyClass = Class.forName("com.ms.security.PolicyEngine");
					Method assertPermissionMethod = policyClass.getMethod("assertPermission",  new Class[]{permissionIDClass});
					//Try to load the local file permission
					assertPermissionMethod.invoke(null, new Object[]{ permissionIDFieldFile.get(null) });
					//Try to load the user file permission
					assertPermissionMethod.invoke(null, new Object[]{ permissionIDFieldUserFile.get(null) });
				}
				catch(ThreadDeath e) { throw e; }
				catch (Exception e) {
					return false;
				} catch (Error e) { return false; }
			}

			//Writes the bytes as they are read.
			boolean success = false;
			FileOutputStream out = null;
			try {
				out = new FileOutputStream( ( (ExportFile)consumer).getFile() );				
				try {
					byte[] buffer = null;
					int nread = 0;
					while (true) {
						buffer = new byte[BUFFERSIZE];
				        nread = bis.read(buffer, 0, BUFFERSIZE);
						// Only end of stream marks success; an IOException while opening the file,
						// reading or writing leaves the result false.
						if (nread == -1) {
							success = true;	//End of stream reached.
							break;
						}
						out.write(buffer, 0, nread);
					}
				} catch (IOException e) {
					System.err.println("ExportFileReader::IO Exception");
					e.printStackTrace();
					success = false;
				}
			} catch (IOException e) {
				System.err.println("ExportFileReader::IO Exception");
				e.printStackTrace();
				success = false;
			
			} finally {
				// A failure to close the file is logged but does not change the result.
				try {
					if (null!=out) {
						out.close();
					}
				} catch (IOException e) {
					System.err.println("ExportFileReader::Could not close FileOutputStream");
					e.printStackTrace();
				}
			}
			return success;
		} finally {  }
	}
}
