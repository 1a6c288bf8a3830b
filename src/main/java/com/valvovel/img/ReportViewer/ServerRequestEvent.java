package com.valvovel.img.ReportViewer;

import java.net.URL;
import java.util.EventObject;

// Class for events to listeners interested in server requests
public class ServerRequestEvent extends EventObject {

    // The URL of the server
    protected URL    serverURL;

    // The parameters of the request
    protected String parameters;

    // Create a server request event
    public ServerRequestEvent(Object source, URL serverURL, String parameters) {
        // EventObject throws IllegalArgumentException for a null source. The URL and the
        // parameters are stored as given.
        super(source);
        this.serverURL = serverURL;
        this.parameters = parameters;
    }

    // Get the URL of the server
    public URL getServerURL() {
        return serverURL;
    }

    // Get the parameters of the request
    public String getParameters() {
        return parameters;
    }
}
