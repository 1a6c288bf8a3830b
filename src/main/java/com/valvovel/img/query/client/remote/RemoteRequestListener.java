package com.valvovel.img.query.client.remote;

import java.util.EventListener;

/**
 * Listener for remote request to the server.
 */
public interface RemoteRequestListener extends EventListener 
{
    /**
     * Called by the communication layer to inform the
     * interested panel that the remote request has 
     * finished.
     */
    public void requestDone(RemoteRequestEvent event);
}
