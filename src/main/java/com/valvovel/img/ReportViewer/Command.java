package com.valvovel.img.ReportViewer;

/**
 * A deferred action, performed when taken from a queue.
 */
public interface Command
{
    public void perform();
}
