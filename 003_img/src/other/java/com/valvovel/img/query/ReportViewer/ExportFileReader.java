/*
 * Runs on a reader thread and copies the raw bytes of an export source into the file named by the
 * ExportFile consumer. run calls readBytes, logs any failure and then hands consumer2 a null
 * record. readBytes opens the source, wraps it in a buffer and passes it to the copying overload,
 * then closes the stream and disposes the record source. The copying overload first requests file
 * read and write permission through one of two vendor security APIs, chosen by the java.vendor
 * property, and reports success as a boolean.
 */
package com.valvovel.img.query.ReportViewer;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import netscape.security.PrivilegeManager;

public class ExportFileReader extends TSLVReader {
    /**
     * Same object as the record source given to super, kept with its ExportSource type so
     * isExportFileStream can be called on it.
     */
    protected ExportSource exportSource;
    /**
     * Largest chunk read per pass, 16 * 1024 = 16,384 bytes.
     */
    private static final int BUFFERSIZE = 16 * 1024;

    public ExportFileReader(ExportSource recordSource,
			    RecordConsumer consumer,
			    RecordConsumer otherConsumer,
			    ViewerStrings viewerStrings) {
	super(recordSource, consumer, otherConsumer, viewerStrings);
	this.exportSource = recordSource;
    }

    public void run() {
	thread.setName("Export Bytes Reader");

	Throwable exc = null;
	// ThreadDeath is rethrown so the thread can stop, which skips the null record below; any other
	// Exception or Error is only logged, so consumer2 still gets its null record.
	try { readBytes(); }
	catch (ThreadDeath death) { throw death; }
	catch (Exception e) { exc = e; }
	catch (Error e) { exc = e; }

	if (exc != null) {
	    System.err.println("Couldn't read TSLV records: " + exc);
	    exc.printStackTrace();
	}

	consumer2.putNextRecord(null);
    }

    private void readBytes() {

    // This guard is what makes the ExportFile cast in the copying overload valid; when it fails
    // nothing is opened, copied or disposed.
    if (exportSource == null || !(consumer instanceof ExportFile))
	return;

    try {
	InputStream	inputStream = exportSource.openInputStream();

	// A source may return null instead of throwing; FileRecordSource does so for a missing,
	// non-regular or unreadable file.
	if (inputStream == null)
	    return;

	if (!exportSource.isExportFileStream())
		    super.run(); // do what a regular TSLVReader would do

	try {
	    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

	    if( readBytes( bufferedInputStream ) == false )
		System.err.println( "Bad Byte Stream.");
	    try {
		bufferedInputStream.close();
	    } catch (IOException closeException) {
		closeException.printStackTrace();
	    }
	} finally {
	    try {
		inputStream.close();
	    } catch (IOException closeException) {
		closeException.printStackTrace();
	    }
	    recordSource.dispose();
	}
    } catch (IOException openException) {
            openException.printStackTrace();
    }
    }

    private boolean readBytes(BufferedInputStream bufferedInputStream  ) {

    // If a permission request throws, the method returns false before any output file is created.
    if (System.getProperty("java.vendor").equals("Netscape Communications Corporation")) {
	    try {
		PrivilegeManager.enablePrivilege( "UniversalFileRead");
		PrivilegeManager.enablePrivilege( "UniversalFileWrite");
	    }
	    catch (ThreadDeath death) { throw death; }
	    catch (Exception e) { return false; }
	    catch (Error e) { return false; }
	}
	if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {
	    try {
		PolicyEngine.assertPermission(PermissionID.FILEIO);
		PolicyEngine.assertPermission(PermissionID.USERFILEIO);
	    }
	    catch (ThreadDeath death) { throw death; }
	    catch (Exception e) { return false; }
	    catch (Error e) { return false; }
	}
    FileOutputStream file = null;
    boolean	     status;

    byte[] BytArray ;
    byte[] Out_BytArray ;

    // Each read asks for up to 16,384 bytes; for example, a 40,000-byte stream read in full chunks
    // is written as 16,384 + 16,384 + 7,232 bytes.
    int amount = BUFFERSIZE ;
    int numRead=0;

    try {
        file = new FileOutputStream(((ExportFile) consumer).getFile());
       while ( true )
       {
           BytArray = new byte[amount];
           // read returns -1 only at end of stream, which is the only way the loop ends with
           // status true.
           if ((numRead = bufferedInputStream.read(BytArray, 0, amount)) == -1 )
           {
                status = true;
                break;
            }
           Out_BytArray=BytArray ;
           file.write(Out_BytArray ,0, numRead);
       }
    }
    catch (IOException exceptionF) {
	System.err.println("ExportFileReader::IO Exception");
	exceptionF.printStackTrace( );
	// Any read or write failure stops the copy and reports false; bytes already written stay in
	// the file.
	status = false;
    }
    finally {

	try {
	    if (file != null)
		file.close();
	}
	catch (IOException closeException) {
	    System.err.println("ExportFileReader::Could not close FileOutputStream");
	    closeException.printStackTrace();
	}
    }

    return(status);
}

}
