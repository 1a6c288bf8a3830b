package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.EnvironmentInfo;
import com.valvovel.img.query.client.ui.WaitDialog;
import com.valvovel.img.query.communication.IResultInfo;
import javax.swing.JDialog;

import java.awt.Component;

public class WaitRequestDialog extends WaitDialog
{
    public static WaitRequestDialog sm_WaitDialog = null;
    
    public static WaitRequestDialog create(Component parentComp, QueryResource qrc, RemoteServerImpl remoteServerImpl)
    {
        // On the Microsoft VM a single shared dialog with no parent is reused and hidden on close.
        // Everywhere else, a new dialog parented to the component is created for each call.
        if (EnvironmentInfo.isMicrosoftVM()) {
            if (sm_WaitDialog == null) {
                sm_WaitDialog = new WaitRequestDialog(null, parentComp, qrc, 
                    null, "", null, remoteServerImpl);
                sm_WaitDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
            }
            return sm_WaitDialog;
        }
        return new WaitRequestDialog(parentComp, parentComp, qrc, 
            null, "", null, remoteServerImpl);
    }
    
    protected RemoteServerImpl m_remoteServerImpl;
    
    /**
     * Construct a wait dialog used to wait for the request to be dispatched
     * to remote and the callback to be returned from remote.
     * 
     * @param parentWindow see parent param in WaitDialog.
     * @param compToCenter component the dialog is centered on when shown.
     * @param resource message resource used to construct standard message.
     * @param title dialog title
     * @param headMessage message displayed after the "please wait" label:
     * @param message additional message on the bottom box.
     * @param remoteServerImpl server the requests are submitted to.
     */
    public WaitRequestDialog(Component parentWindow, Component compToCenter, QueryResource resource,
        String title, String headMessage, String message, RemoteServerImpl remoteServerImpl) 
    {
        super(parentWindow, resource, title, headMessage, message, true);
        m_compToCenter = compToCenter;
        m_remoteServerImpl = remoteServerImpl;
    }
    
    /**
     * Overridden to center the dialog to the compToCenter param. of the constructor
     */
    public void showDialog(boolean bModal)
    {
        if (bModal)
            setLocationRelativeTo(m_compToCenter);
        super.showDialog(bModal);
    }
    
    /**
     * Overridden to first call dialog's method then cancel the
     * request
     */
    protected void doCancel()
    {
        super.doCancel();
        // The server request is cancelled after the dialog's own cancel handling has run.
        m_remoteServerImpl.cancelRequest();
    }
    
    /**
     * Submits the request and waits until the response 
     * is returned, then returns its result info.
     */
    public IResultInfo request(int requestType, int requestOption, Object requestDetail, 
        String sDocumentID, int nPriority,
        RemoteRequestStatusListener requestStatusListener)
    {
        // The dialog must not already be showing, because a request waits on this same dialog
        // instance.
        Debug.ASSERT (!isVisible());
        setMessage(DataRequestTypeMessage.findDataRequestTypeMessage(requestType));
        ThisRemoteRequestListener myListener = new ThisRemoteRequestListener();
        // Keep-running is set before submitting, so a response that arrives early is not lost
        // before the wait begins.
        setKeepRunning(true);
        m_remoteServerImpl.submitRequest(requestType, requestOption, requestDetail, 
                sDocumentID, 
                myListener, 
                requestStatusListener, 
                nPriority);
        // Blocks until the listener calls notifyWait. The result is then read from the listener
        // and may be null if no result info was returned.
        waitUntilNotified();
        return myListener.getResultInfo();
    }
    
    /**
     * Internal listener that wakes up the waiting dialog when the request is done
     * and keeps the first returned result info.
     *
     */
    class ThisRemoteRequestListener implements RemoteRequestListener
    {
        protected IResultInfo m_resultInfo;
        
        public void requestDone(RemoteRequestEvent e)
        {
            Debug.TRACE("WaitrequestDialog.requestDone");
            // Only the first result info is kept, so later callbacks cannot overwrite it.
            if (m_resultInfo == null)
                m_resultInfo = e.getResultInfo();
            notifyWait();
        }
        
        public IResultInfo getResultInfo() { return m_resultInfo; }
    }
}
