/*
 * Turns report-viewer requests for one report into server requests and wraps the replies.
 * getRecordSource(consumer, request) dispatches on the command number to a helper. Each helper
 * builds a CFetchReportViewingRequest with a group path plus page, search or offset fields. The
 * private getRecordSource then sends it through requestEx and wraps an IByteArray reply in a
 * QueryRecordSource. Export, record search, chart and object edits use the same requestEx path or
 * call the remote document directly, and edits also mark that document dirty.
 * RemoteRequestException from the server is caught here, so callers see null, false or no effect
 * instead.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.ReportViewer.ExportSource;
import com.valvovel.img.query.ReportViewer.RecordConsumer;
import com.valvovel.img.query.ReportViewer.RecordRequest;
import com.valvovel.img.query.ReportViewer.RecordSource;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.reportviewer.QueryExportSource;
import com.valvovel.img.query.client.reportviewer.QueryRecordSource;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.request.CChangeReportObjectBoundsRequest;
import com.valvovel.img.query.client.request.CFetchReportViewingRequest;
import com.valvovel.img.query.client.request.CModifyChartObjectRequest;
import com.valvovel.img.query.client.request.CRemoveObjectRequest;
import com.valvovel.img.query.client.request.CSearchReportRecordRequest;
import com.valvovel.img.query.client.request.IFetchReportViewingRequest;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISearchReportRecordResult;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.IGroupPath;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;

/*
 * RemoteQueryReportChannel represents the conversation between the client
 * and the query engine server for a single report.
 */
public class RemoteQueryReportChannel extends QueryReportChannel
{
    /**
     * Document that carries every request to the server and is marked dirty after edits. requestEx
     * skips the call when it is null, but the edit methods call setDirty on it directly, so those
     * need it set.
     */
    protected RemoteQueryDocument m_remoteDocument;

    /**
     * The report name passed to the superclass is the one getRecordSource and getExportSource
     * check and hand to the sources they build.
     */
    public RemoteQueryReportChannel(RemoteQueryDocument remoteDocument, String reportName, String reportTitle)
    {
        super(reportName, reportTitle);
        m_remoteDocument = remoteDocument;
    }

    /*-----------------------------------------------------------------------
      *
      * Methods required by QueryReportChannel.
      *
      * The following are some of the methods required by the QueryReportChannel
      * class for getting data from the server.
      *
      * If these methods are not applicable to the server type the
      * return value should be null.
      *
      *-----------------------------------------------------------------------*/

    public RecordSource getRecordSource(RecordConsumer consumer, RecordRequest request) {
        // Maps each viewer command number to one helper; for example command 4 with group path
        // {0,2} becomes getLastPageN(consumer, {0,2}). Commands 10, 11 and any unlisted number
        // give null.
        switch (request.getCommand()) {
        case 1:
                return getPage(consumer, request.getGroupPath(), request.getPageN());
        case 2:
                return getTotaller(consumer, request.getGroupPath());
        case 3:
                return navigate(consumer, request.getGroupPath(), request.getSearchGroup());
        case 4:
                return getLastPageN(consumer, request.getGroupPath());
        case 5:
                return refreshData(consumer, request.getPageN());
        case 6:
                return searchForText(consumer, request.getGroupPath(), request.getPageN(),
                        request.getSearchString());
        case 7:
                return searchForRecord(consumer, request.getGroupPath(), request.getSearchString(),
                        request.getPageN(), request.getSectionN());
        case 8:
                // Commands 8 and 9 need a non-null coordinate on the request; its x and y become
                // the drill-down X and Y offsets.
                final Point pt1 = request.getCoord();
                return drillDownOnChart(consumer, request.getGroupPath(),
                            request.getPageN(), pt1.x, pt1.y);
        case 9:
                final Point pt2 = request.getCoord();
                return drillDownOnMap(consumer, request.getGroupPath(),
                            request.getPageN(), pt2.x, pt2.y);
        case 10:
                return null;
        case 11:
                return null;
        }
        return null;
    }

    public String getServerParameters() {
        return null;
    }

    /**
     * Returning false here goes with getSelectionFormula returning null and setSelectionFormula
     * returning false, so the selection formula cannot be read or changed through this channel.
     */
    public boolean canGetSetSelectionFormula() {
        return false;
    }

    public String getSelectionFormula() {
        return null;
    }

    public boolean setSelectionFormula(String formula) {
        return false;
    }

    /**
     * Sends a page fetch for the given group path and page number; the reply bytes, if any, become
     * a QueryRecordSource.
     */
    public RecordSource getPage(RecordConsumer consumer, int[] path, int pageN) {
        IFetchReportViewingRequest recordRequest
                = new CFetchReportViewingRequest(26,
                                   new CGroupPath(path));
        recordRequest.setPageN(pageN);
        return getRecordSource(recordRequest);
    }

    /**
     * Same fetch shape as getPage but under a different request number and with no page number, so
     * only the group path is sent.
     */
    public RecordSource getTotaller(RecordConsumer consumer, int[] path) {
        IFetchReportViewingRequest recordRequest
                = new CFetchReportViewingRequest(27, new CGroupPath(path));
        return getRecordSource(recordRequest);
    }

    /**
     * The starting group path is the request's base path and the destination goes in as the search
     * path, so the server receives both in one request.
     */
    public RecordSource navigate(RecordConsumer consumer, int[] fromPath, int[] toPath) {

        IFetchReportViewingRequest recordRequest
                = new CFetchReportViewingRequest(28, new CGroupPath(fromPath));
        recordRequest.setSearchPath(new CGroupPath(toPath));
        return getRecordSource(recordRequest);
    }

    public RecordSource getLastPageN(RecordConsumer consumer, int[] path) {
        IFetchReportViewingRequest recordRequest
                = new CFetchReportViewingRequest(29,
                             new CGroupPath(path));
        return getRecordSource(recordRequest);
    }

    /**
     * Reloads a page by sending the ordinary page fetch with a null group path instead of a
     * specific group.
     */
    public RecordSource refreshData(RecordConsumer consumer, int pageN) {
        return getPage(consumer, null, pageN);
    }

    /**
     * The page number here is where the text search begins, and the search text travels in the
     * request's search string.
     */
    public RecordSource searchForText(RecordConsumer consumer, int[] path, int startPageN,
                                                 String searchText)
    {
        IFetchReportViewingRequest recordRequest
                = new CFetchReportViewingRequest(30,
                         new CGroupPath(path));

        recordRequest.setPageN(startPageN);
        recordRequest.setSearchString(searchText);

        return getRecordSource(recordRequest);
    }

    /**
     * Because requestEx also returns the result info of an error reply, a failed export whose
     * reply still holds an IByteArray yields an export source built with false as its last
     * argument; only result code 0 passes true. No result info, or a reply that is not an
     * IByteArray, gives null.
     */
    public ExportSource getExportSource(RecordConsumer consumer, RecordRequest request)
    {
        IFetchReportViewingRequest recordRequest
        = new CFetchReportViewingRequest(32,
                       new CGroupPath(request.getGroupPath()));

        recordRequest.setExportFormat(request.getExportFormat());
        IResultInfo resultInfo = requestEx(recordRequest);

        Object object = null;

        if (resultInfo != null)
            object = resultInfo.getObject();

        ExportSource result = null;
        if (object != null && object instanceof IByteArray)
            result = new QueryExportSource(reportName, (IByteArray)object, resultInfo.getResultCode()
                       == 0);
        return result;
    }

    /**
     * With this false and searchForRecord returning null, command 7 in getRecordSource always ends
     * in null.
     */
    public boolean canSearchForRecord() {
        return false;
    }

    public RecordSource searchForRecord(RecordConsumer consumer, int[] path,
                                        String searchText, int charNumber, int sortableNumber)
    {
        return null;
    }

    /**
     * The object number goes in the page field and the two chart indexes in the X and Y offsets;
     * for command 8 these are the request's page number and coordinate.
     */
    public RecordSource drillDownOnChart(RecordConsumer consumer, int[] path, int objectN, int sliceN, int seriesN)
    {
        IFetchReportViewingRequest recordRequest
                = new CFetchReportViewingRequest(31,
                             new CGroupPath(path));
        recordRequest.setPageN(objectN);
        recordRequest.setXOffset(sliceN);
        recordRequest.setYOffset(seriesN);
        return getRecordSource(recordRequest);
    }

    /**
     * Same layout as drillDownOnChart under a different request number, with the map coordinates
     * as the X and Y offsets.
     */
    public RecordSource drillDownOnMap(RecordConsumer consumer, int[] path, int objectN, int mapX, int mapY)
    {
        IFetchReportViewingRequest recordRequest
                = new CFetchReportViewingRequest(66,
                             new CGroupPath(path));
        recordRequest.setPageN(objectN);
        recordRequest.setXOffset(mapX);
        recordRequest.setYOffset(mapY);
        return getRecordSource(recordRequest);
    }

    public boolean canExport() {
        return true;
    }

    public RecordSource export(RecordConsumer consumer, int[] path, int format, File file) {

        return null;
    }

    /*
     * Implementation of the methods that actually communicate with the server.
     */

    private RecordSource getRecordSource(IFetchReportViewingRequest recordRequest)
    {
        // Every viewer fetch ends here. With an empty report name nothing is sent; otherwise only
        // an IByteArray reply object is wrapped, and a null or other reply object gives null.
        if (reportName.length() > 0) {

            Object object = request(recordRequest);

            if (object != null && object instanceof IByteArray)
                return new QueryRecordSource(reportName, (IByteArray)object);
        }
        return null;
    }

    protected IResultInfo requestEx(IRequestBase request)
    {
        // Returns the server's result info, or null when there is no document or the request
        // throws a plain RemoteRequestException. An error reply's result info is kept, so callers
        // can still read its code and object. The RemoteRequestErrorException catch must stay
        // before its superclass catch or the code will not compile.
        IResultInfo resultInfo = null;
        try {
            if (m_remoteDocument != null)
                resultInfo = m_remoteDocument.request(request);
        }
        catch (RemoteRequestErrorException ex1) {
            resultInfo = ex1.getResultInfo();
        }
        catch (RemoteRequestException ex2) {
            resultInfo = null;
        }
        return resultInfo;
    }

    /**
     * Gives only the reply object, so callers see the same null for a failed request and for a
     * reply without an object.
     */
    protected Object request(IRequestBase request) {
        IResultInfo ri = requestEx(request);

        if (ri == null)
            return null;

        return ri.getObject();
    }

    /**
     * Maps formats 0 to 3 to fixed names, for example 2 gives excel_file; any other value gives an
     * empty string.
     */
    public static String getExportFormatName(int exportFormat)
    {
        switch (exportFormat)
        {
        case 0:
                return "rpt_file";
        case 1:
                return "word_file";
        case 2:
                return "excel_file";
        case 3:
                return "rtf_file";
        default:
                return "";
        }
    }

    public void changeReportObjectBounds(IGroupPath groupPath, int id, int top,
                                         int left, Rectangle bounds)
    {
        request(new CChangeReportObjectBoundsRequest(groupPath, id, top, left, bounds));
        // request does not throw, so the document is marked dirty even when the server rejects the
        // change.
        m_remoteDocument.setDirty(true);
    }

    /**
     * Sends any request and marks the document dirty afterwards, whatever the outcome.
     */
    public void genericRequest(IRequestBase request) {
        request(request);
        m_remoteDocument.setDirty(true);
    }

    /**
     * out must hold at least two slots. On an ISearchReportRecordResult reply out[0] gets the page
     * number, widened from short, and out[1] the section number; any other reply leaves out
     * untouched.
     */
    public void searchReportRecordRequest(IGroupPath groupPath, int objId, String searchText, int[] out)
    {
        Object object = request(new CSearchReportRecordRequest(groupPath, objId, searchText));

        if (object != null && object instanceof ISearchReportRecordResult) {
            short pageNumber = ((ISearchReportRecordResult)object).getPageNumber() ;
            int sectionNumber = ((ISearchReportRecordResult)object).getSectionNumber();
            out[0] = pageNumber;
            out[1] = sectionNumber;
        }
    }

    public IChartObject fetchChartObject(IReportObjectIdentifier id)
    {
        Object object = null;
        // A null id, a thrown RemoteRequestException or a reply that is not an IChartObject all
        // give null.
        if (id != null) {
            try {
                object = m_remoteDocument.request(64, 0, id).getObject();
            } catch(RemoteRequestException ex) {
                object = null;
            }
            if (object instanceof IChartObject)
                return (IChartObject)object;
        }
        return null;
    }

    public void submitChartObject(IReportObjectIdentifier id, IChartObject chartObject)
    {
        // A null chart does nothing. With an id the chart is sent as a modification of that
        // object; without one it is sent alone under a different request number. If the request
        // throws, the document is not marked dirty and the call returns normally.
        if (chartObject != null) {
            try {
                if (id != null) {
                    CModifyChartObjectRequest req = new CModifyChartObjectRequest(id, chartObject);
                    m_remoteDocument.request(req);
                }
                else
                    m_remoteDocument.request(63, 0, chartObject);
                m_remoteDocument.setDirty(true);
            }
            catch (RemoteRequestException e) { }
        }
    }

    public QueryDocument getQueryDocument() {
        return m_remoteDocument;
    }

    public void removeReportObject(IReportObjectIdentifier id) {
        try {
            // Only a non-null id is sent; setID sets the request number on the remove request, and
            // the document is marked dirty only when the request does not throw.
            if (id != null) {
                CRemoveObjectRequest removeObjectRequest = new CRemoveObjectRequest();
                removeObjectRequest.setID(73);
                removeObjectRequest.setObject(id);
                m_remoteDocument.request(removeObjectRequest);
                m_remoteDocument.setDirty(true);
            }
        }
        catch (RemoteRequestException e) { }
    }
}
