package com.valvovel.img.query.client;

import java.util.EventListener;

/**
 * Receives one callback per lifecycle stage, matching the ids in QueryApplicationEvent. Listeners
 * are registered through addQueryApplicationListener.
 */
public interface QueryApplicationListener extends EventListener {
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Interface methods:
    ///////////////////////////////////////////////////////////////////////////////////////////////
    void onStarting(QueryApplicationEvent event);  // Notification that the application is starting
    void onStarted(QueryApplicationEvent event);   // Notification that the application started.
    void onExiting(QueryApplicationEvent event);   // Notification that the application is exiting.
    void onExited(QueryApplicationEvent event);    // Notification that the application exited.
}
