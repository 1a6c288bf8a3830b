package com.valvovel.img.ReportViewer;

import com.valvovel.img.ReportViewer.http.HttpReportRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * A source of report data, read either from local files or from a server.
 * Each new instance draws a new random <code>seed</code>, shared by all
 * instances, and keeps its value.
 */
public abstract class ReportSource {
  /** @undocumented Shared reference to the containing viewer component. */
  protected ReportViewer viewer;
  /** @undocumented Random seed, shared by all instances. */
  protected static transient short seed;
  /** @undocumented Seed value taken when this instance was created. */
  protected transient short instanceSeed;

  /**
   * The path of the report from which this <code>ReportSource</code> fetches
   * data. It can be the name of a file on the local filesystem or a URL.
   */
  protected String path = "";
  /**
   * The name by which users can reference the report.
   */
  protected String name = "";

  /** @undocumented Last request received by this object. */
  protected PageRequest request;

  public final static int TYPE_CHAR = 0;
  public final static int TYPE_INT = 1;
  public final static int TYPE_LONG = 2;
  public final static int TYPE_BYTE = 3;
  public final static int TYPE_CASE = 4;

  /**
   * @undocumented Standard extension for a report.
   */
  public final static String RPT_EXT = ".rpt";

  /** Extension for a Microsoft Word file. */
  public final static String DOC_EXT = ".doc";

  /** Extension for a Microsoft Excel file. */
  public final static String XLS_EXT = ".xls";

  /** Extension for a Rich Text file. */
  public final static String RTF_EXT = ".rtf";

  /** Extension for a Adobe PDF file. */
  public final static String PDF_EXT = ".pdf";

  /** @undocumented Create a ReportSource for each path. */
  public static ReportSource[] createAll(ReportViewer vwr, String[] paths,
      String[] dataSourceUrls, String[] dataSourceTokens,
      String[] dataSourceUserNames, String[] dataSourcePasswords,
      boolean forceSync) {
    // A null path array gives null, not an empty array.
    if (paths == null) {
      return null;
    }

    ReportSource[] sources = new ReportSource[paths.length];

    // Each optional array, when not null, must be at least as long as paths; a null array gives
    // null for every entry.
    for (int i = 0; i < paths.length; i++) {
      String dataSourceUrl = null;
      if (dataSourceUrls != null) {
        dataSourceUrl = dataSourceUrls[i];
      }
      String dataSourceToken = null;
      if (dataSourceTokens != null) {
        dataSourceToken = dataSourceTokens[i];
      }
      String dataSourceUserName = null;
      if (dataSourceUserNames != null) {
        dataSourceUserName = dataSourceUserNames[i];
      }
      String dataSourcePassword = null;
      if (dataSourcePasswords != null) {
        dataSourcePassword = dataSourcePasswords[i];
      }
      // Entries can be null, since create returns null for a null or unusable path.
      sources[i] = create(vwr, paths[i], dataSourceUrl, dataSourceToken,
          dataSourceUserName, dataSourcePassword, forceSync);
    }
    return sources;
  }

  /** @undocumented Create a ReportSource. */
  public static ReportSource create(ReportViewer vwr, String filepath,
      String dataSourceUrl, String dataSourceToken, String dataSourceUserName,
      String dataSourcePassword, boolean forceSync) {
    if (filepath == null) {
      return null;
    }

    boolean isPersistent = vwr.getSession() != null;
    boolean connectedToServer = false;
    try {
      // Any protocol starting with "http" counts, so https does too; a plain file path throws
      // MalformedURLException and stays local.
      connectedToServer = new URL(filepath).getProtocol().startsWith("http");
    } catch (MalformedURLException e) {
      // not a URL, so not an http connection
    }

    // A non-empty password, a persistent viewer with a session, or an http path each select the
    // server request.
    if ((dataSourcePassword != null && dataSourcePassword.length() > 0)
        || (vwr.isPersistent() && isPersistent) || connectedToServer) {
      return new HttpReportRequest(vwr, filepath, dataSourceUrl,
          dataSourceToken, dataSourceUserName, dataSourcePassword, forceSync);
    } else {
      // An empty path is rejected only here; on the server branch it is passed on.
      if (filepath.length() == 0) { // cannot be empty so return null
        return null;
      }
      return new FileReportSource(vwr, filepath, dataSourceUrl);
    }

  }

  /**
   * @undocumented Get the shared seed.
   */
  public static short getSeed() {
    return seed;
  }

  /**
   * @undocumented Generate a new random seed.
   */
  public static void reseed() {
    // The seed falls in 0 to 999.
    seed = (short) Math.floor(Math.random() * 1000);
  }

  protected ReportSource(ReportViewer vwr, String filepath, String dataSourceUrl) {
    viewer = vwr;
    // Every new instance replaces the shared seed; instanceSeed keeps this instance's value while
    // getSeed returns the latest.
    reseed();
    instanceSeed = seed;

    // A null path leaves path as the empty string.
    if (filepath != null) {
      setPath(filepath);
    }
    if (dataSourceUrl != null) {
      setName(dataSourceUrl);
    }
  }

  public void onReset() {
  }

  /** @undocumented Get the path. */
  public String getPath() {
    return path;
  }

  /**
   * Sets the path to the report from which this <code>ReportSource</code>
   * fetches data. It can be the name of a file on the local filesystem or a
   * URL.
   * 
   * @param path
   *          Filesystem path or URL of a report.
   */
  public void setPath(String path) {
    // getPath returns this encoded form, not the string given.
    this.path = UrlCodec.encodeSpaces(path);
  }

  /**
   * @undocumented Get the name.
   */
  public String getName2() {
    return name;
  }

  /**
   * @undocumented Set the name.
   */
  public void setName(String name) {
    this.name = name;
  }

  public abstract String getCacheKey();

  public abstract boolean canOpen(String url);

  public abstract String getUrlString();

  public boolean isCacheable() {
    return true;
  }

  public abstract String getDataSourceId();

  /**
   * @param extension
   *          a file extension for a type of export.
   */
  public abstract boolean canSave(String extension);

  public boolean isRetryable(boolean blankFirst) {
    return false;
  }

  public boolean canExportAll() {
    return true;
  }

  /**
   * @undocumented Get the stream that serves the given request.
   */
  public abstract ContentSource openStream(PageRequest pr);

  public boolean isDirect() {
    return true;
  }

  public boolean isBuffered() {
    return true;
  }

  public boolean supportsRange() {
    return true;
  }

  public boolean supportsSearch() {
    return true;
  }

  public boolean isReadable() {
    return true;
  }

  public boolean supportsStreaming() {
    return true;
  }

  public boolean supportsSubreports() {
    return true;
  }

  public boolean supportsParameters() {
    return true;
  }

  /**
   * Adds the export format names, leaving out Word and PDF for the "ja"
   * locale.
   */
  public void addFileFilters(ExportOptions options, Vector files) {
    files.addElement(options.rptFormat);
    // Both lists and adjustFormat rely on the same order: rpt, doc, xls, rtf, pdf, with doc and
    // pdf left out for "ja".
    if (!options.getLocale().equals("ja")) {
      files.addElement(options.textField86);
    }
    files.addElement(options.excelFormat);
    files.addElement(options.rtfFormat);
    if (!options.getLocale().equals("ja")) {
      files.addElement(options.pdfFormat);
    }
  }

  /**
   * Adds export file extensions to the filetype list.
   */
  public void addExportExtensions(ExportOptions options, Vector extensions) {
    // Keep this order in step with addFileFilters.
    extensions.addElement(RPT_EXT);
    if (!options.getLocale().equals("ja")) {
      extensions.addElement(DOC_EXT);
    }
    extensions.addElement(XLS_EXT);
    extensions.addElement(RTF_EXT);
    if (!options.getLocale().equals("ja")) {
      extensions.addElement(PDF_EXT);
    }
  }

  /**
   * Maps an index in the "ja" format list, which lacks Word and PDF, to the
   * index in the full format list.
   * 
   * @undocumented
   */
  public int adjustFormat(ExportOptions options, int format) {
    // With "ja" the list is rpt 0, xls 1, rtf 2; index 1 becomes 2 and index 2 becomes 3, matching
    // the full list, while 0 stays 0.
    if (options.getLocale().equals("ja")) {
      if (format >= 1) {
        format++;
      }
      if (format >= 4) {
        format++;
      }
    }
    return format;
  }

  public abstract ByteStreamSource buildResult(PageRequest pr);
}
