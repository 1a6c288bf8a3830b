/*
 * Builds an HTTP request from a record request plus the channel's stored report name, formulas and
 * logon, prompt and cookie tables, and returns a source that fetches it. getRecordSource stores
 * the consumer and request, then delegates to the overload that assembles the server path, query
 * string and header text. getRecordSourceAgain resends that same stored request after prompting.
 * promptUser shows a dialog for logon and parameter values and starts a new reader on the resent
 * request, committing prompt edits on OK and reverting them on cancel. When Environment.isAWT10x()
 * is true, promptUser blocks until the dialog's closed callback notifies this object.
 */
package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.DialogObserver;
import com.valvovel.img.query.ReportViewer.Environment;
import com.valvovel.img.query.ReportViewer.ExportFileReader;
import com.valvovel.img.query.ReportViewer.FrameUtil;
import com.valvovel.img.query.ReportViewer.RecordConsumer;
import com.valvovel.img.query.ReportViewer.RecordRequest;
import com.valvovel.img.query.ReportViewer.RecordSource;
import com.valvovel.img.query.ReportViewer.ReportViewer;
import com.valvovel.img.query.ReportViewer.ServerReportChannel;
import com.valvovel.img.query.ReportViewer.TSLVReader;

import java.net.MalformedURLException;
import java.net.URL;

public class HTTPReportChannel extends ServerReportChannel
	implements DialogObserver {

	/**
	 * Supplies the document URL that relative paths are resolved against, the dialog's parent
	 * frame and the localized strings. URL building accepts null here, but promptUser dereferences
	 * it.
	 */
	protected ReportViewer applet;
	/**
	 * Set only by getRecordSourceAgain and cleared by getRecordSource; while true, the query sends
	 * promptOnRefresh=0 whatever the promptOnRefresh setting.
	 */
	protected boolean retryRequest = false;

	public HTTPReportChannel(ReportViewer inApplet, String inReportName, String inServerParameters, String inSelectionFormula,
		String inGroupSelectionFormula, String inDatabase, boolean inPromptOnRefresh) { 
		super(inReportName, inServerParameters, inSelectionFormula, inGroupSelectionFormula, inDatabase, inPromptOnRefresh);
		this.applet = inApplet;
	}
	
	/**
	 * Sent as the pversion query parameter on every request.
	 */
	private static final int PVERSION = 2;
	
	public void setReportTitle(String newtitle) {
		super.setReportTitle(newtitle);

		if (reportTitle == null) {
			URL document = applet == null ? null : applet.getDocumentURL();
			
			try { reportTitle = (new URL(document, reportName)).getFile(); }
			catch (MalformedURLException e) { return; }
		}
	}

	/**
	 * The consumer and request are kept so that promptUser and getRecordSourceAgain can rebuild
	 * and resend the same request later.
	 */
	public RecordSource getRecordSource(RecordConsumer consumer, RecordRequest request) { 
		this.consumer = consumer;
		this.request = request;
			
		retryRequest = false;

		// Any command other than 2 clears an earlier prompt cancellation, so promptUser will show
		// its dialog again; command 2 keeps the cancellation.
		if (this.request.getCommand() != (short) 2)
			promptCancelled = false;

		return getRecordSource(this.request, logonInfoTable.toString(), promptInfoTable.toString(),
			cookieInfoTable.toString());
	}

	/**
	 * Resends the last stored request with the tables' current contents, so getRecordSource must
	 * have run first.
	 */
	protected RecordSource getRecordSourceAgain() {
		retryRequest = true;

		return getRecordSource(request, logonInfoTable.toString(), promptInfoTable.toString(),
			cookieInfoTable.toString());
	}

	/**
	 * Returns null when reportName is empty or no valid URL can be formed; otherwise returns an
	 * export source for command 10 and a record source for any other command.
	 */
	protected RecordSource getRecordSource(RecordRequest request, String logonInfoStr,
		String promptInfoStr, String cookieInfo) {


		if (reportName.length() == 0)
			return null;

		StringBuffer server = new StringBuffer(), query = new StringBuffer(),
			headers = new StringBuffer();	
		int i;

		// With no serverParameters the report name is the path. If serverParameters contains "?",
		// the part before it is the path and the rest starts the query with a trailing "&". For
		// example, "srv/x.dll?a=1" gives path srv/x.dll and query "a=1&cmd=...".
		if (serverParameters == null)
			server.append(reportName);
		else if ((i = serverParameters.indexOf('?')) >= 0) {
			server.append(serverParameters.substring(0, i));
			query.append(serverParameters.substring(i + 1));
			query.append("&");
		} else
			server.append(serverParameters);

		// The viewer markers go onto the server path, while all later parameters go into the
		// separate query string handed to the source.
		query.append("cmd=").append(request.getCommandStr());
		
		// add viewer generation
		server.append("?viewer=java&vfmt=encp&vgen=").append(thisViewerGenerationN);
			
		// Group path indices are joined with "-", so a path of 0, 3, 1 gives "&brch=0-3-1"; the
		// search group below uses the same format.
		if (request.hasGroupPath()) {
			query.append("&brch=");
			for (i = 0; i < request.getGroupPathSize(); i++) {
				if (i > 0)
					query.append("-");
				query.append(request.getGroupPath(i));
			}
		}

		if (request.hasSubreportId()) {
			query.append("&subrpt=");
			query.append(request.getSubreportTag());
		}

		// A page is sent only when it is positive, so 0 means no page parameter.
		if (request.getPageN() > 0)
			query.append("&page=").append(request.getPageN());

		// A format of -1 means no export; other values are sent by their name.
		if (request.getExportFormat() > -1) {
			query.append("&export_fmt=");
			query.append(ServerReportChannel.getExportFormatName(request.getExportFormat()));
		}

		if (request.hasSearchGroup()) {
			query.append("&grp=");
			for (i = 0; i < request.getSearchGroupSize(); i++) {
				if (i > 0)
					query.append("-");
				query.append(request.getSearchGroup(i));
			}
		}

		// Formulas go through URLEncoder4DBCS, which produces UTF-8 percent-encoding.
		if (selectionFormula != null)
			query.append("&sf=").append(URLEncoder4DBCS.encode(selectionFormula));
		if (groupSelectionFormula != null)
			query.append("&gf=").append(URLEncoder4DBCS.encode(groupSelectionFormula));

		// Fixed dir and case parameters always accompany a search text.
		if (request.getSearchString() != null) {
			query.append("&text=").append(URLEncoder4DBCS.encode(request.getSearchString()));
			query.append("&dir=for&case=0");
		}

		if (request.getCoord() != null)
			query.append("&coord=").append(request.getCoord().x).append("-").append(request.getCoord().y);

		// A section of -1 means none is sent.
		if (request.getSectionN() != -1)
			query.append("&section=").append(request.getSectionN());

		if (request.getSearchFormula() != null)
			query.append("&srchf=").append(URLEncoder4DBCS.encode(request.getSearchFormula()));

		query.append("&pversion=").append(PVERSION);

		// A retry always sends 0, overriding the configured promptOnRefresh.
		query.append("&promptOnRefresh=").append(retryRequest ? "0" : promptOnRefresh ? "1" : "0");

		// Logon and cookie strings go into the header text and prompt values into the query. The
		// table toString methods return null when no entry is ready, and those nulls are skipped.
		if (logonInfoStr != null)
			headers.append(logonInfoStr);

		if (promptInfoStr != null)
			query.append(promptInfoStr);

 		if (cookieInfo != null)
			headers.append(cookieInfo);
	
		String headerStr = headers.toString();
		String paramStr = query.toString();
		// Against a null document URL the server path must be absolute, or URL construction fails
		// and null is returned.
		URL document = applet == null ? null : applet.getDocumentURL(), url = null;

		try { url = new URL(document, server.toString()); }
		catch (MalformedURLException e) { 
			System.err.println("Invalid URL: <" + document + ">" + " + <" +
				server.toString() + "> + <" + paramStr + ">");
			return null;
		} 
	
		if (this.request.getCommand() == (short) 10)	
			return new HTTPExportSource(applet, url, paramStr, headerStr);
		else
			return new HTTPRecordSource(applet, url, paramStr, headerStr);
	}

	public void terminateConsumer() {
		consumer.stop();
	}

	/**
	 * Returns true only when the user confirms and a new reader has been started; returns false
	 * when prompting was already cancelled or this dialog is cancelled.
	 */
	public boolean promptUser(ServerMessage consumerForReprompt) {
		// clear the previous server error and message
		consumerForReprompt.reset();
		
		if (promptCancelled)
			return false;
		
		UserDataDialog d = new UserDataDialog(FrameUtil.getFrame(applet), this);
		// Entries from both the logon and the prompt tables are shown in the same dialog.
		setInfoObject(d, logonInfoTable.getElements());
		setInfoObject(d, promptInfoTable.getElements());
		d.setViewerStrings(applet.getViewerStrings());
		d.display();	

		// The loop rechecks hasInput after every wake-up; closed() supplies the notify that ends
		// the wait.
		if (Environment.isAWT10x()) {
			synchronized (this) {
				while (!d.hasInput()) {
					try { wait(); }
					catch (InterruptedException e) { }
				}
			}
		}

		// On OK, command 10 is resent as an export. A consumer that is itself a ServerMessage gets
		// a reader without the separate reprompt consumer; any other consumer gets
		// consumerForReprompt passed along.
		if (d.getStatus()) {
			if (request.getCommand() == (short) 10)
				new ExportFileReader(getExportSourceAgain(), consumer, consumerForReprompt,
					applet.getViewerStrings());		
			else if (consumer instanceof ServerMessage)
				new TSLVReader(getRecordSourceAgain(), consumer, applet.getViewerStrings());
			else
				new TSLVReader(getRecordSourceAgain(), consumer, consumerForReprompt,
					applet.getViewerStrings());	
			// Commit snapshots the accepted prompt list, so a later revert returns to this state.
			promptInfoTable.commit();
			return true;
		} else {
			// Later calls return false at once until getRecordSource runs with a command other
			// than 2; the prompt list goes back to its last committed snapshot.
			promptCancelled = true;
			promptInfoTable.revert();
			return false;
		}
	}

	/**
	 * Dialog callback that wakes the wait loop in promptUser.
	 */
	public synchronized void closed() {
		notify();
    }
}
