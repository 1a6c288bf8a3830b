/*
 * User exception carrying an error code, an array of message_union entries, a wide-string detail
 * text and an Any of supplementary data. Each constructor passes oca_abuseHelper.id() to the
 * superclass as the start of its message.
 */
package com.valvovel.img.OCA;

public final class oca_abuse extends org.omg.CORBA.UserException {
    public short errCode;
    public com.valvovel.img.OCA.message_union messages[];
    public java.lang.String details;
    public org.omg.CORBA.Any supplErrInfo;

    public oca_abuse() {
        // Fields keep their defaults (errCode 0, references null); oca_abuseHelper.read fills them
        // in afterwards.
        super(oca_abuseHelper.id());
    }

    public oca_abuse(
            short errCode,
            com.valvovel.img.OCA.message_union[] messages,
            java.lang.String details,
            org.omg.CORBA.Any supplErrInfo) {
        super(oca_abuseHelper.id());
        this.errCode = errCode;
        this.messages = messages;
        this.details = details;
        this.supplErrInfo = supplErrInfo;
    }

    public oca_abuse(
            java.lang.String __why,
            short errCode,
            com.valvovel.img.OCA.message_union[] messages,
            java.lang.String details,
            org.omg.CORBA.Any supplErrInfo) {
        // The reason is appended after the repository id with one space, so a reason of "bad"
        // yields the id followed by " bad".
        super(oca_abuseHelper.id() + " " + __why);
        this.errCode = errCode;
        this.messages = messages;
        this.details = details;
        this.supplErrInfo = supplErrInfo;
    }
}
