/*
 * Reads TSLV records from a record source on a background thread and hands each one to a consumer.
 * The constructor registers itself as the consumer's producer and starts the thread one step below
 * normal priority. The run method opens the source's stream, wraps it in a TSLVInputStream and
 * passes every record read to putNextRecord. Open failures become a connection-failed viewer error
 * on the consumer, read failures are printed to standard error, and afterwards a null record tells
 * the consumer the stream has ended.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class TSLVReader implements Runnable
{
  public TSLVReader (RecordSource recordSource, RecordConsumer consumer,
                     ViewerStrings viewerStrings)
  {
    this.recordSource  = recordSource;
    this.viewerStrings = viewerStrings;

    this.consumer = consumer;
    // The producer link is made before the thread starts, so it is in place before the first
    // record can arrive.
    consumer.setProducer(this);

    thread = new Thread(this);
    thread.setPriority(Thread.NORM_PRIORITY-1);
    thread.start();
  }

  public void run ()
  {
    thread.setName("Record Reader");

    // Errors and exceptions other than ThreadDeath are printed and swallowed, so the null
    // terminator below still reaches the consumer.
    Throwable throwable = null;
    try
    {
      readStream();
    }
    catch (ThreadDeath death)
    {
      // No stack trace for this one.
      throw death;
    }
    catch (Error error)
    {
      throwable = error;
    }
    catch (Exception exception)
    {
      throwable = exception;
    }

    if (throwable != null)
    {
      System.err.println("Couldn't read TSLV records: " + throwable);
      throwable.printStackTrace();
    }

    // Terminate the consumer.
    consumer.putNextRecord(null);
  }

  private void readStream ()
  {
    // With no source nothing is read; the consumer gets a connection-failed error and then, from
    // run, the null terminator.
    if (recordSource == null)
    {
      consumer.setViewerError(
        new ViewerError(viewerStrings.errorConnFailed));
      return;
    }

    try
    {
      InputStream inputStream = recordSource.openInputStream();
      // A null stream ends reading with no viewer error; the source is not disposed on this path
      // because the try that disposes it has not begun.
      if (inputStream == null)
        return;

      try
      {
        TSLVInputStream inStream = new TSLVInputStream(inputStream);
        // False means an IOException stopped reading part way; the records already delivered stay
        // with the consumer.
        boolean success = readRecords(inStream);
  
        if (!success)
        {
          System.err.println("Bad TSLV stream.");
        }
        try
        {
          inStream.close();
        }
        catch (IOException ioException)
        {
          System.err.println("TSLV input stream could not be closed: " +
                             ioException);
          ioException.printStackTrace();
        }
      }
      finally
      {
        // Runs even if a consumer call throws, so the raw stream is closed and the source disposed
        // before the outer catch reports a connection failure.
        try
        {
          inputStream.close();
        }
        catch (IOException ioException)
        {
          System.err.println("\"" + recordSource.getStreamName() +
                             "\" could not be closed: " + ioException);
          ioException.printStackTrace();
        }
        recordSource.dispose();
      }
    }
    catch (IOException ioException)
    {
      System.err.println("Reader::\"" + recordSource.getStreamName() +
                         "\" could not be opened.");
      consumer.setViewerError(new ViewerError(viewerStrings.errorConnFailed));
    }
    catch (java.lang.SecurityException e)
    {
      System.err.println("Reader::\"" + recordSource.getStreamName() +
                         "\" security exception caught.");
      consumer.setViewerError(new ViewerError(viewerStrings.errorConnFailed));
    }
    catch (Exception e)
    {
      System.err.println("Reader::\"" + recordSource.getStreamName() +
                         "\" Exception caught.");
      consumer.setViewerError(new ViewerError(viewerStrings.errorConnFailed));
    }
  }

  /**
   * Returns true when the stream signals its end normally and false on an IOException.
   */
  private boolean readRecords (TSLVInputStream inStream)
  {
    boolean success;

    try
    {
      boolean more = true;
      while (more)
      {
        // A new record object each pass, because the consumer receives the reference itself and
        // reusing one object would overwrite records it already holds.
        TSLVRecord tslvRecord = new TSLVRecord();
        if (!inStream.readTSLVRecord(tslvRecord))
          more = false;
        else
          consumer.putNextRecord(tslvRecord);
      }
      success = true;
    }
    catch (IOException ioException)
    {
      System.err.println("Couldn't read TSLV record: " + ioException);
      ioException.printStackTrace();
      success = false;
    }

    return success;
  }

  // Data members
  protected RecordSource recordSource;
  protected Thread thread;
  protected RecordConsumer consumer;
  protected ViewerStrings viewerStrings;

  private Vector tslvRecords = new Vector();
}
