package com.valvovel.img.ReportViewer;

// Implemented by objects that need to be stopped
public interface Stoppable {

    // Request this object to stop
    public void stop();
}
