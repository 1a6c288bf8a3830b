package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.RecordSource;
import com.valvovel.img.ReportViewer.ReportViewer;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This class opens the tslv record stream from the web server:
 * the request parameters are sent with an HTTP POST and the
 * response is returned as an input stream.
 */


public class HTTPRecordSource implements RecordSource
{
      
	private ReportViewer applet;
    private URL          tslvURL;
    private String       requestParameters;
    private String       sensitiveInfo;


	public HTTPRecordSource(ReportViewer applet, java.net.URL url, String parameters, String sensitiveInfo)
	{
        this.applet = applet;
		this.tslvURL = url;
        this.requestParameters = parameters;
        this.sensitiveInfo = sensitiveInfo;
        System.err.println("URL = " + this.tslvURL.toString());
        System.err.println("Parameters = " + this.requestParameters);
	}


	public String getStreamName()
	{
		return tslvURL.toString() + "&" + requestParameters;
	}


	/**
	 * Unlike the export source, failures propagate as IOException, and dispose must still be
	 * called to end the request started here.
	 */
	public InputStream openInputStream() throws IOException
	{
        if(applet != null) {
		    applet.requestStarted(tslvURL, requestParameters);
        }
			
        URLConnection connection = tslvURL.openConnection();

        connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        // DoInput is set before the output stream is opened; the later attempt is a repeat with
        // IllegalAccessError ignored.
        connection.setDoInput(true);

        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());

        //pass in the parameters to the report
        dos.writeBytes(requestParameters);
        //add in the sensitive information
        dos.writeBytes(sensitiveInfo);
        dos.flush();
        dos.close();
            
        try {
            connection.setDoInput(true);
        }
        catch(IllegalAccessError | IllegalStateException error) { // a connected connection refuses it on newer runtimes
			// ignored - we only want DoInput to be true
        }
			
		connection.connect();
		return new BufferedInputStream(connection.getInputStream());
	}


	/**
	 * Either the connection was made, in which case an input stream
	 * was subsequently returned, or it failed, meaning this
	 * RecordSource is not wanted. Call this dispose method to
	 * notify the applet that the RecordSource request is complete.
	 */
	public void dispose()
	{
        if(applet != null) {
			applet.requestEnded(tslvURL, requestParameters);
        }
	}
}
