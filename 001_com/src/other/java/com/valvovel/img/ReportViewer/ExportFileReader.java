/*
 * Copies the raw bytes of an ExportSource into the file of an ExportFile consumer, on the thread
 * that TSLVReader starts. run resolves the source from recordSource and calls readBytes(). When
 * the source is not an export file stream, readBytes() first lets TSLVReader's own run pull
 * records, then streams the bytes to the file in 16 KiB chunks. It closes both streams and
 * disposes the source, and run finally passes null to the consumer to mark the end of data, even
 * after a failure.
 */
package com.valvovel.img.ReportViewer;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExportFileReader
extends TSLVReader
{
    protected ExportSource exportSource;
    /**
     * Chunk size for each read and write: 16 * 1024 = 16384 bytes.
     */
    private static final int BUFFERSIZE=16*1024;
    /**
     * Creates a ExportFileReader for reading from an InputStream using a separate buffering reader
     */
    public ExportFileReader(ExportSource exportSource, RecordConsumer consumer, ViewerStrings vsstrings)
    {
        super(exportSource, consumer, vsstrings);
        this.exportSource = exportSource;
    }

    /**
     * Copies the export bytes into the ExportFile, then tells it that reading is done.
     */

    public void run()
    {
        thread.setName("Export Bytes Reader");
        // The thread starts inside TSLVReader's constructor, before this class's constructor has
        // stored the source; recordSource is set before the start.
        exportSource = (ExportSource) recordSource;

        // Holds any Exception or Error from the copy, so it is reported once and the end-of-data
        // signal below is still sent.
        Throwable ex = null;
        try
        {
            readBytes();
        }
        catch (ThreadDeath e)
        {
            // ThreadDeath is rethrown so the thread can stop, so putNextRecord(null) is not
            // reached in that case.
            throw e;
        }
        catch(Exception e)
        {
            ex = e;
        }
        catch(Error err)
        {
            ex = err;
        }
        if (ex != null)
        {
            System.err.println("Couldn't read TSLV records: "+ex);
            ex.printStackTrace();
        } 

        // Tell ExportFile that we're done

        consumer.putNextRecord(null); 
    }
    
    /**
     * Copies destination ExportFile\'s bytes from source InputStream
     */
    private void readBytes()
    {
        // With no source, or a consumer that is not an ExportFile, nothing is copied, but run
        // still signals the end of data.
        if( (exportSource != null) && (consumer instanceof ExportFile))
        {
            try 
            {
                InputStream byteSource = exportSource.openInputStream();
                // With no stream there is nothing to copy; this returns before the try block whose
                // finally disposes recordSource.
                if (byteSource == null)
                    return;
                // Read the records first unless the source is an export file stream
                if(!exportSource.isExportFileStream())
                    super.run(); // Pull records from linear record-oriented source
                try 
                {
                    // buffering source stream for maximal speed
                    BufferedInputStream byteSourceBuffered = new BufferedInputStream(byteSource);

                    // A false result covers a refused Netscape or Microsoft privilege and any
                    // IOException while opening or writing the file.
                    if(!readBytes(byteSourceBuffered))
                        System.err.println("Bad Byte Stream.");
                    try 
                    {
                        // Closes the buffering wrapper; byteSource is closed again in the finally
                        // block below whether or not this succeeds.
                        byteSourceBuffered.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace(); 
                    }
                }
                finally 
                {
                    try 
                    {
                        byteSource.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace(); 
                    }
                    // Runs after the stream closes, so the source is disposed even when the copy
                    // failed.
                    recordSource.dispose();
                } 
            } 
            catch (IOException e) 
            {
                    // Reached mainly when openInputStream fails; nothing has been opened yet, so
                    // there is nothing to close.
                    e.printStackTrace(); 
            }
        }
    }
    
    /**
     * Transfers bytes from the InputStream to the ExportFile\'s file.
     */
    private boolean readBytes(BufferedInputStream in) 
    {
        // Each privilege request must succeed before the output file is opened; any failure
        // returns false with no file touched.
        if (System.getProperty("java.vendor").equals("Netscape Communications Corporation") )
        {
            try 
            {
                netscape.security.PrivilegeManager.enablePrivilege("UniversalFileRead");
                netscape.security.PrivilegeManager.enablePrivilege("UniversalFileWrite");
            }
            catch (ThreadDeath e)
            {
                throw e;
            }
            catch (Exception e)
            {
                return false;
            }
            catch (Error er)
            {
                return false;
            }
        }
        if (System.getProperty("java.vendor").equals("Microsoft Corp.") )
        {
            try 
            {
                com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.FILEIO);
                com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.USERFILEIO);
            }
            catch (ThreadDeath e)
            {
                throw e;
            }
            catch (Exception e)
            {
                return false;
            }
            catch (Error er)
            {
                return false;
            }
        }
        FileOutputStream out = null;
        try  
        {
            // FileOutputStream truncates or creates the ExportFile's file, so earlier contents are
            // replaced.
            out = new FileOutputStream(((ExportFile) consumer).getFile());
            try 
            {
                byte[] buffer = new byte[BUFFERSIZE];
                int count;
                // read may return fewer bytes than requested; for a 40000-byte stream it could
                // return 16384, 16384 and 7232, then -1, and only count bytes are written each
                // time.
                while ((count = in.read(buffer, 0, BUFFERSIZE)) != -1)
                    out.write(buffer, 0, count);
                return true;
            }
            catch (IOException e)
            {
                System.err.println("ExportFileReader::IO Exception");
                e.printStackTrace();
                return false;
            }
        }
        catch (IOException e)
        {
            System.err.println("ExportFileReader::IO Exception");
            e.printStackTrace();
            return false;
        }
        finally 
        {
            try 
            {
                // out stays null when the FileOutputStream constructor threw, so there is nothing
                // to close.
                if (out != null) out.close();
            }
            catch (IOException ex)
            {
                System.err.println("ExportFileReader::Could not close FileOutputStream");
                ex.printStackTrace();
            }
        } 
    }
}
