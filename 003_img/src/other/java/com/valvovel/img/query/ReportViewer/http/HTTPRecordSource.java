package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.RecordSource;
import com.valvovel.img.query.ReportViewer.ReportViewer;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Content retrieval model for HTTP-type TSLV Stream URLs.  Opens an InputStream
 * from an HTTP server, supplying HTTP POST parameters.
 *
 * @see RecordSource
 * @see HTTPExportSource
 */
public class HTTPRecordSource implements RecordSource
{
	private ReportViewer applet;
	private URL tslvURL;
	private String requestParameters;
    private String sensitiveInfo;

	/**
	 * HTTPRecordSource constructor.
	 *
	 * @param privReportViewer ReportViewer instance
	 * @param privTslvURL    url of the TSLV server
	 * @param privRequestParameters params used in http request
	 * @param privSensitiveInfo     params used in http request with logon or other sensitive info
	 */
	public HTTPRecordSource(ReportViewer privReportViewer, URL privTslvURL, String privRequestParameters, String privSensitiveInfo) {
		// Requires a non-null URL; a null one throws when it is logged.
		super();

		this.applet = privReportViewer;
		this.tslvURL = privTslvURL;
		this.requestParameters = privRequestParameters;
		this.sensitiveInfo = privSensitiveInfo;

		System.err.println("URL = " + tslvURL.toString());
		System.err.println("Parameters = " + requestParameters);
	}

	/**
	 * Retrieves the name of the stream to be read.
	 *
	 * @return  A string representing the name of the stream to be read.
	 * @see RecordSource#getStreamName
	 */
	public String getStreamName() {
		// Sensitive info is left out of the name, so it can be logged.
		return new StringBuffer().append(tslvURL.toString()).append("&").append(requestParameters).toString();
	}

	/**
	 * Opens an java.io.InputStream. Data is read from this stream using
	 * java.io.InputStream.read methods.
	 *
	 * @return An open input stream for reading file data.
	 * @exception IOException On an I/O error.
	 * @see RecordSource#openInputStream
	 */
	public InputStream openInputStream() throws IOException {
		// Paired with dispose, which reports the request's end.
		if (applet != null) {
			applet.requestStarted(tslvURL, requestParameters);
		}

		// Setup connection to the Server.
		URLConnection con = tslvURL.openConnection();

		// Parameters go in the POST body as form data, not in the URL.
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		con.setUseCaches(false);
		con.setDoOutput(true);
		con.setDoInput(true);

		// Put POST parameters in stream
		DataOutputStream params = new DataOutputStream(con.getOutputStream());
		// The sensitive part is written right after the plain parameters, with nothing added
		// between them.
		params.writeBytes(requestParameters);
		params.writeBytes(sensitiveInfo);
		params.flush();
		params.close();

		// Unlike the export source, I/O errors here pass to the caller instead of returning null.
		try {
			con.setDoInput(true);
		} catch (IllegalStateException e) { /* ignored */ }

		// Get the Server response as a stream
		con.connect();

		return new java.io.BufferedInputStream(con.getInputStream());
	}

	public void dispose() {
		if (applet != null) {
			applet.requestEnded(tslvURL, requestParameters);
		}
	}
}
