package com.valvovel.img.ReportViewer;

/*
 * Represent the currency format applied to a field.
 */
class EPCurrencyFormat extends EP_Object {

    public boolean init(TSLVRecord r, ReportPage p) {
        // Attaches to the field format currently open on the page, which must exist.
        p.getCurFieldFormat().setCurrencyFormat(this);
        return true;
    }

};
