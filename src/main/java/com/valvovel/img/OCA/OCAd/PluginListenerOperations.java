package com.valvovel.img.OCA.OCAd;

//
// IDL:OCA/OCAd/PluginListener:3.0
//
// Waits for a plugins data stream from a server.
//
public interface PluginListenerOperations { // interface - only operations()

    /**
     * Receives one chunk of plugin data. A download may call it many times.
     */
    public void push(byte[] PluginData);

    public void complete(int Status);

    public void free();

} // interface PluginListenerOperations
