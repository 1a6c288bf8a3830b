/*
 * Sends an edited chart object back through the report channel and then redraws every page of the
 * album. The submit only happens when the channel is a QueryReportChannel, since only that type
 * offers submitChartObject.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.query.ReportViewer.AlbumView;
import com.valvovel.img.query.ReportViewer.Command;
import com.valvovel.img.query.ReportViewer.ReportChannel;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.datadefinition.IChartObject;

/**
 *  Command used to edit the chart object.
 */

class EditChartObjectCommand implements Command
{
    protected ReportChannel m_reportChannel;
    protected IChartObject m_chartObj;
    protected IReportObjectIdentifier m_reportObjId;
    protected AlbumView m_album;

    /**
     * The report object identifier is left null here, so perform passes null to submitChartObject.
     */
    public EditChartObjectCommand(ReportChannel reportChannel, IChartObject chartObj, AlbumView album)
    {
        m_reportChannel = reportChannel;
        m_chartObj = chartObj;
        m_album = album;
    }

    public EditChartObjectCommand(ReportChannel reportChannel, IChartObject chartObj,
                                  IReportObjectIdentifier reportObjId, AlbumView album)
    {
        m_reportChannel = reportChannel;
        m_chartObj = chartObj;
        m_reportObjId = reportObjId;
        m_album = album;
    }

    public void perform()
    {
        // For any other channel type, including null, perform does nothing at all: no submit and
        // no refresh.
        if (m_reportChannel instanceof QueryReportChannel)
        {
            ((QueryReportChannel)m_reportChannel).submitChartObject(m_reportObjId, m_chartObj);
            m_album.refreshAllPages();
        }
    }
}
