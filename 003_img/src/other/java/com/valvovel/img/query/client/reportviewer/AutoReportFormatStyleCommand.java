/*
 * Applies the query document's automatic report format when needed and then redraws every page of
 * the album; a QueryDocumentException from formatting skips the redraw and is swallowed, so
 * perform never reports failure to its caller.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.query.ReportViewer.AlbumView;
import com.valvovel.img.query.ReportViewer.Command;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;

/**
 *  Command used to apply the automatic report format and refresh all pages.
 */

class AutoReportFormatStyleCommand implements Command
{
    protected QueryDocument m_queryDocument;
    protected AlbumView m_album;

    public AutoReportFormatStyleCommand(QueryDocument queryDocument, AlbumView album)
    {
        m_queryDocument = queryDocument;
        m_album = album;
    }

    public void perform()
    {
        try
        {
            // The format must be applied before the refresh so the redrawn pages reflect it; if
            // this throws, the refresh below never runs.
            m_queryDocument.applyAutoReportFormatIfNeeded();
            m_album.refreshAllPages();
        }
        catch (QueryDocumentException e)
        {
            // formatting failures are ignored
        }
    }
}
