package com.valvovel.img.ReportViewer;

// Empty adapter for server request listeners
public class ServerRequestAdapter implements ServerRequestListener {

    /**
     * Both methods do nothing, so a subclass overrides only the event it needs.
     */
    public void requestStarted(ServerRequestEvent e) {
    }

    public void requestEnded(ServerRequestEvent e) {
    }
}
