/*
 * Lets a report viewer page through, search, drill into and export a report held by a remote
 * server, and sends edits to that report's objects. Viewer requests go into
 * getRecordSource(RecordRequest), which picks a helper by command; the helper builds a
 * CFetchReportViewingRequest. That request passes through the private getRecordSource, then
 * request, then requestEx, and finally to m_remoteDocument. requestEx resends the request after a
 * logon or missing-parameter warning, once the user has answered a dialog. These dialogs and error
 * reports run on the AWT event thread, and a caller on any other thread blocks on m_syncObject
 * until the runnable notifies it. Edit methods mark the document dirty after sending.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.ReportViewer.ExportSource;
import com.valvovel.img.ReportViewer.RecordRequest;
import com.valvovel.img.ReportViewer.RecordSource;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.reportviewer.QueryExportSource;
import com.valvovel.img.query.client.reportviewer.QueryRecordSource;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.reportviewer.SearchRecordResult;
import com.valvovel.img.query.client.request.CChangeReportObjectBoundsRequest;
import com.valvovel.img.query.client.request.CChangeReportSectionExRequest;
import com.valvovel.img.query.client.request.CEditTextObjectRequest;
import com.valvovel.img.query.client.request.CFetchDateFieldInfoRequest;
import com.valvovel.img.query.client.request.CFetchDateTimeFieldInfoRequest;
import com.valvovel.img.query.client.request.CFetchNumberFieldInfoRequest;
import com.valvovel.img.query.client.request.CFetchReportDefinitionExRequest;
import com.valvovel.img.query.client.request.CFetchReportViewingRequest;
import com.valvovel.img.query.client.request.CInsertSpecialFieldRequest;
import com.valvovel.img.query.client.request.CInsertTextObjectRequest;
import com.valvovel.img.query.client.request.CModifyChartObjectRequest;
import com.valvovel.img.query.client.request.CPrintDocumentRequest;
import com.valvovel.img.query.client.request.CRemoveObjectRequest;
import com.valvovel.img.query.client.request.CSearchReportRecordRequest;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.IDateFieldInfo;
import com.valvovel.img.query.client.request.IDateTimeFieldInfo;
import com.valvovel.img.query.client.request.IFetchReportViewingRequest;
import com.valvovel.img.query.client.request.INumberFieldInfo;
import com.valvovel.img.query.client.request.IReportAreasInfo;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISearchReportRecordResult;
import com.valvovel.img.query.client.request.ISectionExpertRequest;
import com.valvovel.img.query.client.ui.command.EditTableConnectionInfoCommand;
import com.valvovel.img.query.client.ui.dialogs.PromptParameterValueAction;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.IGroupPath;
import javax.swing.SwingUtilities;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Class RemoteQueryReportChannel gets pages from remote server.
 *
 */
public class RemoteQueryReportChannel extends QueryReportChannel
{
	/**
	 * The document that carries every server request, error report and dirty flag for this
	 * channel; requestEx returns null when it is null.
	 */
	protected RemoteQueryDocument m_remoteDocument;
	protected QueryResource m_queryResource;
	
	/**
	 * Runs a dialog-opening listener on the event thread for a thread blocked in requestEx. It
	 * shows the normal cursor while the dialog is up, puts the wait cursor back afterwards, and
	 * only then wakes the waiter.
	 */
	protected class ActionPerformRunnable implements Runnable {
		protected ActionListener   m_l;
		public ActionPerformRunnable(ActionListener l) {
			m_l = l;
		}
		public void finalize() {
			Debug.TRACE_FINALIZE(this);
		}
		public void run() {
	        final QueryApplication app = QueryApplication.GetApp();
			boolean bIsWaitCursor = app.isShowingWaitCursor(); 
			if (bIsWaitCursor) 
				app.setNormalCursor();
			  // The event's source is this runnable, with id ACTION_FIRST and an empty command
			  // string.
			  m_l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_FIRST, ""));
			if (bIsWaitCursor) {
				app.setWaitCursor();
			}
			// Notifying only after the listener returns means the waiting thread reads the
			// dialog's result only once it is final.
			synchronized(m_syncObject) {
				m_syncObject.notifyAll();
			}
		}
	}
		
	/**
	 * Hands an exception to the document's error reporter on the event thread, then wakes the
	 * thread waiting in requestEx.
	 */
	class ReportErrorRunnable implements Runnable {
		Exception m_expt;
		public ReportErrorRunnable(Exception expt) {
			m_expt = expt;
		}
		public void run() {
			m_remoteDocument.getErrorReporter().reportError(m_expt);
			synchronized(m_syncObject) {
				m_syncObject.notifyAll();
			}
		}
	}
	
	/**
	 * Monitor shared by requestEx and both runnables; a worker thread waits on it while the event
	 * thread runs the posted runnable, which calls notifyAll when done.
	 */
	protected Object m_syncObject = new Object();
	
	public RemoteQueryReportChannel(QueryResource resource, RemoteQueryDocument document, 
		String connectionString, String reportFileSpec) {
		super(connectionString, reportFileSpec);
		m_queryResource  = resource;
		m_remoteDocument = document;
	}

	/**
	 * Return the RecordSource to view.
	 *
	 * @param request The RecordRequest that describes the record view that is being requested.
	 */
	public RecordSource getRecordSource(RecordRequest request) {
		// The value returned by the base class is not used; this method's result comes only from
		// the switch below.
		super.getRecordSource(request);
		switch (request.getCommand()) {
			case RecordRequest.GET_PAGE: {
				return getPage(request.getGroupPath(),
				               request.getPageN());
			}
			case RecordRequest.GET_TOTALLER: {
				return getTotaller(request.getGroupPath());
			}
			case RecordRequest.NAVIGATE: {
				return navigate(request.getGroupPath(),
								request.getSearchGroup());
			}
			case RecordRequest.GET_LASTPAGE: {
				return getLastPageN(request.getGroupPath());
			}
			// A refresh is a page fetch for the given page with a null group path; see
			// refreshData.
			case RecordRequest.REFRESH: {
				return refreshData(request.getPageN());
			}
			case RecordRequest.SEARCH_TEXT: {
				return searchForText(request.getGroupPath(),
				                     request.getPageN(),
				                     request.getSearchString());
			}
			case RecordRequest.SEARCH_RECORD: {
				return searchForRecord(request.getGroupPath(),
				                     request.getSearchString(),
				                     request.getPageN(),
				                     request.getSectionN());
			}
			case RecordRequest.CHART_DRILLDOWN: {
				Point pos = request.getCoord();
				return drillDownOnChart(request.getGroupPath(),
				                        request.getPageN(),
				                        pos.x,
				                        pos.y);
			}
			case RecordRequest.MAP_DRILLDOWN: {
				Point pos = request.getCoord();
				return drillDownOnMap(request.getGroupPath(),
				                      request.getPageN(),
				                      pos.x,
				                      pos.y);
			}				                        
			// Export is not served as a record source here; getExportSource handles export formats
			// and returns an ExportSource instead.
			case RecordRequest.EXPORT: {
				return null;
			}
			case RecordRequest.SUBRPT_DRILLDOWN: {
				return null;
			}
			// Unknown commands, and both branches above, give the viewer null.
			default:
				return null;
		}
	}
	
	/**
	 * Server parameters and selection formulas are not available through this channel, so the
	 * getters return null and the setter reports false.
	 */
	public String getServerParameters() {
		return null;
	}

	public boolean canGetSetSelectionFormula() {
		return false;
	}

	public String getSelectionFormula() {
		return null;
	}

	public boolean setSelectionFormula(String formula) {
		return false;
	}

	/*
 	* returns the specified page for viewing
 	*/

	protected RecordSource getPage(int[] group_path, int page_n) {
		// The request type selects the page fetch, and the page number goes in as a separate field
		// before sending.
		IFetchReportViewingRequest req = 
			new CFetchReportViewingRequest(DataRequestType.fetchReportPageRequest, new CGroupPath(group_path));
		req.setPageN(page_n);		
		return getRecordSource(req);
	}
	protected RecordSource getTotaller(int[] group_path) {
		return getRecordSource(new CFetchReportViewingRequest(DataRequestType.fetchReportTotallerRequest, new CGroupPath(group_path)));
	}
	
 	/*
 	* goes to the requested group
 	*/
	protected RecordSource navigate(int[] group_path, int[] search_path) {
		IFetchReportViewingRequest req = 
			new CFetchReportViewingRequest(DataRequestType.fetchReportNavigationInfoRequest, new CGroupPath(group_path));
		// The target group travels as a search path next to the current group path, so the server
		// can compute navigation from one to the other.
		req.setSearchPath(new CGroupPath(search_path));
		return getRecordSource(req);
	}
	protected RecordSource getLastPageN(int[] group_path) {
		return getRecordSource(new CFetchReportViewingRequest(DataRequestType.fetchReportLastPageRequest, new CGroupPath(group_path)));
	}

	protected RecordSource refreshData(int page_n) {
		return getPage(null, page_n);
	}
	/**
	 * Searches the report for text starting at the given page.
	 */

	protected RecordSource searchForText(int[] group_path, int page_n, String text) {
		IFetchReportViewingRequest req = 
			new CFetchReportViewingRequest(DataRequestType.fetchReportSearchInfoRequest, new CGroupPath(group_path));
		req.setPageN(page_n);
		req.setSearchString(text);
		return getRecordSource(req);
	}
	
	/**
	 * Uses requestEx instead of request so the result code stays available. A byte array that
	 * comes with any code other than succeeded still gives an export source, but that source is
	 * flagged as not succeeded.
	 */
	public ExportSource	 getExportSource(RecordRequest request) {
		IFetchReportViewingRequest req = 
			new CFetchReportViewingRequest(DataRequestType.fetchReportExportRequest, new CGroupPath(request.getGroupPath()));
		req.setExportFormat(request.getExportFormat());
		IResultInfo resInfo = requestEx(req);
		Object obj = null;
		if (resInfo != null) {
			obj = resInfo.getObject();
		}
		if (obj != null && obj instanceof IByteArray) {
			return new QueryExportSource(reportName, (IByteArray)obj, resInfo.getResultCode() == ResultCode.succeeded);
		} else
			return null;
	}
	

	/**
	 * Returns true if class can search for a particular record.
	 */
	public boolean canSearchForRecord() {
		return false;
	}

	/**
	 * Record search is not supported.
	 *
	 * @return always null
	 */
	protected RecordSource searchForRecord(int[] group_path, String searchStr, int pageN, int direction) {
		// Returns null for every input, which matches canSearchForRecord returning false;
		// searchReportRecord below is the server-backed search.
		return null;
	}

	/*
	 * requests the drill-down for the clicked point on the chart object
	 */
	protected RecordSource drillDownOnChart(int[] group_path, int page_n, int x_rel, int y_rel) {
		IFetchReportViewingRequest req = 
			new CFetchReportViewingRequest(DataRequestType.fetchReportDrillDownChartInfoRequest, new CGroupPath(group_path));
		req.setPageN(page_n);
		// The click position, relative to the object as the parameter names say, goes to the
		// server as x and y offsets so it can resolve the chart element under the point.
		req.setXOffset(x_rel);
		req.setYOffset(y_rel);
		return getRecordSource(req);
	}
	/*
	 * requests the drill-down for the clicked point on the map object
	 */
	protected RecordSource drillDownOnMap(int[] group_path, int page_n, int x_rel, int y_rel) {
		IFetchReportViewingRequest req = 
			new CFetchReportViewingRequest(DataRequestType.fetchReportDrillDownMapInfoRequest, new CGroupPath(group_path));
		req.setPageN(page_n);
		req.setXOffset(x_rel);
		req.setYOffset(y_rel);
		return getRecordSource(req);
	}

	/**
	 * Returns true if class can be exported.
	 */

	public boolean canExport() {
		return true;
	}

	/**
	 * Maps export format codes 0 to 3 to name keys. For example, 2 gives "excel_file", and any
	 * other code, such as 7, gives the empty string because no case assigns a name.
	 */
	public static String getExportFormatName(int exportFormat) {
        String name = "";
        switch (exportFormat) {
            case 0:
                name = "rpt_file";
                break;
            case 1:
                name = "word_file";
                break;
            case 2:
                name = "excel_file";
                break;
            case 3:
                name = "rtf_file";
                break;
 
        }
        return name;
    }
	
	protected RecordSource export(int[] group_path, int page_n, File selected_file) {
		return null;
	}

	private RecordSource getRecordSource(IFetchReportViewingRequest request) {
		// An empty report name skips the server completely and yields null.
		if (reportName.length() > 0) {
	    	Object obj = request(request);
	    	// Only a byte-array payload becomes a record source; any other payload, or a failed
	    	// request, yields null.
	    	if ((obj != null) && (obj instanceof IByteArray)) {
		    	return new QueryRecordSource(reportName, (IByteArray)obj);
	    	}			
		}
		return null;
	}

	/**
	 * Sends the request and resends it while the user fixes a logon or missing-parameter warning.
	 * A logon warning opens the connection editor, and the request is sent again if the editor's
	 * last result is true. A parameter warning opens the prompt, and the request is sent again
	 * unless the prompt was cancelled. Any other result code ends the loop and is returned as it
	 * came.
	 */
	protected IResultInfo requestEx(IRequestBase request) {
		IResultInfo resultInfo = null;
		if (m_remoteDocument == null)
			return null;

		try {
			// The first warning of each kind in a call opens its dialog without an error box. Each
			// later warning of that kind shows the server's message first; for example, a second
			// logon failure shows the message and then reopens the editor.
			boolean bFirstEdit = true;
			boolean bRetPrompt = true;
			boolean bRetEdit;
			do {
				bRetEdit = false;
				// Can throw any of the exceptions caught below; each one ends the retry loop.
				resultInfo = m_remoteDocument.request(request);
				switch (resultInfo.getResultCode()) {
					case ResultCode.logonFailedWarning:
						if (bFirstEdit) {
							bFirstEdit = false;
						} else {
							m_remoteDocument.getErrorReporter().showErrorMessage(ErrorReporter.Error,
						   		RemoteRequestErrorException.getResultMessage(resultInfo),
						   		RemoteRequestErrorException.getDetailResultMessage(resultInfo));
						}
						// The empty string asks the command to use its default.
						EditTableConnectionInfoCommand cmd = new EditTableConnectionInfoCommand(
							m_queryResource,
							"", // use default
							QueryApplication.GetApp().getMainFramePanel(),
							m_remoteDocument.getDataDefController().getDatabase(),
							m_remoteDocument.getDataDefController(),
							m_remoteDocument.getErrorReporter()
							);
						Runnable runnable = new ActionPerformRunnable(cmd);
						// Connect may show dialogs, so ensure that it always run by the
						// AWT thread
						if (SwingUtilities.isEventDispatchThread()) {
							runnable.run();
						} else {
							// Posting the runnable while holding the monitor means its notifyAll
							// cannot run until wait has released the lock, so the wake-up is never
							// missed.
							synchronized(m_syncObject) {
								SwingUtilities.invokeLater(runnable);
								m_syncObject.wait();
							}
						}
						// True resends the request with the changed connection info; false ends
						// the loop and returns the logon warning result.
						bRetEdit = cmd.getLastResult();
						break;
					case ResultCode.missingParameterValueWarning:
						if (bRetPrompt) {
							bRetPrompt = false;
						} else {
							m_remoteDocument.getErrorReporter().showErrorMessage(ErrorReporter.Error,
						   		RemoteRequestErrorException.getResultMessage(resultInfo),
						   		RemoteRequestErrorException.getDetailResultMessage(resultInfo));
						}
						PromptParameterValueAction action = new PromptParameterValueAction(
							QueryApplication.GetApp().getMainFramePanel(),
							m_queryResource,
							m_remoteDocument);
						Runnable runnable2 = new ActionPerformRunnable(action);
						// Connect may show dialogs, so ensure that it always run by the
						// AWT thread
						if (SwingUtilities.isEventDispatchThread()) {
							runnable2.run();
						} else {
							synchronized(m_syncObject) {
								SwingUtilities.invokeLater(runnable2);
								m_syncObject.wait();
							}
						}
						// Cancelling the prompt ends the loop and returns the missing-parameter
						// warning to the caller.
						bRetEdit = !action.isCancelled();
						break;
				}
			} while(bRetEdit);
		} catch (RemoteRequestErrorException expt) {
			// Retrieve result object for error info.
			resultInfo = expt.getResultInfo();		

			// The result info taken from the exception is what this call returns, so callers see
			// the failing result code after the error has been reported.
			Runnable runnable = new ReportErrorRunnable(expt);
			// The exception may cause showing dialogs, so ensure that it always
			// run by the AWT thread
			if (SwingUtilities.isEventDispatchThread()) {
				runnable.run();
			} else {
				// An interrupt while waiting drops the wait; the error report may still appear
				// later on the event thread.
				try {
					synchronized(m_syncObject) {
						SwingUtilities.invokeLater(runnable);
						m_syncObject.wait();
					}
				} catch (InterruptedException exptInterrupted) {
					// ignore
				}
			}
		} catch (RemoteRequestCanceledException e) {
			// Cancel all requests for the document.
			m_remoteDocument.submitCancelRequest(DataRequestType.cancelQueryRequest, 0, null);
		} catch (RemoteRequestException expt) {
			// Here resultInfo keeps whatever the last loop pass set: null if the first send threw,
			// or the earlier warning result if a resend threw.
			Runnable runnable = new ReportErrorRunnable(expt);
			// The exception may cause showing dialogs, so ensure that it always
			// run by the AWT thread
			if (SwingUtilities.isEventDispatchThread()) {
				runnable.run();
			} else {
				try {
					synchronized(m_syncObject) {
						SwingUtilities.invokeLater(runnable);
						m_syncObject.wait();
					}
				} catch (InterruptedException exptInterrupted) {
					// ignore
				}
			}
		} catch (DocumentRecreatedException e) {
			// Do nothing.
		} catch (InterruptedException e) {
			// Do nothing.
		}
		// This may be null: with no document, after a cancel or a recreated document on the first
		// send, or when an interrupt or exception arrives before any result.
		return resultInfo;
	}

	/**
	 * Sends an request to the server that encapsulates changes and extract the embedded object.
	 *
	 * @return null if an error occurs or the resulting object embedded in the request result.
	 * @param request
	 */

	protected Object request(IRequestBase request) {
		// Passes on the payload only; the result code is dropped, so a warning and a success with
		// the same payload look alike to callers.
		IResultInfo resultInfo = requestEx(request);
		if (resultInfo == null)
			return null;
		return resultInfo.getObject();
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////////
	//CALLS TO SERVER OUTSIDE OF VIEW
	///////////////////////////////////////////////////////////////////////////////////////////////////////

	public void changeReportObjectBounds(IGroupPath group_path, int section_n, int object_id, 
		int align_method, Rectangle place) {
		// The document is marked dirty whatever the outcome, because request reports its own
		// failures and returns nothing checked here.
		request(new CChangeReportObjectBoundsRequest(group_path, section_n, object_id, align_method, place));
		m_remoteDocument.setDirty(true);
	}

	public void genericRequest(IRequestBase request) {
		request(request);
		m_remoteDocument.setDirty(true);
	}

	public SearchRecordResult searchReportRecord(IGroupPath groupPath, IGroupPath searchGroupPath, int pageN, String strSearch) {
		SearchRecordResult retResult = null;
		// The payload's group path, page and section are copied into a new SearchRecordResult; any
		// other payload type gives null.
		Object obj = request(new CSearchReportRecordRequest(groupPath, searchGroupPath, pageN, strSearch));
		if ((obj != null) && (obj instanceof ISearchReportRecordResult)) {
			ISearchReportRecordResult result = (ISearchReportRecordResult) obj;
			retResult = new SearchRecordResult();
			retResult.m_groupPath = result.getGroupPath();
			retResult.m_nPageNum = result.getPageNumber();
			retResult.m_nSectionNum = result.getSectionNumber();
		}
		return retResult;
	}

	/**
	 * Fetch the chart definition from the server for the object to be edited.
	 */
	public IChartObject fetchChartObject(IReportObjectIdentifier objectToEdit) {
		Object object = null;
		if (objectToEdit != null) {
			try {
				// This goes straight to the document, bypassing requestEx. Logon and parameter
				// warnings therefore get no dialog, and exceptions are swallowed, leaving null.
				IResultInfo resultInfo = m_remoteDocument.request(DataRequestType.fetchChartObject, 0, objectToEdit);
				object = resultInfo.getObject();
			} catch (RemoteRequestException expt) {
			} catch (DocumentRecreatedException expt) {
			}
			if (object instanceof IChartObject) {
				return (IChartObject) object;
			}
		}
		return null;
	}

	/**
	 * Submit the modified field definition to the server.
	 */
	public void submitChartObject(IReportObjectIdentifier chartToEdit, IChartObject chartObject) {
		if (chartObject != null) {
			try {
				// A null identifier creates a new chart from the definition, and a non-null one
				// modifies that chart.
				if (chartToEdit != null) {
					CModifyChartObjectRequest request	= new CModifyChartObjectRequest(chartToEdit, chartObject);
					m_remoteDocument.request(request);
				} else {
					m_remoteDocument.request(DataRequestType.createChartObject, 0, chartObject);
				}
				// Reached only when the request returned without throwing, so a failed submission
				// leaves the dirty flag unchanged.
				m_remoteDocument.setDirty(true);
			} catch (RemoteRequestException expt) {
			} catch (DocumentRecreatedException expt) {
			}
		}
	}
	/**
	 * Get the QueryDocument that contains this report channel.
	 */
	public QueryDocument getQueryDocument() {
		return m_remoteDocument;
	}
	public void removeReportObject(IReportObjectIdentifier objectToEdit) {
		if (objectToEdit != null) {
			try {
				// The request id is set explicitly on the request object before sending; the
				// object is marked dirty only when no exception is thrown.
				CRemoveObjectRequest request = new CRemoveObjectRequest();
				request.setID(DataRequestType.removeReportObject);
				request.setObject(objectToEdit);
				m_remoteDocument.request(request);
				m_remoteDocument.setDirty(true);
			} catch (RemoteRequestException expt) {
			} catch (DocumentRecreatedException expt) {
			}
		}
	}
	public void insertTextObject(IGroupPath group_path, int section_n, int object_type, int area, Rectangle rect, String text) {
		request(new CInsertTextObjectRequest(group_path, section_n, object_type, area, rect, text));
		m_remoteDocument.setDirty(true);
	}
	public ISectionExpertRequest fetchReportDefinitionEx(IReportObjectIdentifier objToEdit) {
		IResultInfo resInfo = requestEx(new CFetchReportDefinitionExRequest(objToEdit));
		ISectionExpertRequest  retRequest = null;
		// requestEx may return null, so the payload is read only from a non-null result; a payload
		// of another type also gives null.
		Object obj = resInfo == null ? null : resInfo.getObject();
		if (obj instanceof ISectionExpertRequest) {
			retRequest = (ISectionExpertRequest) obj;
		}
		return retRequest;
	}
	public void changeReportSectionsAttributes(IReportAreasInfo areas_info) {
		request(new CChangeReportSectionExRequest(areas_info));
		m_remoteDocument.setDirty(true);
	}
	public void insertSpecialField(IGroupPath group_path, int section_n, int object_type, int area, Rectangle rect, int subtype) {
		request(new CInsertSpecialFieldRequest(group_path, section_n, object_type, area, rect, subtype));
		m_remoteDocument.setDirty(true);
	}
	public void submitEditTextObject(IReportObjectIdentifier objToEdit, String obj_name, int align) {
		request(new CEditTextObjectRequest(objToEdit, obj_name, align));
		m_remoteDocument.setDirty(true);
	}
	public INumberFieldInfo fetchNumberFieldInfo(IReportObjectIdentifier objectToEdit) {
		IResultInfo resInfo = requestEx(new CFetchNumberFieldInfoRequest(objectToEdit));
		INumberFieldInfo retRequest = null;
		Object obj = resInfo == null ? null : resInfo.getObject();
		if (obj instanceof INumberFieldInfo) {
			retRequest = (INumberFieldInfo) obj;
		}
		return retRequest;
	}

	public IDateTimeFieldInfo fetchDateTimeFieldInfo(IReportObjectIdentifier objectToEdit) {
		IResultInfo resInfo = requestEx(new CFetchDateTimeFieldInfoRequest(objectToEdit));
		IDateTimeFieldInfo retRequest = null;
		Object obj = resInfo == null ? null : resInfo.getObject();
		if (obj instanceof IDateTimeFieldInfo) {
			retRequest = (IDateTimeFieldInfo) obj;
		}
		return retRequest;
	}

	public IDateFieldInfo fetchDateFieldInfo(IReportObjectIdentifier objectToEdit) {
		IResultInfo resInfo = requestEx(new CFetchDateFieldInfoRequest(objectToEdit));
		IDateFieldInfo retRequest = null;
		Object obj = resInfo == null ? null : resInfo.getObject();
		if (obj instanceof IDateFieldInfo) {
			retRequest = (IDateFieldInfo) obj;
		}
		return retRequest;
	}
	
	public void stopCommand() {
		// Cancels through the remote server directly instead of sending a cancel request through
		// the document as requestEx does.
		m_remoteDocument.getRemoteServer().cancelRequest();
	}
	public void printDocument(IGroupPath groupPath) {
		// The result is discarded; failures reach the user only through requestEx's own error
		// reporting.
		requestEx(new CPrintDocumentRequest(groupPath));
	}
}
