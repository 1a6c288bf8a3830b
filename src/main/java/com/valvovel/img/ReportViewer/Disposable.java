/*
 * Declares one no-argument dispose method for the types that implement it.
 */
package com.valvovel.img.ReportViewer;

public interface Disposable {
    void dispose();
}
