package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ContentSource;
import com.valvovel.img.ReportViewer.PlatformSupport;
import com.valvovel.img.ReportViewer.ReportViewer;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Container for an HTTP report request. This class is a stream source
 * for the report content.
 */

public class ReportRequest implements ContentSource {
  /** Viewer used to view a report stream. */
  private ReportViewer viewer;

  /** URL of servlet. */
  private URL url;

  /** Base servlet URI. */
  private String baseUrl;

  /** Formatted parameter list. */
  private String parameters;

  /** Formatted parameter list for additional key/values data. */
  private String extraParameters;

  /**
   * Constructor for a report request.
   *
   * @param viewer          browser side viewer handling request streaming
   * @param url             URL for request servlet
   * @param uri             formatted request URI minus parameters
   * @param parameters      formatted parameter list
   * @param extraParameters formatted parameter list for extra variables
   */
  public ReportRequest(ReportViewer viewer, URL url, String uri,
                       String parameters, String extraParameters) {
    // viewer may be null, in which case start and end notifications are skipped.
    this.viewer = viewer;
    this.url = url;
    this.baseUrl = uri;
    this.parameters = parameters;
    this.extraParameters = extraParameters;
  }

  /** Returns the request name. */
  public String getName() {
    // The "&" is added even when parameters is empty.
    return baseUrl + "&" + parameters;
  }

  /**
   * Returns a buffered stream for a servlet report stream. This method
   * uses a HTTP POST to feed the parameters into the remote servlet.
   */
  public InputStream openStream() throws IOException {
    System.err.println("URL = " + baseUrl);
    System.err.println("Parameters = " + parameters);

    // Notify viewer that request is starting.

    if (viewer != null)
      viewer.requestStarted(url, parameters);

    // Open stream to servlet URL.

    URLConnection conn = url.openConnection();
    // DataOutputStream.writeBytes keeps only the low byte of each char. Parameters must therefore
    // already be form-encoded ASCII.
    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
    // Caching is disabled so every call reaches the servlet.
    conn.setUseCaches(false);
    // Output must be enabled before getOutputStream; for HTTP this makes the request a POST.
    conn.setDoOutput(true);
    conn.setDoInput(true);
    DataOutputStream query = new DataOutputStream(conn.getOutputStream());

    // Write report parameters to query stream.

    query.writeBytes(parameters);

    // Optionally add additional parameters to query stream.

    // extraParameters must be non-null. When it is empty, the separating "&" is omitted.
    if (extraParameters.length() > 0) {
      query.writeBytes("&");
      query.writeBytes(extraParameters);
    }
    query.flush();
    // The request body is closed before the response is read.
    query.close();

    // Open buffered report stream from response content.

    try {
      conn.setDoInput(true);
    } catch (IllegalStateException iae) {
    }
    conn.connect();
    // The content type may be null. Except on Apple vendors, only the three report MIME types
    // produce a stream; anything else, including null, returns null.
    String mimeType = conn.getContentType();

    // Make sure MIME type is appropriate for client architecture.

    if (PlatformSupport.isAppleVendor() == false &&
        (mimeType == null ||
        (mimeType.equals("application/x-emf") == false &&
         mimeType.equals("application/x-epf") == false &&
         mimeType.equals("application/x-etf") == false)))
      return null;

    // The caller owns this stream; close() below does not close it.
    return new BufferedInputStream(conn.getInputStream());
  }

  /** Notifies viewer that request has completed. */
  public void close() {
    // This only sends the end notification; the stream returned by openStream is closed by its
    // caller.
    if (viewer != null)
      viewer.requestEnded(url, parameters);
  }
}
