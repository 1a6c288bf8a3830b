/*
 * Contract with one method, setPageIndex2, taking an int index.
 */
package com.valvovel.img.ReportViewer;

public interface PageNavigator {
    public void setPageIndex2(int index);
}
