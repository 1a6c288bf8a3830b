/*
 * Command that asks the query document to apply its automatic report format if needed, then
 * redraws every album page.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.AlbumView;
import com.valvovel.img.ReportViewer.Command;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;

/**
 * perform bringup on Auto Report Format Style
 */
class AutoReportFormatStyleCommand implements Command {

    protected QueryDocument   m_queryDocument;
    protected AlbumView         m_album;

    /**
     *  Constructor
     */
    public AutoReportFormatStyleCommand(  QueryDocument   queryDocument, AlbumView album )
    {
        m_queryDocument = queryDocument;
        m_album = album;
    }

    
    public  void perform()
    {
        try
        {
            m_queryDocument.applyAutoReportFormatIfNeeded();
        	m_album.refreshAllPages();
        }
        catch ( QueryDocumentException queryDocumentExc )
        {
            // A QueryDocumentException ends perform silently. Because the refresh sits in the same
            // try, pages are redrawn only when the format step succeeds.
            return;
        }
    }    
        
}
