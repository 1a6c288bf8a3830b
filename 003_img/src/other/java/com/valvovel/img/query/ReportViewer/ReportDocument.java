/*
 * Base type of a viewable report. getReportDocument wraps a single channel in a UniDocument and
 * several channels in a MultiDocument, and the subclasses supply paging, drill-down, subreports,
 * totallers and export. The album view and document status are injected through setters after
 * construction, so they stay null until set. The shorter findPage overloads funnel into the
 * abstract findPage(receiver, pageN, dataOnly), and findLastPage first asks for the last page
 * number.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.File;
import java.util.Hashtable;

public abstract class ReportDocument
    implements RecordObserver
{
    protected ReportViewer applet;
    protected JobObserver jobObserver;
    protected AlbumView albumView;
    protected DocumentStatus documentStatus;

    /**
     * Returns null for a null or empty channel array. The single channel is passed with index 0
     * and true, whose meaning is defined by UniDocument.
     */
    public static ReportDocument getReportDocument (ReportViewer applet,
                                                    JobObserver jobObserver,
                                                    ReportChannel[] chl) {
        if (chl == null || chl.length == 0)
            return null;

        if (chl.length == 1)
            return new UniDocument (applet, jobObserver, chl[0], 0, true);
        else
            return new MultiDocument (applet, jobObserver, chl);
    }
  
    protected ReportDocument (ReportViewer applet, JobObserver jobObserver) {
        this.applet = applet;
        this.jobObserver = jobObserver;
    }

    public abstract void start ();

    public abstract String getReportName ();

    public abstract String getReportTitle ();

    /**
     * pageN is ignored here, so every page gets the document-wide title.
     */
    public String getReportTitle (int pageN) {
        // return the parent title
        return getReportTitle ();
    }

    public abstract String getServerParameters ();

    public void setAlbumView(AlbumView albumView)
    {
        this.albumView = albumView;
    }

    public void setDocumentStatus(DocumentStatus documentStatus)
    {
        this.documentStatus = documentStatus;
    }

    public abstract int getFirstPageN ();

    public abstract int getLastPageN ();

    public abstract boolean isLastPageNKnown ();

    public abstract ReportDocument getDrillDownDocument (ReportGroup group);

    public abstract SubReportId getSubreportId (int key);

    public abstract ReportDocument getSubreportDocument (SubReportId subreportId);

    public abstract void close ();

    public abstract String getSelectionFormula ();

    /**
     * By default, changes to the selection formula are refused by returning false.
     */
    public boolean setSelectionFormula(String selFormula, int subrptKey) { return false; }
    public boolean setSelectionFormula(String[] selFormula) { return false; }

    public abstract void buildReportFieldList (int subrptKey, Hashtable fieldList);

    public abstract ReportPage findPage(RecordObserver receiver, ReportGroup forGroup);
    public abstract ReportPage findPage(RecordObserver receiver, String subreportId, int pageN);
    public abstract ReportPage findPage(RecordObserver receiver, String subreportId, int pageN, int[] forGroupPath);
    /**
     * Requests the full page rather than data only.
     */
    public ReportPage findPage(RecordObserver receiver, int pageN) {
        return findPage(receiver, pageN, false);
    }
    public abstract ReportPage findPage(RecordObserver receiver, int pageN, boolean dataOnly);
    /**
     * Calls findLastPageN first, which may have to work out the last page, then fetches that page
     * through the two-argument findPage.
     */
    public ReportPage findLastPage(RecordObserver receiver) {
        return findPage(receiver, findLastPageN(receiver));
    }

    public abstract int findLastPageN(RecordObserver receiver);

    public abstract ReportPage refresh (RecordObserver receiver, int pageN);

    public abstract void reset ();

    public abstract void shutDown ();

    public abstract TotallerTree[] getTotallers (RecordObserver receiver);

    public abstract ReportGroup getGroupForChart (int chartX, int chartY, int pageN);

    public abstract ReportGroup getGroupForMap (int clickX, int clickY, int pageN);

    /**
     * Record updates are ignored by default.
     */
    public void recordUpdate (RecordConsumer rs) {
    }

    public abstract ReportGroup getCurrentGroup ();

    public abstract void exportToFile (int exportFormat, int pageRange, File f);
}
