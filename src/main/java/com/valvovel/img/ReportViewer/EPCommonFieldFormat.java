package com.valvovel.img.ReportViewer;

/**
 * EP Common Field Format.
 *
 * Registers itself as the common format of the page's current field format.
 */
class EPCommonFieldFormat extends EP_Object {
    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        // The page's current field format must already exist when this record is read.
        templPage.getCurFieldFormat().setCommonFieldFormat(this);
        return true;
    }
}
