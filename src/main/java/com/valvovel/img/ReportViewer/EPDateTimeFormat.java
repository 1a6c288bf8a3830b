package com.valvovel.img.ReportViewer;

/*
 * Represent the dateTime format applied to a field.
 */
class EPDateTimeFormat extends EP_Object {

    public boolean init(TSLVRecord r, ReportPage p) {
        EPFieldFormatStart epffs = p.getCurFieldFormat();
        // Attaches to the field format currently open on the page, which must exist.
        epffs.setDateTimeFormat(this);
        return true;
    }

};
