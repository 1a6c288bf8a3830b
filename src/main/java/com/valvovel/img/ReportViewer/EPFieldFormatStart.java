/*
 * Groups the per-type formats applied to one field. init registers the holder with the page as a
 * field format. Format records such as EPCurrencyFormat, EPDateFormat and EPDateTimeFormat attach
 * themselves through the page's current field format using these setters. Any format that is never
 * set stays null, so callers of the getters must handle null.
 */
package com.valvovel.img.ReportViewer;

/*
 * Indicates the start of a field format.
 */
class EPFieldFormatStart extends EP_Object {

    /**
     * One slot per kind of format; a later record of the same kind replaces the earlier one.
     */
    protected EPCommonFieldFormat commonFieldFormat;
    protected EPNumericFormat numericFormat;
    protected EPCurrencyFormat currencyFormat;
    protected EPStringFormat stringFormat;
    protected EPDateFormat dateFormat;
    protected EPTimeFormat timeFormat;
    protected EPDateTimeFormat dateTimeFormat;
    protected EPBooleanFormat booleanFormat;

    public EPBooleanFormat getBooleanFormat() {
        return booleanFormat;
    }

    public EPCommonFieldFormat getCommonFieldFormat() {
        return commonFieldFormat;
    }

    public EPCurrencyFormat getCurrencyFormat() {
        return currencyFormat;
    }

    public EPDateFormat getDateFormat() {
        return dateFormat;
    }

    public EPDateTimeFormat getDateTimeFormat() {
        return dateTimeFormat;
    }

    public EPNumericFormat getNumericFormat() {
        return numericFormat;
    }

    public EPStringFormat getStringFormat() {
        return stringFormat;
    }

    public EPTimeFormat getTimeFormat() {
        return timeFormat;
    }

    /**
     * Reads nothing from the record; its only effect is adding this holder to the page.
     */
    public boolean init(TSLVRecord r, ReportPage p) {
        p.addFieldFormat(this);
        return true;
    }

    public void setBooleanFormat(EPBooleanFormat x) {
        booleanFormat = x;
    }

    public void setCommonFieldFormat(EPCommonFieldFormat x) {
        commonFieldFormat = x;
    }

    public void setCurrencyFormat(EPCurrencyFormat x) {
        currencyFormat = x;
    }

    public void setDateFormat(EPDateFormat x) {
        dateFormat = x;
    }

    public void setDateTimeFormat(EPDateTimeFormat x) {
        dateTimeFormat = x;
    }

    public void setNumericFormat(EPNumericFormat x) {
        numericFormat = x;
    }

    public void setStringFormat(EPStringFormat x) {
        stringFormat = x;
    }

    public void setTimeFormat(EPTimeFormat x) {
        timeFormat = x;
    }

};
