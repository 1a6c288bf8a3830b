/*
 * Copies an export source into a file on a worker thread. run calls readStream, which opens the
 * source stream and wraps it in a BufferedInputStream unless the source reports it is already
 * buffered. It then hands the stream to writeToFile, which copies it into the file named by the
 * ExportJob handler. Nothing is written unless the handler is an ExportJob. Failures are printed
 * to standard error rather than thrown, and run ends by calling handler.finish(null).
 */
package com.valvovel.img.ReportViewer;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Copies the bytes of an export source into the export job's file
 * on a worker thread.
 */
public class ExportTask extends WorkTask {

	/**
	 * The source of the content to save to a file.
	 */
	protected ByteStreamSource source2;
    /**
     * Each write takes at most this many bytes, so a 40000-byte stream needs at least three
     * writes, for example 16384, 16384 and 7232.
     */
    private static final int BUFFER_SIZE = 16384;

    /**
	 * Creates an <tt>ExportTask</tt> object that reads from the
	 * <tt>ByteStreamSource</tt> provided as an argument.
	 */
	public ExportTask(ByteStreamSource source2, ViewEvent message,
        ExportOptions listener) {
            super("Export Bytes Reader", source2, message, listener);
            this.source2 = source2;
    }

	/**
	 * Copies the content to the file, reports any failure and then
	 * notifies the handler.
	 */
	public void run() {
		// Both Exception and Error end up here so that they are reported the same way. ThreadDeath
		// is rethrown first, because it is an Error and would otherwise be swallowed, which keeps
		// a thread stop working.
		Throwable failure = null;
        try {
            readStream();
        }
		catch (ThreadDeath deathT) {
			throw deathT; }
		catch (Exception e1) {
			failure = e1; }
		catch (Error e) {
			failure = e; }
		if(failure != null) {
			System.err.println("Couldn't read TSLV records: " + failure);
			failure.printStackTrace(); }
		// Reached after success and after a reported failure alike, so the handler learns that the
		// task ended either way.
		handler.finish(null);
	}

    /** Opens the source stream and writes it to the export file.
     */
    private void readStream() {
        if(null == source2) {
			return; }
        // writeToFile casts the handler to ExportJob to get the target file, so any other handler
        // leaves nothing to write to.
        if(! (handler instanceof ExportJob)) {
			return; }
		try {
			InputStream strm = source2.openStream();
			if(strm == null) {
				return; }
			try {
				// The cast depends on openStream returning a BufferedInputStream whenever
				// isBuffered is true.
				if(source2.isBuffered()) {
                    writeToFile((BufferedInputStream) strm);
				}
				else {
					BufferedInputStream binp = new BufferedInputStream(strm);
					if(!writeToFile(binp))
					{
						System.err.println("Bad Byte Stream.");
					}
					try {
						binp.close(); }
					catch (IOException ioe) { ioe.printStackTrace(); }
                }
			}
			finally {
				// Runs even if copying throws, so both the raw stream and the source get closed.
				try {
					strm.close(); }
				catch (IOException ioe) { ioe.printStackTrace(); }
				source2.close();
			} }
		catch (IOException e) { e.printStackTrace(); }
	}

    /**
    * This method is used to write a byte stream 
    * to a file.
    */
    private boolean writeToFile(BufferedInputStream binp)
	{
		FileOutputStream fop = null;
		try
		{
	    	// On the two matching vendor strings, file read and write privileges are requested
	    	// through vendor security classes found by reflection. Any failure there returns false
	    	// before the output file is opened.
	    	if((System.getProperty("java.vendor")).equals("Netscape Communications Corporation")) 
	    	{
	    	    try
				{
	    			Class c = Class.forName("netscape.security.PrivilegeManager");
	    	   		// The String class is loaded on first use and then reused from stringClass.
	    	   		Method m = c.getMethod("enablePrivilege", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
	    	    	m.invoke(null, new Object[] {"UniversalFileRead"});
	    	   	 	m.invoke(null, new Object[] {"UniversalFileWrite"});
	    		}
	    		catch (ThreadDeath deathT) {throw deathT;}
	    		catch (Exception e) {return false;}
	        	catch (Error e) {return false;}
	    	}
	    	else if((System.getProperty("java.vendor")).equals("Microsoft Corp.")) 
	    	{	
	        	try
				{
	    			Class pid = Class.forName("com.ms.security.PermissionID");
	    	    	Field f1 = pid.getField("FILEIO");
	    	    	Field f2 = pid.getField("USERFILEIO");
	    	    	Class c = Class.forName("com.ms.security.PolicyEngine");
	    	    	Method m = c.getMethod("assertPermission", new Class[] {pid});
	    	    	m.invoke(null, new Object[] {f1.get(null)});
	    	    	m.invoke(null, new Object[] {f2.get(null)});
	    	    }
	    	    catch (ThreadDeath deathT) {throw deathT;}
	    		catch (Exception e) {return false;}
	        	catch (Error e) {return false;}
	    	}
			byte[] buff;
			int n;
		
			// FileOutputStream creates the file or truncates an existing one before copying
			// starts.
			fop = new FileOutputStream(((ExportJob) handler).getFile());
			// The loop stops when read returns -1 at end of stream, and each pass writes only the
			// n bytes actually read.
			while((n = binp.read((buff = new byte[BUFFER_SIZE]), 0, BUFFER_SIZE)) != -1)
			{
				fop.write(buff, 0, n);
			}
			return true;	
		}
		catch (IOException ioe) {
			System.err.println("ExportFileReader::IO Exception");
			ioe.printStackTrace();
			return false;
		}
		finally
		{
			// The output stream is closed on both the success and the IOException path. A null
			// check covers the case where the file never opened.
			try
			{
				if(null != fop) fop.close();
			}
			catch (IOException ioe2) {
                System.err.println("ExportFileReader::Could not close FileOutputStream");
				ioe2.printStackTrace();
			}
		}
    }

	/**
	 * Cache for the String class used in the reflective method lookup; it stays null until
	 * writeToFile first needs it.
	 */
	static Class stringClass;

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the class can
	 * be loaded inside an expression without a try block.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
