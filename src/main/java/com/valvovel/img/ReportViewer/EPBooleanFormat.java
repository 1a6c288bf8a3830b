package com.valvovel.img.ReportViewer;

/**
 * EP boolean field format - registers itself as the boolean format of the
 * page's current field format.
 */
class EPBooleanFormat extends EP_Object {

    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        // The page's current field format must already exist when this record is read.
        templPage.getCurFieldFormat().setBooleanFormat(this);
        return true;
    }
}
