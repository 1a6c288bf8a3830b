package com.valvovel.img.ReportViewer;

/*
 * Represent the dateTime format applied to a field.
 */
class EPDateTimeFormat extends EP_Object {

    public boolean init(TSLVRecord r, ReportPage p) {
        // Attaches to the field format currently open on the page, which must exist.
        p.getCurFieldFormat().setDateTimeFormat(this);
        return true;
    }

};
