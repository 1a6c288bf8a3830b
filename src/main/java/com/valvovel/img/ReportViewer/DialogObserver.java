/*
 * A callback interface with one notification, closed(), which takes no arguments.
 */
package com.valvovel.img.ReportViewer;

public interface DialogObserver
{
    public abstract void closed();
}
