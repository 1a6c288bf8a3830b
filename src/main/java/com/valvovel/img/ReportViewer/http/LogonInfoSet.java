/*
 * Holds at most one EMAPSLogonInfo, always at index 0, and renders it as a query-string fragment,
 * or null when there is nothing to send.
 */
package com.valvovel.img.ReportViewer.http;

import java.util.Enumeration;
import java.util.Vector;

public class LogonInfoSet extends EnumerationSource {
    private Vector infos = new Vector();

    public Enumeration elements() {
        return infos.elements();
    }

    /**
     * Replaces the single entry or adds it when the set is empty; always returns true.
     */
    public boolean setInfo(EMAPSLogonInfo info) {
        if (infos.size() == 0)
            infos.addElement(info);
        else
            infos.setElementAt(info, 0);
        return true;
    }

    /**
     * Creates a default entry first when the set is empty, so the credentials always have an entry
     * to go into.
     */
    public void setCredentials(String name, String password) {
        if (infos.size() == 0)
            infos.addElement(new EMAPSLogonInfo());
        EMAPSLogonInfo info = (EMAPSLogonInfo) infos.elementAt(0);
        info.setLogon(name, password);
    }

    /**
     * Returns null when the set is empty, the entry is still pending or its user name is empty;
     * HttpReportRequest adds nothing for null.
     */
    public String toString() {
        if (infos.size() == 0)
            return null;

        StringBuffer buffer = new StringBuffer();
        EMAPSLogonInfo info = (EMAPSLogonInfo) infos.elementAt(0);
        if (!info.isPending() && info.getUserName().length() > 0)
            buffer.append(info.toString());
        return buffer.length() == 0 ? null : buffer.toString();
    }
}
