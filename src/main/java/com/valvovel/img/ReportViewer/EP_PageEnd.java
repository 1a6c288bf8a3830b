/*
 * Marks the current page ready and then notifies the page's observers of the change.
 */
package com.valvovel.img.ReportViewer;

class EP_PageEnd extends EP_Object
{
    public boolean init(TSLVRecord record, ReportPage page)
    {
        page.getCurPage().setPageReady(true);
        page.updateObservers();
        return true;
    }
}
