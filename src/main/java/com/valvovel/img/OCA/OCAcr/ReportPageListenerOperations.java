/*
 * Declares the three operations that every page listener servant and stub provides.
 */
package com.valvovel.img.OCA.OCAcr;

public interface ReportPageListenerOperations
{
    void pushData(
        int page_number,
        String num,
        byte ans[]);

    void timeout();
    void free();
}
