package com.valvovel.img.ReportViewer;

import java.io.File;

/**
 * A report source that reads its data from local files whose names are built
 * from the report path.
 */
public class FileReportSource extends ReportSource {

  /** @undocumented */
  private File file;

  /** @undocumented Call the superclass constructor. */
  public FileReportSource(ReportViewer viewer, String filepath, String name) {
    super(viewer, filepath, name);

    // Only an all-lower or all-upper extension is removed; ".Rpt" stays in the path and in every
    // built file name.
    if (path.endsWith(".rpt") || path.endsWith(".RPT")) {
      path = path.substring(0, path.length() - 4);
    }

    // Called again so that a null name falls back to the trimmed path; for example, "/r/sales.rpt"
    // gives "sales".
    setName(name);
  }

  /** @undocumented Set the name, falling back to the file name. */
  public void setName(String name) {
    super.setName(name);
    if (this.name == null) {
      this.name = (new File(path)).getName();
    }
  }

  /** @undocumented */
  public String getCacheKey() {
    return null;
  }

  /** @undocumented */
  public boolean canOpen(String url) {
    return false;
  }

  /** @undocumented */
  public String getUrlString() {
    return null;
  }

  public boolean isRemote() {
    return false;
  }

  /** @undocumented */
  public String getDataSourceId() {
    return null;
  }

  /**
   * @param extension a file extension for a type of export.
   */
  public boolean canSave(String extension) {
    return false;
  }

  /**
   * Get the file stream for the given request.
   *
   * @param pr is the request to serve.
   * @return the data stream for the request.
   * @undocumented
   */
  public ContentSource openStream(PageRequest pr) {
    request = pr;
    // Only types 1, 2 and 5 open a file; any other type gives null.
    switch (request.getType()) {
      case 1:
        return openPageFile(request.getPath(), request.getArgument());

      case 2:
        return openTextFile(request.getPath());

      case 5:
        return getValue(request.getArgument());
    }
    return null;
  }

  public ContentSource openPageFile(int[] path, int pageArg) {
    // Each path element is followed by "-": path "/r/sales", elements {2, 3} and page 4 give
    // "/r/sales2-3-4.epf"; page 0 gives "/r/sales2-3-.epf".
    StringBuffer buf = new StringBuffer(this.path);
    if (path != null) {
      for (int i = 0; i < path.length; i++)
        buf.append(path[i]).append("-");
    }
    if (pageArg > 0)
      buf.append(pageArg);
    buf.append(".epf");
    return new FileDataSource(new File(buf.toString()));
  }

  /**
   * Open the ".etf" file for the given path.
   *
   * @param path is the path information to use as the key for a data stream.
   * @return the data stream for the request.
   * @undocumented
   */
  public ContentSource openTextFile(int[] path) {
    StringBuffer buf = new StringBuffer(this.path);
    if (path != null) {
      for (int i = 0; i < path.length; i++)
        buf.append(path[i]).append("-");
    }
    buf.append(".etf");
    return new FileDataSource(new File(buf.toString()));
  }

  public boolean isBuffered() {
    return false;
  }

  public ContentSource openRange(int[] first, int[] second) {
    return null;
  }

  public boolean supportsRange() {
    return false;
  }

  public ContentSource openSummary(int[] path) {
    return null;
  }

  public ContentSource getValue(int argument) {
    StringBuffer buf = new StringBuffer(this.path);
    // An argument of zero or less gives just the path plus ".epf".
    if (argument > 0)
      buf.append(argument);
    buf.append(".epf");
    return new FileDataSource(new File(buf.toString()));
  }

  public boolean isReadable() {
    return false;
  }

  public ContentSource openLabeled(int[] path, int limit, String search) {
    return null;
  }

  public boolean supportsStreaming() {
    return false;
  }

  public ByteStreamSource buildResult(PageRequest pr) {
    return null;
  }

  public ContentSource openFormatted(int[] path, String value, int first, int second) {
    return null;
  }

  public ContentSource openRegion(int[] path, int first, int second, int third) {
    return null;
  }

  public boolean supportsSubreports() {
    return false;
  }

  public boolean supportsParameters() {
    return false;
  }
}
