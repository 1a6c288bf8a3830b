/*
 * Declares two no-argument operations, layout() and draw(), with no results.
 */
package com.valvovel.img.ReportViewer;

public interface Drawable
{
    void layout();

    void draw();
}
