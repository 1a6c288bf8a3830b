package com.valvovel.img.ReportViewer;

/*
 * Represent the date format applied to a field.
 */
class EPDateFormat extends EP_Object {

    public boolean init(TSLVRecord r, ReportPage p) {
        // Attaches to the field format currently open on the page, which must exist.
        p.getCurFieldFormat().setDateFormat(this);
        return true;
    }

};
