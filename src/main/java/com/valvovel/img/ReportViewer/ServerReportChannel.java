/*
 * Holds a server report's settings and breaks the '&'-separated report parameter string into
 * logon, prompt and group selection entries. The constructor and setReportParameter both pass that
 * string to parseReportParameters, which sends each piece to the table or setter whose isOneOf
 * check accepts it and drops pieces no check accepts. The selection setters report whether the
 * value really changed. The record and export source methods only remember the request and yield
 * null.
 */
package com.valvovel.img.ReportViewer;

import com.valvovel.img.ReportViewer.http.CookieInfoTable;
import com.valvovel.img.ReportViewer.http.EMCookieInfo;
import com.valvovel.img.ReportViewer.http.EMGroupSelectionFormula;
import com.valvovel.img.ReportViewer.http.EMLogonInfo;
import com.valvovel.img.ReportViewer.http.EMPromptInfo;
import com.valvovel.img.ReportViewer.http.EM_Object;
import com.valvovel.img.ReportViewer.http.LogonInfoTable;
import com.valvovel.img.ReportViewer.http.PromptInfoTable;
import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.http.UserDataDialog;

import java.util.Enumeration;
import java.util.StringTokenizer;

// An abstraction for the process of getting records from a server
public class ServerReportChannel extends ReportChannel {
    protected String reportParameter;
    protected String serverParameters;
    protected String selectionFormula;
    protected String groupSelectionFormula;
    protected boolean promptOnRefresh;
    protected boolean promptCancelled = false;
    protected int serverVersion;

    // The various info objects of the report parameter
    protected LogonInfoTable   logonInfoTable = new LogonInfoTable();
    protected PromptInfoTable  promptInfoTable = new PromptInfoTable();
    protected CookieInfoTable  cookieInfoTable = new CookieInfoTable();

    public ServerReportChannel(ReportViewer applet,
                               String reportName,
                               String reportTitle,
                               String reportParameter,
                               String selectionFormula,
                               String serverParameters,
                               boolean promptOnRefresh) {
        super(applet, reportName, reportTitle);
        setReportTitle(reportTitle);
        this.reportParameter = reportParameter;
        this.selectionFormula = selectionFormula;
        this.serverParameters = serverParameters;
        this.promptOnRefresh = promptOnRefresh;
        // The field must be set before this call because parseReportParameters reads
        // reportParameter itself; both callers pass that same field value.
        parseReportParameters(reportParameter);        
    }

    protected void parseReportParameters(String reportParm){
        // Null or empty input leaves every table and formula as it was; parsing never clears them,
        // it only feeds pieces to their update methods.
        if(reportParm == null || reportParameter.length() == 0){
            return;
        }
        
        // StringTokenizer skips empty pieces, so 'a=1&&b=2' gives two tokens; the checks run in
        // order, so a piece matched as logon info is never tried as prompt or group info.
        StringTokenizer st = new StringTokenizer(reportParameter, "&");
        while(st.hasMoreTokens()){
            String param = st.nextToken();
            if(EMLogonInfo.isOneOf(param)){
                logonInfoTable.update(param);
            }
            else if (EMPromptInfo.isOneOf(param)) {
                promptInfoTable.update(param);
            }
            else if(EMGroupSelectionFormula.isOneOf(param)){
                updateGroupSelectionFormula(param);
            }
        }        
    }
    
    public void setReportTitle(String reportTitle) {
        super.setReportTitle(reportTitle);
    }

    public String getReportParameter() { return reportParameter; }

    public boolean setReportParameter(String reportParameter) {
        // True when exactly one of old and new is null, or both are non-null and differ; null to
        // "" counts as a change, "x" to "x" does not.
        boolean changed = (this.reportParameter == null) != (reportParameter == null) ||
                          (this.reportParameter != null && reportParameter != null &&
                           !this.reportParameter.equals(reportParameter));
        this.reportParameter = reportParameter;
        // Reparses only on change, so setting the same string again leaves the tables untouched.
        if( changed ){
            parseReportParameters(this.reportParameter);
        }
        return changed;
    }

    public String getServerParameters() { return serverParameters; }

    public String getSelectionFormula() { return selectionFormula; }

    public boolean setSelectionFormula(String selectionFormula) {
        // Same null-aware comparison as setReportParameter; the new value is stored even when
        // unchanged, and the result only tells the caller whether it differed.
        boolean changed = (this.selectionFormula == null) != (selectionFormula == null) ||
                          (this.selectionFormula != null && selectionFormula != null &&
                           !this.selectionFormula.equals(selectionFormula));
        this.selectionFormula = selectionFormula;
        return changed;
    }

    public boolean setGroupSelectionFormula(String groupSelectionFormula) {
        // updateGroupSelectionFormula ignores the returned flag and only relies on the value being
        // stored.
        boolean changed = (this.groupSelectionFormula == null) != (groupSelectionFormula == null) ||
                          (this.groupSelectionFormula != null && groupSelectionFormula != null &&
                           !this.groupSelectionFormula.equals(groupSelectionFormula));
        this.groupSelectionFormula = groupSelectionFormula;
        return changed;
    }

    protected void updateGroupSelectionFormula(String groupParameter) {
        // Uses the trimmed second piece only when there are exactly two; 'name= a>1 ' gives 'a>1',
        // while 'name=' (one token, since empty pieces are skipped) or a value holding another '='
        // gives the empty string.
        StringTokenizer stk = new StringTokenizer(groupParameter, "=");
        if( stk.countTokens() == 2 ){
            stk.nextToken();
            setGroupSelectionFormula(stk.nextToken().trim());
        }else{
            setGroupSelectionFormula("");
        }
    }

    /**
     * Returns true whether or not the flag changed.
     */
    public boolean setPromptOnRefresh(boolean promptOnRefresh) {
        this.promptOnRefresh = promptOnRefresh;
        return true;
    }

    // Remember the request; no record source is produced here
    public RecordSource getRecordSource(RecordRequest request) {
        // The request is stored for later use. The result is always null, so getExportSource also
        // returns null.
        this.request = request;
        return null;
    }

    // No record source is produced here
    protected RecordSource getRecordSourceAgain() {
        return null;
    }

    public int getServerVersion() {
        return serverVersion;
    }
    
    public void setServerVersion(int version) {
        serverVersion = version;
    }

    public void addLogonInfo(EMLogonInfo logonInfo) {
        logonInfoTable.update(logonInfo);
    }

    public void addPromptInfo(EMPromptInfo promptInfo) {
        promptInfoTable.update(promptInfo);
    }

    public void addCookieInfo(EMCookieInfo cookieInfo) {
        cookieInfoTable.update(cookieInfo);
    }

    /**
     * Returns true without showing any dialog.
     */
    public boolean promptUser(RecordConsumer recordConsumer) {
        return true;
    }

    /**
     * Hands the dialog only the entries whose needsInfo() is true; every element must be an
     * EM_Object or the cast throws ClassCastException.
     */
    protected void setInfoObject(UserDataDialog uDD, Enumeration infoObjects) {
        while (infoObjects.hasMoreElements()) {
            EM_Object em_o = (EM_Object) infoObjects.nextElement();
            if (em_o.needsInfo()) {
                uDD.setInfoObject(em_o);
            }
        }
    }

    public void terminateConsumer() {
    }
    
    // Get the name string for the specified export format
    public static String getExportFormatName(int format) {
        // Maps each of the four export format constants to its fixed server token; any other value
        // yields the empty string.
        switch (format) {
        case toCrystalReport:  return "u2fcr:0";
        case toMSWord:  return "u2fwordw:0";
        case toMSExcel:  return "u2fxls:3";
        case toRTF:  return "u2frtf:0";
        default: return "";
        }
    }

    // Get the export source via the record source
    public ExportSource getExportSource(RecordRequest request) {
        return (ExportSource)getRecordSource(request);
    }

    // Get the export source again via the record source
    protected ExportSource getExportSourceAgain() {
        // getRecordSourceAgain returns null, and casting null to ExportSource cannot fail.
        return (ExportSource)getRecordSourceAgain();
    }
}
