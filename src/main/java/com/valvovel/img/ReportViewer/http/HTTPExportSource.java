package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportSource;
import com.valvovel.img.ReportViewer.ReportViewer;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HTTPExportSource implements ExportSource
{
      // a response of this MIME type is not treated as an export file stream
    private final static String MIME_TYPE_EMF = "application/x-emf";

    private String        contentType;

    private ReportViewer  applet;
    private URL           url;
    private String        requestParameters;
    private String        sensitiveInfo;


	public HTTPExportSource(ReportViewer applet, java.net.URL url, String parameters, String sensitiveInfo)
	{
		this.applet = applet;
		this.url = url;
        this.requestParameters = parameters;
        this.sensitiveInfo = sensitiveInfo;
        System.err.println("URL = " + this.url.toString());
        System.err.println("Parameters = " + this.requestParameters);
	}


    /**
     * Valid only after openInputStream has set contentType; before that, or when the server sent
     * no content type, the equals call throws.
     */
    public boolean isExportFileStream()
    {
        if(contentType.equals(MIME_TYPE_EMF)) {
            return false;
        }
        return true;
    }
    
    
	public String getStreamName()
	{
		// Used in log messages; the sensitive information is left out of this name.
		return url.toString() + "&" + requestParameters;
	}


	/**
	 * Returns null instead of throwing when the connection fails, but requestStarted has already
	 * been called, so dispose must still follow.
	 */
	public InputStream openInputStream() throws IOException
	{
        if(applet != null) {
			applet.requestStarted(url, requestParameters);
        }

		BufferedInputStream stream = null;
		try {
			URLConnection connection = url.openConnection();

			connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			connection.setUseCaches(false);
			connection.setDoOutput(true);

			DataOutputStream dos = new DataOutputStream(connection.getOutputStream());

			//pass in the parameters to the report
			dos.writeBytes(requestParameters);
			//add in the sensitive information
			dos.writeBytes(sensitiveInfo);
			
			dos.flush();
			dos.close();
			// DoInput is set after the body was written; an IllegalAccessError here is ignored.
			try {
				connection.setDoInput(true);
			}
			catch(IllegalAccessError | IllegalStateException error) { // a connected connection refuses it on newer runtimes
				// ignored - we only want DoInput to be true
			}
			
			
			connection.connect();

            // Captured before the body is read so isExportFileStream can tell an EMF response from
            // an export file.
            contentType = connection.getContentType();
            
			stream = new BufferedInputStream(connection.getInputStream());
		} catch (Exception e) {
			System.err.println("\"" + getStreamName() + "\" could not be opened: " + e);
        }

		return stream;
	}
        
	
	/**
	 * Either the connection was made, in which case an input stream
	 * was subsequently returned, or it failed, meaning this
	 * source is not wanted. Call this dispose method to
	 * notify the applet that the request is complete.
	 */
	public void dispose()
	{
        if(applet != null) {
        	applet.requestEnded(url, requestParameters);
        }
	}
}
