package com.valvovel.img.query.ReportViewer;

/**
 * A deferred action, performed when taken from a queue.
 */
public interface Command
{
    public void perform();
}
