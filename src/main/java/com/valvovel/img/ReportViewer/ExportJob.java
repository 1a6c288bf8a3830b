package com.valvovel.img.ReportViewer;

import java.io.File;

// A request job that carries a target file.
public class ExportJob extends RequestJob {
  
  // job-specific parameters
  protected File file;
  
  // constructor
  
  public ExportJob(ReportViewer viewer, ViewerContext state, File file) {
    super(viewer, state);
    this.file = file;
  }
  
  // interface - job parameters
  
  public File getFile() {
    return file;
  }
  
  // interface - record stream access
  
  public boolean acceptsRecord(XorDataReader data) {
    // This job claims no record.
    return false;
  }
  
  protected boolean processRecord(XorDataReader data) {
    // The base class sees each record first. Every record, null included, is then reported as
    // handled.
    if (super.processRecord(data)) return true;
    if (data == null) return true;
    return true;
  }
  
}
