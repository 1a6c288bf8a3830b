/*
 * Background thread that keeps trying to show a section on a page panel until it succeeds, the
 * panel's current report group changes, or ten attempts fail. search sets the target under the
 * object's lock and interrupts the thread so a pending sleep ends early. run copies the target
 * under the same lock, tries it, and clears the panel and group when it stops, which is what
 * isDone observes.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.PagePanel;
import com.valvovel.img.ReportViewer.ReportGroup;
import com.valvovel.img.query.client.lib.Debug;

/**
 *  Background thread that retries showing a given section on a page panel.
 */

class GotoThread extends Thread
{
    protected QueryPagePanel m_queryPagePanel;
    protected ReportGroup m_reportGroup;
    protected int m_pageN;
    protected int m_sectionN;
    protected int m_retries;

    /**
     * Replaces the target and resets the retry count; the interrupt wakes run from its sleep so
     * the new target is tried at once.
     */
    public synchronized void search(QueryPagePanel queryPagePanel,
                                    ReportGroup reportGroup, int pageN, int sectionN)
    {
        Debug.TRACE("*** SEARCH: Set to: " + (reportGroup != null ? reportGroup.getGroupName() : "") +
                    " - " + pageN + " - " + sectionN);

        m_queryPagePanel = queryPagePanel;
        m_reportGroup = reportGroup;
        m_pageN = pageN;
        m_sectionN = sectionN;
        m_retries = 0;

        interrupt();
    }

    public synchronized boolean isDone()
    {
        if (m_queryPagePanel != null)
        {
            return false;
        }

        return true;
    }

    /**
     * The delay grows with each failure: 200, 400, ... 2000 ms, at most 11000 ms in total across
     * ten failed attempts.
     */
    public void run()
    {
        for (;;)
        {
            PagePanel queryPagePanel;
            int pageN;
            int sectionN;

            synchronized(this)
            {
                // Identity comparison: once the panel's document shows a different group than the
                // one searched for, the search is abandoned.
                if (m_reportGroup != m_queryPagePanel.getDocument().getCurrentGroup())
                {
                    Debug.TRACE("*** SEARCH: switched page");
                    break;
                }

                // Copies are taken under the lock so a concurrent search cannot change them
                // mid-attempt.
                queryPagePanel = m_queryPagePanel;
                pageN = m_pageN;
                sectionN = m_sectionN;
            }

            Debug.TRACE("*** SEARCH: " + (m_reportGroup != null ? m_reportGroup.getGroupName() : "") +
                        " - " + pageN + " - " + sectionN);

            if (queryPagePanel != null && queryPagePanel.showSectionOnPage(pageN, sectionN, false))
            {
                Debug.TRACE("*** SEARCH: DONE!");
                break;
            }

            try
            {
                Debug.TRACE("*** SEARCH: Sleep for " + 200 * (m_retries + 1) + "s");
                Thread.sleep(200 * (m_retries + 1));
            }
            catch (InterruptedException e)
            {
                // An interrupt, usually from search, just ends the wait; the loop then counts a
                // retry and tries the current target again.
                Debug.TRACE("*** SEARCH: Interrupted.");
            }

            m_retries++;
            if (m_retries == 10)
            {
                Debug.TRACE("*** SEARCH: Failed");
                break;
            }
        }

        // Clearing the panel makes isDone return true.
        synchronized(this)
        {
            m_queryPagePanel = null;
            m_reportGroup = null;
        }
    }
}
