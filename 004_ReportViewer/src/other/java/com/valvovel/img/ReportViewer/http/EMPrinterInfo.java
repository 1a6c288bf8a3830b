package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.RequestJob;
import com.valvovel.img.ReportViewer.XorDataReader;

/**
 * Represents printer info; reads nothing from the stream.
 */

public class EMPrinterInfo extends StringArrayAction {

    public EMPrinterInfo() {
    }

    /**
     * Consumes no bytes from the stream and always reports success.
     */
    public boolean readFrom(XorDataReader in, RequestJob job) {
        return true;
    }
}
