/*
 * Submits a remote request through RemoteServerImpl and blocks the caller until the inner
 * listener's requestDone supplies the result. request sets the dialog message for the request
 * type, then submits with a fresh ThisRemoteRequestListener. It then waits in one of two ways. One
 * is startModal2, which pumps the AWT event queue itself, puts wait cursors on glass panes and
 * treats Escape as a cancel prompt. The other shows the modal dialog centered on m_compToCenter.
 * If startModal2 throws, a static flag switches every later request, in all instances, to the
 * modal dialog. Under the Microsoft VM, create hands out one shared instance.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.EnvironmentInfo;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.IModalDialog;
import com.valvovel.img.query.client.ui.IStatusBar;
import com.valvovel.img.query.client.ui.WaitDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.communication.IResultInfo;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

// Wrapper for WaitDialog specifically for remote request communication concerns
public class WaitRequestDialog extends WaitDialog
  {
  /**
   * Under the Microsoft VM, the shared instance keeps the component from the first call as the one
   * to center on. A later call with a different parent still gets that instance, centered on the
   * first parent.
   */
  public static WaitRequestDialog create (Component parent, QueryResource queryResource,
                                          RemoteServerImpl remoteServerImpl)
    {
    String sWaitDisplayName = "WaitDialog";
    String sTitle = queryResource.getString ("WaitDialog.Title");
    
    // Under the Microsoft VM a single shared instance without a parent is reused
    if (EnvironmentInfo.isMicrosoftVM ())
      {
      if (sm_WaitDialog == null)
        {
        sm_WaitDialog = new WaitRequestDialog (null, parent, queryResource, sTitle, 
                                               "", sWaitDisplayName, remoteServerImpl);
        }
      return sm_WaitDialog;
      }
    else
      return new WaitRequestDialog (parent, parent, queryResource, sTitle, 
                                    "", sWaitDisplayName, remoteServerImpl);
    }
  
  /**
   * The parent passed to super and the component to center on are kept apart, so the shared
   * instance created with a null parent can still be centered. Under the Microsoft VM the dialog
   * is only hidden when closed, which keeps it usable for the next request.
   */
  public WaitRequestDialog (Component parent, Component compToCenter, QueryResource queryResource, String sTitle, 
                            String sMessage, String sWaitDisplayName,
                            RemoteServerImpl remoteServerImpl)
    {
    super (parent, queryResource, sTitle, sMessage, sWaitDisplayName);
    m_queryResource = queryResource;
    m_compToCenter = compToCenter;
    if (EnvironmentInfo.isMicrosoftVM ())
      {
      IModalDialog dialog = getModalDialog();
      if (dialog instanceof JDialog)
        {
        JDialog jdialog = (JDialog)dialog;
        jdialog.setDefaultCloseOperation (JDialog.HIDE_ON_CLOSE);
        }
      }
      
    m_remoteServerImpl = remoteServerImpl;
    m_sStatusBarMsgFormat = m_queryResource.getString ("WaitRequestDialog.MsgInStatusBar");
    }
  
  /**
   * A JDialog positions itself relative to the target; any other IModalDialog implementation is
   * centered through DialogUtilities.
   */
  public void center(Component targetComp)
    {
    Component wc = (Component)getModalDialog();
    if (wc instanceof JDialog)
      ((JDialog)wc).setLocationRelativeTo(targetComp);
    else
      DialogUtilities.centerComponent (wc, targetComp);
    }
  
  /**
   * The message box's glass pane is stored in the static m_cancelDialogGlassPane so the dispatch
   * loop never puts a wait cursor on it. The answer is converted to the JOptionPane convention,
   * where the caller treats 0 as yes.
   */
  protected int promptCancelDialog ()
    {
    String sMessage = m_queryResource.getString ("WaitRequestDialog.CancelRequestConfirmMsg");
    String sTitle = this.getModalDialog().getTitle();
    MessageBox messageBox = new MessageBox (this.getParent(), 524296,
                                            sMessage, sTitle);
    m_cancelDialogGlassPane = (Component)messageBox.getGlassPane();
    messageBox.show();
    return MessageBox.convertMBAnsToJOptionPaneAns (messageBox.getAnswer());
    }

  /**
   * Runs the inherited cancel handling first, then asks the server to cancel the pending request.
   */
  protected void doCancel ()
    {
    super.doCancel();
    m_remoteServerImpl.cancelRequest();
    }
  
  public IResultInfo request (int iReqType, int iReqSubtype, Object oReqData,
                              String sRequesterID, int iFlags)
    {
    // Make sure that another request is not still in progress
    Debug.ASSERT (!getModalDialog().isVisible());
    
    // The resource key for the dialog text is chosen by the request type.
    String sFmt = DataRequestTypeMessage.findDataRequestTypeMessage (iReqType);
    // modify message text of dialog
    setMessage (m_queryResource.getString (sFmt));    
  
    // listener that receives the request result
    ThisRemoteRequestListener remoteRequestListener = new ThisRemoteRequestListener();
    // submit request
    m_remoteServerImpl.submitRequest (iReqType, iReqSubtype, oReqData, 
                                    sRequesterID,
                                    remoteRequestListener,
                                    iFlags);
  
    // wait until remoteRequestListener.requestDone() event is received,
    // either in a dispatch loop or in the centered modal dialog
    if (sm_bUseWaitDispatchLoop)
      try
        {
        // Blocks until the listener holds a result, dispatching UI events meanwhile when called on
        // the event dispatch thread.
        remoteRequestListener.startModal2();
        }
      catch (Exception e)
        {
        // Disable method 2 for future use and fall back to method 1
        sm_bUseWaitDispatchLoop = false;
        // The flag is static, so after one failure every instance uses the centered modal dialog
        // from then on.
        center (m_compToCenter);
        getModalDialog().showDialog(true);
        }
    else
      {
      center (m_compToCenter);
      getModalDialog().showDialog(true);
      }
    // Returns whatever requestDone stored; this is null if the wait ended without a result, for
    // example after an interrupt.
    return remoteRequestListener.getResultInfo();  
    }
  
  class ThisRemoteRequestListener implements RemoteRequestListener
    {
    /**
     * Closes the modal dialog if it is showing, which releases a caller blocked in showDialog. It
     * then stores the result under the lock and wakes a thread waiting in startModal2.
     */
    public void requestDone (RemoteRequestEvent event)
      {
      Debug.TRACE ("WaitrequestDialog.requestDone");
      // closes dialog
      if (getModalDialog().isVisible())
        getModalDialog().closeDialog();
      
      synchronized (m_resultLock)
        {
        // Only the first result is kept; any later event is ignored.
        if (m_resultInfo == null)
          m_resultInfo = event.getResultInfo();
        m_resultLock.notifyAll();
        }
      }
  
    protected IResultInfo m_resultInfo;
    protected final Object m_resultLock = new Object();
    // get result info
    public IResultInfo getResultInfo ()
      {
      return m_resultInfo;
      }
    
    protected WaitingGlassPanes m_waitingGlassPanes = new WaitingGlassPanes();
    
    /**
     * The status bar shows the dialog message through the resource format, and the main frame's
     * glass pane gets a wait cursor. The finally block clears the text and restores every changed
     * cursor, even if the wait ends with an exception.
     */
    public synchronized void startModal2 ()
      {
      QueryApplication app = QueryApplication.GetApp();
      IStatusBar statusBar = app.getStatusBar();
      try 
        {
        Object[] values = new Object[] {getMessage()};
        statusBar.showText (MessageFormat.format(m_sStatusBarMsgFormat, values));
        Component glassPane = SwingUtilities.getRootPane(app.getMainFramePanel()).getGlassPane();
        m_waitingGlassPanes.makeWait(glassPane);
        // Off the event dispatch thread there is no queue to pump, so the method waits until
        // requestDone delivers the result.
        if (!Thread.currentThread().getClass().getName().endsWith("EventDispatchThread"))
          {
          synchronized (m_resultLock)
            {
            try
              {
              while (m_resultInfo == null)
                m_resultLock.wait();
              }
            catch (InterruptedException e)
              {
              // Restores the interrupt flag and returns without waiting further, so the result can
              // still be null.
              Thread.currentThread().interrupt();
              }
            }
          return;
          }
        // On the event dispatch thread, this loop pulls and dispatches events itself, so the UI
        // keeps painting. It stops as soon as m_resultInfo is set.
        EventQueue eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        while (m_resultInfo == null)
          {
          try
            {
            AWTEvent event = eventQueue.getNextEvent();
            Object eventSrc = event.getSource();
            if (eventSrc instanceof Component)
              {
              Component currentTargetComp = (Component)eventSrc;
              if (event instanceof KeyEvent)
                {
                // handle keyboard event; key events are not passed on
                if (event.getID() == KeyEvent.KEY_PRESSED && 
                    ((KeyEvent)event).getKeyCode() == KeyEvent.VK_ESCAPE)
                  {
                  if (promptCancelDialog() == 0)  // user pressed "yes"
                    doCancel();
                  }
                // Key events are consumed here and never reach their target. Only Escape does
                // anything, opening the cancel prompt.
                continue;
                }
              else if (event instanceof MouseEvent &&
                       (currentTargetComp.getCursor().getType() != Cursor.WAIT_CURSOR) )
                {
                // A mouse event over a component without a wait cursor marks its window's glass
                // pane as waiting. This covers windows other than the main frame, except the
                // cancel dialog. The event is still dispatched afterwards.
                JRootPane rootPane = SwingUtilities.getRootPane(currentTargetComp);
                if (rootPane != null)
                  {
                  Component currentGlassPane = rootPane.getGlassPane();
                  if (currentGlassPane != m_cancelDialogGlassPane && // not the cancel dialog's glass pane
                      currentGlassPane.getCursor().getType() != Cursor.WAIT_CURSOR)
                    {
                    m_waitingGlassPanes.makeWait (currentGlassPane);
                    }
                  }
                }
              currentTargetComp.dispatchEvent (event);
              }
            else if (eventSrc instanceof MenuComponent)
              {
              // handle menu component event
              ((MenuComponent)eventSrc).dispatchEvent (event);              
              }
            else
              {
              Debug.TRACE ("unable to dispatch event: " + event);
              }
            }
          catch (Exception e)
            {
            // A failure while handling one event is printed, and the loop keeps waiting for the
            // result.
            e.printStackTrace();
            }
          }
        }
      finally
        {
        statusBar.showText ("");
        // restore cursor on all glass panes
        m_waitingGlassPanes.restoreAll();
        }
      }
      
    //////////////////////////////////////////////////////////////////
    } // end of ThisRemoteRequestListener class
   
  //////////////////////////////////////////////////////////////////
  protected static boolean sm_bUseWaitDispatchLoop = true;
  /**
   * Static, so it holds the glass pane of the most recent cancel prompt from any instance.
   */
  protected static Component m_cancelDialogGlassPane;
  
  protected QueryResource m_queryResource;
  protected RemoteServerImpl m_remoteServerImpl;
  protected Component m_compToCenter;
  protected String m_sStatusBarMsgFormat;
  
  /**
   * Holds the single instance returned by create under the Microsoft VM; null until the first such
   * call.
   */
  public static WaitRequestDialog sm_WaitDialog;
  }
