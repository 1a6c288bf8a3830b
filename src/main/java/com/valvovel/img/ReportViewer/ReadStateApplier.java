/*
 * Report element that reads nothing from the reader; it sets the creator's last subreport state to
 * true, refreshes the creator and reports success.
 */
package com.valvovel.img.ReportViewer;

class ReadStateApplier extends ReportElement
{
    public ReadStateApplier()
    {
    }

    public boolean readElement(XorDataReader reader, PageItem creator)
    {
        creator.getLastSubreport().setState(true);
        creator.refresh();
        return true;
    }
}
