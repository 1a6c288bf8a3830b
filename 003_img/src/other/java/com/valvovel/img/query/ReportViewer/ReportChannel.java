/*
 * Chooses and builds the report channels the viewer reads reports from, and sets out the abstract
 * channel contract that concrete channels implement. getReportChannels walks parallel arrays of
 * URLs and document attributes and hands each entry to getReportChannel. That method picks an HTTP
 * channel or a file channel from three things: the URL protocol, any server parameters, and
 * whether the viewer runs in a browser with a document URL. Each new channel stamps itself with a
 * shared static generation number, which its constructor first redraws at random. Capability
 * checks default to true, and the export format indices match the order of their display names.
 */
package com.valvovel.img.query.ReportViewer;

import com.valvovel.img.query.ReportViewer.http.HTTPReportChannel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

public abstract class ReportChannel {
    protected RecordConsumer consumer;
    protected RecordRequest request;

    /**
     * The instance copy is taken once at construction. The static value changes with every later
     * channel or explicit update, so the two can differ afterwards.
     */
    protected transient short thisViewerGenerationN;
    protected static transient short curViewerGenerationN;
    
    /**
     * The optional arrays are read at the same index as url, so any non-null one must be at least
     * as long as url; a null array passes null for every channel. A null url array returns null,
     * and a null or empty URL entry leaves a null slot in the result.
     */
    public static ReportChannel[] getReportChannels (ReportViewer applet,
                                                     String[] url, String[] docId,
                                                     String[] docName, String[] docTitle,
                                                     String[] serverParams, boolean internalUrl) {
        ReportChannel[] chl;
        
        if (url == null)
            return null;

        chl = new ReportChannel[url.length];
        
        for (int i = 0; i < url.length; ++i) {
            chl[i] = getReportChannel (applet, url[i],
                                       docId != null ? docId[i] : null,
                                       docName != null ? docName[i] : null,
                                       docTitle != null ? docTitle[i] : null,
                                       serverParams != null ? serverParams[i] : null, internalUrl);
        }

        return chl;
    }

    public static ReportChannel getReportChannel (ReportViewer applet,
                                                  String url, String docId,
                                                  String docName, String docTitle,
                                                  String serverParams,
                                                  boolean internalUrl) {
        if (url == null || url.length() == 0)
            return null;

        boolean isDocumentBased, isIpPortUrl, isRemoteUrl;

        // A document URL only matters together with running in a browser, as checked below.
        isDocumentBased = applet.getDocumentURL() != null;

        isIpPortUrl = false;
        // Any protocol beginning with "http", https included, marks the URL as remote. A "file:"
        // URL, or a string that does not parse as a URL, leaves the flag false.
        try {
            URL parsed = new URL(url);
            String prot = parsed.getProtocol();
            isIpPortUrl = prot.startsWith("http");
        } catch (MalformedURLException ex) {}

        // Non-empty server parameters, or a browser run with a document URL, force the HTTP
        // channel even for a non-http URL. For example, "report.rpt" with server parameters "x"
        // becomes an HTTPReportChannel.
        isRemoteUrl = isIpPortUrl;
        if (serverParams != null && serverParams.length() > 0)
            isRemoteUrl = true;
        else if (applet.isRunningInBrowser() && isDocumentBased) {            
            isRemoteUrl = true;
        }

        /*
         * at this point we know if
         *  (a) the URL uses an http protocol
         *  (b) server parameters were given
         *  (c) the viewer is running in the browser with a document base
         */
        if (isRemoteUrl) {
            return new HTTPReportChannel (applet, url, docId, docName, docTitle, serverParams, internalUrl);
        } else {
            return new FileReportChannel (url, docId);
        }
    }
    
    protected String reportName = "";
    protected String reportTitle = "";

    /**
     * The shared generation number is redrawn before it is copied, so each channel takes the value
     * drawn for it. Null arguments keep the empty-string defaults.
     */
    protected ReportChannel (String docId, String title) {
        updateViewerGenerationN();
        this.thisViewerGenerationN = curViewerGenerationN;
        
        if (docId != null)
            reportName = docId;
        if (title != null)
            reportTitle = title;
    }

    public String getReportName () {
        return reportName;
    }

    public void setReportName (String docId) {
        reportName = docId;
    }

    public String getReportTitle () {
        return reportTitle;
    }

    public void setReportTitle (String docTitle) {
        reportTitle = docTitle;
    }

    public abstract String getReportParameter ();

    public abstract boolean setReportParameter (String parm);

    public abstract String getServerParameters ();

    /**
     * These capability checks answer true unless a subclass overrides them.
     */
    public boolean canGetSetSelectionFormula () {
        return true;
    }
    
    public abstract String getSelectionFormula ();

    public abstract boolean setSelectionFormula (String selectionformula);

    /**
     * Always reports failure here.
     */
    public boolean setPromptOnRefresh (boolean yes) {
        return false; // not supported yet
    }

    public boolean canGetPage () {
        return true;
    }

    public abstract RecordSource getRecordSource (RecordConsumer cns,
                                                  RecordRequest req);

    public boolean canGetTotaller () {
        return true;
    }

    public boolean canNavigate () {
        return true;
    }

    public boolean canGetLastPageN () {
        return true;
    }

    public boolean canRefreshData () {
        return true;
    }

    public boolean canSearchForText () {
        return true;
    }

    public boolean canSearchForRecord () {
        return true;
    }

    public boolean canDrillDownOnChart () {
        return true;
    }

    public boolean canExport () {
        return true;
    }

    /**
     * The export format indices match the position at which getExportFormatDisplayName adds each
     * display name.
     */
    public final static int toCrystalReport = 0;
    public final static int toMSWord		= 1;
    public final static int toMSExcel		= 2;
    public final static int toRtf			= 3;


    public final static String formatCrystalReport = "Crystal Reports (.rpt)";
    public final static String formatMSWord = "MS Word (.doc)";
    public final static String formatMSExcel = "MS Excel (.xls)";
    public final static String formatRtf = "Rich Text (.rtf)";

    /**
     * Appends to the caller's vector without clearing it, so calling it twice lists each name
     * twice.
     */
    public static void getExportFormatDisplayName (Vector exptFmt) {
        exptFmt.addElement(formatCrystalReport);
        exptFmt.addElement(formatMSWord);
        exptFmt.addElement(formatMSExcel);
        exptFmt.addElement(formatRtf);
    }

    public abstract ExportSource getExportSource (RecordConsumer cns,
                                                  RecordRequest req);

    public static short getViewerGenerationN() {
        return curViewerGenerationN;
    }

    public static void updateViewerGenerationN() {
        // Math.random() lies in [0,1), so the cast gives 0 to 999. Values can repeat, so two
        // channels may end up with the same generation number.
        curViewerGenerationN = (short) (Math.random()*1000); // less than 32768 max short value
    }
}
