/*
 * Forwards progress events from a TaskThread to an optional status bar and progress bar. Each
 * event's percentage and message are copied into an UpdateStatusBarRunnable and queued with
 * SwingUtilities.invokeLater. As a result, the Swing components are only touched on the event
 * dispatch thread, whichever thread reports progress. Either component may be null, and a null one
 * is skipped.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.occa.event.TaskThread;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class OLAPProgressListener implements TaskThread.ProgressListener { 
    protected IStatusBar m_statusBar;
    protected JProgressBar m_prograssBar;
    
    /**
     * Updates status bar.
     */
    class UpdateStatusBarRunnable implements Runnable {
        int m_nPercentCompleted;
        String m_sMessage;
        
        public UpdateStatusBarRunnable(int nPercentCompleted, String sMessage) {
            m_nPercentCompleted = nPercentCompleted;
            m_sMessage = sMessage;
        }
    
        public void run() {
            if (m_statusBar != null)
                m_statusBar.showText(m_sMessage);
            if (m_prograssBar != null)
                m_prograssBar.setValue(m_nPercentCompleted);
        }
    }
    
    public OLAPProgressListener(IStatusBar statusBar, JProgressBar progressBar) {
        m_statusBar = statusBar;
        m_prograssBar = progressBar;
    }
   
    /**
     * The values are captured when the event arrives, so later events cannot change what this
     * queued update shows.
     */
    public void progressUpdate( TaskThread.ProgressEvent progress_event ) {
        SwingUtilities.invokeLater(
            new OLAPProgressListener.UpdateStatusBarRunnable(progress_event.getCompleted(), progress_event.getMessage()));

    }
}
