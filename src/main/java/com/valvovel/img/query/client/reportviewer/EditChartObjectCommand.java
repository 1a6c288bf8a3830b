/*
 * Command that submits an edited chart object to the report and then redraws the album. It acts
 * only when its channel is a QueryReportChannel; for any other channel, or null, perform does
 * nothing.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.AlbumView;
import com.valvovel.img.ReportViewer.Command;
import com.valvovel.img.ReportViewer.ReportChannel;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.datadefinition.IChartObject;

class EditChartObjectCommand
implements Command
{
// Members
    protected ReportChannel         m_reportChannel;
    protected IChartObject          m_chartObj;
    /**
     * The three-argument constructor leaves this null, so submitChartObject then receives a null
     * identifier.
     */
    protected IReportObjectIdentifier	m_reportObjId;
    protected AlbumView             m_album;


// Constructor
   public EditChartObjectCommand     (   ReportChannel                    reportChannel,
				    IChartObject                m_chartObj,
				    AlbumView               album   )
    {
	m_reportChannel         = reportChannel;
        this.m_chartObj         = m_chartObj;
        this.m_album            = album;
    }


   public EditChartObjectCommand    (   ReportChannel                       reportChannel,
				    IChartObject                    chartObj,
				    IReportObjectIdentifier         reportObjId,
				    AlbumView               album  )
    {
	m_reportChannel         = reportChannel;
        this.m_chartObj         = chartObj;
	   this.m_reportObjId 	= reportObjId;
        this.m_album            = album;
    }

// Implement the Command interface
    public void perform()
    {
    	    // The instanceof test also rejects a null channel. Once it passes, m_album must not be
    	    // null, because the refresh call is not guarded.
    	    if ( m_reportChannel instanceof QueryReportChannel )
    	    {   
    	        // add to the report
            ((QueryReportChannel) m_reportChannel).submitChartObject(m_reportObjId, m_chartObj);
            
            // force redraw
            m_album.refreshAllPages(); 
    	    }
    }
}
