/*
 * Abstract report channel for query documents. It passes fixed empty strings and false for the
 * remaining ServerReportChannel constructor arguments, and declares the query-specific operations
 * that concrete channels must implement: moving and removing report objects, record searches,
 * generic requests, and fetching and submitting chart objects.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.query.ReportViewer.ServerReportChannel;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.rowset.IGroupPath;

import java.awt.Rectangle;

/**
 *  Base class for query report channels.
 */

public abstract class QueryReportChannel extends ServerReportChannel
{
    public QueryReportChannel(String docName, String anchor)
    {
        // Only the document name and anchor vary; the three empty strings and false are fixed for
        // every query channel.
        super( docName, anchor, "",
               "", "", false );
    }

    abstract public void changeReportObjectBounds(IGroupPath prevsibling, int sectionN, int pageN, int objectN, Rectangle rc);
    abstract public void removeReportObject(IReportObjectIdentifier objID);

    abstract public void searchReportRecordRequest(IGroupPath groupPath, int fieldPosition,
                                                   String value, int[] queryId);

    abstract public void genericRequest(IRequestBase request);

    abstract public IChartObject fetchChartObject(IReportObjectIdentifier objID);
    /**
     * EditChartObjectCommand calls this with its stored identifier, which is null when that
     * command was built without one.
     */
    abstract public void submitChartObject( IReportObjectIdentifier objID, IChartObject chartObject );

    /**
     * Gives callers access to the query document behind this channel.
     */
    abstract public QueryDocument getQueryDocument();
}
