/*
 * Reads a record stream on its own thread, which the constructor starts at below-normal priority,
 * and queues each record to the handler. The run opens the source and reports an open failure or a
 * null stream through handleStatus with a message from the options. Otherwise it parses records
 * until the reader or the handler stops, closes the stream and the source, and at the end queues
 * null as a marker.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

// A dedicated thread to read records from a TSLV stream and hand them to a
// record handler.
public class WorkTask implements Runnable {

  // Connection to threaded inputs and protocol handler.
  protected ContentSource source;
  protected ExportOptions reportOptions;
  protected ViewEvent handler;
  protected Thread thread;
  private Vector records = new Vector();
  
  public WorkTask(ContentSource source, ViewEvent handler, ExportOptions reportOptions) {
    this("Record Reader", source, handler, reportOptions);
  }
  
  public WorkTask(String name, ContentSource source, ViewEvent handler, ExportOptions reportOptions) {
    this.source = source;
    this.reportOptions = reportOptions;
    this.handler = handler;
    // Links the handler back to this task before the thread starts; handler must be non-null.
    this.handler.setUserData(this);
    this.thread = new Thread(this, name);
    this.thread.setPriority(Thread.NORM_PRIORITY - 1);
    this.thread.start();
  }
  
  // Source data reader
  
  public void run() {
    Throwable error = null;
    
    try {
      readRecords();
    } catch (ThreadDeath death) {
      // ThreadDeath is rethrown so a stopped thread ends at once, skipping the end marker.
      throw death;
    } catch (Exception | Error e) {
      error = e;
    }
    
    if (error != null) {
      System.err.println("Couldn't read TSLV records: " + error);
      error.printStackTrace();
    }
    
    // Pass a null record to the handler once reading is over.
    handler.queueRecord(null);
  }
  
  private void readRecords() {
      
    // Handle cases of a null or missing stream.
    if (source == null) {
      handler.handleStatus(new NamedString(reportOptions.connectFailed));
      return;
    }
    
    // Read the report content from the stream as a sequence of object records.
    InputStream report = null;
    
    try {
      report = source.openStream();
      if (report == null) {
        handler.handleStatus(new NamedString(reportOptions.noServerResponse));
      } else {
        readStream(report);
      }
    } catch (IOException e) {
      handler.handleStatus(new NamedString(reportOptions.connectFailed));
    } catch (SecurityException e2) {
      handler.handleStatus(new NamedString(reportOptions.connectFailed));
    } catch (Exception e) {
      handler.handleStatus(new NamedString(reportOptions.connectFailed));
    } finally {
      try {
        if (report != null) report.close();
      } catch (IOException e) {
        System.err.println("\"" + source.getName() + "\" could not be closed: " + e);
        e.printStackTrace();
      }
      
      source.close();
    }
  }
  
  protected void readStream(InputStream report) {
    RecordReader reader = new RecordReader(report);
    if (!parseRecords(reader)) System.err.println("Bad TSLV stream.");
    
    try {
      reader.close();
    } catch (IOException e) {
      System.err.println("TSLV input stream could not be closed: " + e);
      e.printStackTrace();
    }
  }
  
  private boolean parseRecords(RecordReader reader) {
    
    try {
    
      while (true) {
        // A new reader for each record, so every queued record is a separate object.
        XorDataReader data = new XorDataReader();
        if (!reader.readRecord(data)) break;
        // A false from the handler ends reading normally and still counts as success.
        if (!handler.queueRecord(data)) break;
      }
      
      return true;
    } catch (IOException e) {
      System.err.println("Couldn't read TSLV record: " + e);
      e.printStackTrace();
      return false;
    }
    
  }
}
