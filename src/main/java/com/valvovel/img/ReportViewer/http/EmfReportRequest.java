package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ByteStreamSource;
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

public class EmfReportRequest implements ByteStreamSource {
  /** Content type used for EMF files. */
  private static final String EMF_CONTENT_TYPE = "application/x-emf";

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

  /** Response content type. */
  private String contentType;

  /**
   * Constructor for a report request.
   *
   * @param viewer          browser side viewer handling request streaming
   * @param url             URL for request servlet
   * @param uri             formatted request URI minus parameters
   * @param parameters      formatted parameter list
   * @param extraParameters formatted parameter list for extra variables
   */
  public EmfReportRequest(ReportViewer viewer, URL url, String uri,
                          String parameters, String extraParameters) {
    // viewer may be null, in which case start and end notifications are skipped.
    this.viewer = viewer;
    this.url = url;
    this.baseUrl = uri;
    this.parameters = parameters;
    this.extraParameters = extraParameters;
  }

  /**
   * Returns true unless the response content type is EMF.
   * This method should be called after openStream() so that the
   * content type is known.
   */
  public boolean isBuffered() {
    // Returns true before openStream, after a failed open, or for any type other than an exact
    // match. For example, a type with parameters appended such as "application/x-emf; charset=x"
    // counts as buffered.
    return (contentType == null || contentType.equals(EMF_CONTENT_TYPE) == false);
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

    BufferedInputStream inputStream = null;

    // Every Exception, including IOException and a null extraParameters, is logged here and
    // results in null, even though the method declares IOException. requestStarted has already
    // been sent by this point.
    try {

      URLConnection conn = url.openConnection();
      conn.setRequestProperty("Content-Type",
                              "application/x-www-form-urlencoded");
      conn.setUseCaches(false);
      // doInput is not set here; URLConnection enables input by default.
      conn.setDoOutput(true);
      DataOutputStream query = new DataOutputStream(conn.getOutputStream());

      // Write report parameters to query stream.

      query.writeBytes(parameters);

      // Optionally add additional parameters to query stream.

      // An empty extraParameters omits the separating "&".
      if (extraParameters.length() > 0) {
        query.writeBytes("&");
        query.writeBytes(extraParameters);
      }
      query.flush();
      query.close();

      // Open buffered report stream from response content.

      try {
        conn.setDoInput(true);
      } catch (IllegalStateException iae) {
      }
      conn.connect();
      // The content type is recorded before getInputStream, so isBuffered reflects the response
      // even if opening the stream then fails.
      contentType = conn.getContentType();

      // Unlike ReportRequest, no MIME type check is made here; any response content yields a
      // stream.
      inputStream = new BufferedInputStream(conn.getInputStream());
    } catch (Exception e) {
      System.err.println("\"" + getName()
                                           + "\" could not be opened: "
                                           + e);
    }

    // null means the request could not be opened.
    return inputStream;
  }

  /** Notifies viewer that request has completed. */
  public void close() {
    // This only sends the end notification; the stream is closed by its caller.
    if (viewer != null)
      viewer.requestEnded(url, parameters);
  }
}
