package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.ExportSource;
import com.valvovel.img.query.ReportViewer.ReportViewer;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Content retrieval model for HTTP-type export URLs.  Opens an InputStream
 * from an HTTP server, supplying HTTP POST parameters.
 *
 * @see ExportSource
 */
public class HTTPExportSource implements ExportSource
{
	/**
	 * Any response of another content type is treated as an export file.
	 */
	private static final String MIME_TYPE_EMF = "application/x-emf";
	private ReportViewer applet;
	private URL url;
	private String requestParameters;
	private String sensitiveInfo;
	private String contentType;

	/**
	 * HTTPExportSource constructor.
	 *
	 * @param privReportViewer ReportViewer instance
	 * @param privURL    url of the server
	 * @param privRequestParameters params used in http request
	 * @param privSensitiveInfo     params used in http request with logon or other sensitive info
	 */
	public HTTPExportSource(ReportViewer privReportViewer, URL privURL, String privRequestParameters, String privSensitiveInfo) {
		super();

		applet = privReportViewer;
		url = privURL;
		requestParameters = privRequestParameters;
		sensitiveInfo = privSensitiveInfo;

		// Requires a non-null URL; a null one throws here.
		System.err.println("URL = " + url.toString());
		System.err.println("Parameters = " + requestParameters);
	}

	/**
	 * Tells whether the response is an export file rather than EMF data.
	 *
	 * @return  false if the response content type is EMF, true otherwise.
	 */
	public boolean isExportFileStream() {
		// Needs openInputStream to have run first, since contentType is set only there.
		if (contentType.equals(MIME_TYPE_EMF)) {
			return false;
		}

		return true;
	}

	/**
	 * Retrieves the name of the stream to be read.
	 *
	 * @return  A string representing the name of the stream to be read.
	 * @see ExportSource#getStreamName
	 */
	public String getStreamName() {
		return new StringBuffer().append(url.toString()).append("&").append(requestParameters).toString();
	}

	/**
	 * Opens an java.io.InputStream. Data is read from this stream using
	 * java.io.InputStream.read methods.
	 *
	 * @return An open input stream for reading file data, or null if it could not be opened.
	 * @exception IOException On an I/O error.
	 * @see ExportSource#openInputStream
	 */
	public InputStream openInputStream() throws IOException {
		BufferedInputStream inputStream = null;

		// Paired with dispose, which reports the request's end.
		if (applet != null) {
			applet.requestStarted(url, requestParameters);
		}

		try {
			// Setup connection to the Server.
			URLConnection con = url.openConnection();

			// Parameters go in the POST body as form data, not in the URL.
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			con.setUseCaches(false);
			con.setDoOutput(true);

			// Put POST parameters in stream
			DataOutputStream params = new DataOutputStream(con.getOutputStream());
			// The sensitive part is written right after the plain parameters, with nothing added
			// between them.
			params.writeBytes(requestParameters);
			params.writeBytes(sensitiveInfo);
			params.flush();
			params.close();

			// Setting input after output keeps the connection usable for reading the response.
			try {
				con.setDoInput(true);
			} catch (IllegalStateException e) { /* ignored */ }

			// Get the Server response as a stream

			con.connect();
			contentType = con.getContentType();
			inputStream = new java.io.BufferedInputStream(con.getInputStream());
		} catch (Exception e) {
			System.err.println("\"" + getStreamName() + "\" could not be opened: " + e);
		}

		return inputStream;
	}

	public void dispose() {
		if (applet != null) {
			applet.requestEnded(url, requestParameters);
		}
	}
}
