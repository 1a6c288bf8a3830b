/*
 * In-memory TopNSortEditPane.TopNSortEditModel that only stores what is set on it, so the pane can
 * be exercised without a query behind it. Each getter returns the last value set, or the Java
 * default (0, false, null) before any set. The sort field name is fixed, and accept always
 * succeeds.
 */
package com.valvovel.img.query.client.ui.dialogs;

class TestTopNSortEditModel implements TopNSortEditPane.TopNSortEditModel
{
    protected int m_sortKind;
    public int getSortKind() { return m_sortKind; }
    public void setSortKind(int sortKind) { m_sortKind = sortKind; }

    protected int m_n;
    public int getN() { return m_n; }
    public void setN(int n) { m_n = n; }

    protected boolean m_includeOthers;
    public boolean getIncludeOthers() { return m_includeOthers; }
    public void setIncludeOthers(boolean includeOthers) { m_includeOthers = includeOthers; }

    protected String m_othersName;
    public String getOthersName() { return m_othersName; }
    public void setOthersName(String othersName) { m_othersName = othersName; }

    public String getSortFieldName() { return "test field"; }

    protected boolean m_sortAllAscending;
    public boolean getSortAllAscending() { return m_sortAllAscending; }
    public void setSortAllAscending(boolean sortAllAscending) { m_sortAllAscending = sortAllAscending; }

    public boolean accept() { return true; }
}
