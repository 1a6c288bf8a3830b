package com.valvovel.img.ReportViewer;

import java.util.EventListener;

// Listener interface for server requests
public interface ServerRequestListener extends EventListener {
    /**
     * Each call carries the server URL and request parameters. ServerRequestAdapter offers empty
     * defaults.
     */
    void requestStarted(ServerRequestEvent e);
    void requestEnded(ServerRequestEvent e);
}
