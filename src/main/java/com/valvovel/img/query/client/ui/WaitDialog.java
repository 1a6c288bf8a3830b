package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;

/**
 * Dialog shown while a request is running.  It either runs its own event
 * dispatch loop until notified, or is shown as a modal dialog.  The message
 * is also shown in the application status bar.
 */
public class WaitDialog extends WindowsDialog 
   implements ActionListener, PropertyChangeListener
{
    /**
     * Gap between the message text and the cancel button.
     */
    static final int TEXT_BUTTON_VGAP = 8;
    
    /**
     * Default value is true.  This value can be changed to false if there is any
     * error in creating the dispatch loop.
     * 
     * If you don't want to use the wait dispatch loop, you can set the value to false.
     */
    protected static boolean sm_bUseWaitDispatchLoop = true;
    
    /**
     * String that labels the Dialog with helpful info
     */
    protected String m_sMessage;
    
    /**
     * Identifies the icon to display in the wait dialog
     */
    protected String m_sIconId;
    
    /**
     * The cancel button.
     */
    protected JButton m_jbuttonCancel;
    
    /**
     * Shows the static text message
     */
    protected JLabel m_jlabelMsg;
    
    /**
     * True when dialog has been cancelled before completion
     */
    protected boolean m_bCancelled = false;
    
    /**
     * True once the dialog controls have been created
     */
    protected boolean m_bControlCreated = false;
    
    /**
     * Component that the dialog will centered on
     */
    protected java.awt.Component m_compToCenter;

    /**
     * When false, no cancel button is built, Escape is ignored in the wait loop, and the status
     * bar shows the plain message instead of the formatted one.
     */
    boolean m_bAllowCancel = true;

    /**
     * Saves instance QueryResource passed into constructor
     */
    protected QueryResource m_queryResource;

    // status bar text that will be used to display readiness
    //
    // Sets value if it is null (not been set yet)
    //
    public static String sm_sStatusBarReady = null;
    //
    // Sets value if it is null (not been set yet)
    //
    public static String sm_sStatusBarMsgFormat = null;
    //
    // root pane of the open cancel confirmation dialog; it keeps its normal cursor
    protected static java.awt.Component sm_cancelDialogRootPane = null;
    
    
    /**
     * Sets the flag.  Used in dispatch wait loop;
     */
    protected boolean m_bKeepRunning;
    
    /**
     * Constructor
     * 
     * Uses the "WaitDialog.Title" resource as title when no title is given.
     * 
     * @param compToCenter what component to center this component on the screen
     * @param queryResource QueryResource object
     * @param sTitle title of dialog
     * @param sMessage message to display in center of dialog
     * @param sIconId icon id to display in wait dialog
     * @param bAllowCancel allow the user to cancel this dialog
     */
    public WaitDialog(
        java.awt.Component compToCenter, 
        QueryResource queryResource, 
        String sTitle, 
        String sMessage,
        String sIconId,
        boolean bAllowCancel
        )
    {
        // The component is passed to the base dialog and is also kept for centring once the
        // controls are built.
        super(compToCenter);   // Calling WindowsDialog Constructor
        
        if (sTitle == null)
        {
            setTitle(queryResource.getString("WaitDialog.Title"));
        }
        else
        {
            setTitle(sTitle);
        }
        m_queryResource = queryResource;
        
        m_bAllowCancel = bAllowCancel;
        
        //
        // Load the status bar "ready" text
        //
        if (sm_sStatusBarReady == null)
        {
            // These strings are static and loaded once from the first instance's resource; later
            // instances reuse them even if their resource differs.
            sm_sStatusBarReady = m_queryResource.getString("WaitRequestDialog.Ready");
        }
        
        // 
        // Load the format string 
        //
        if (sm_sStatusBarMsgFormat == null)
        {
            sm_sStatusBarMsgFormat = m_queryResource.getString("WaitRequestDialog.MsgInStatusBar");
        }
        
        m_compToCenter = compToCenter;           
        m_sMessage = sMessage;
        
        if (sIconId == null)
        {
            m_sIconId = "WaitDialog";
        }    
        else
        {
            m_sIconId = sIconId;
        }    
        
        // Set keep running and default to run 
        // This is the dialog looping flag
        setKeepRunning(true);
        
    }    
    
    
    //-----------------------------------------------------------------------
    //                            public methods
    //-----------------------------------------------------------------------    
    
    
    // 
    public void createControls()
    {
        // Prevent Duplicate Controls
        if (m_bControlCreated)
        {
            // Safe to call repeatedly, since both wait paths may call it.
            return;
        }    
        
        m_bControlCreated = true;              
            
        // create the Wait icon in the dialog
        JLabel labelImg = null;  

        Icon iconWait = m_queryResource.getIcon(m_sIconId);

        if (iconWait != null)
            labelImg = new JLabel(iconWait);

        // 
        // Create content pane with image and cancel button
        //  
                
        JPanel pnlContents = new JPanel();
            
        pnlContents.setLayout(new BorderLayout(0, 6));

        // With the gap of 8 this is an empty border of 8 top, 24 left and right, and 10 bottom.
        pnlContents.setBorder(BorderFactory.createEmptyBorder(8, 3 * TEXT_BUTTON_VGAP, 5 * TEXT_BUTTON_VGAP / 4, 3 * TEXT_BUTTON_VGAP));
            
        if (labelImg != null)
            pnlContents.add(labelImg, BorderLayout.NORTH);
        
        // The label is always created, even with no message, so setMessage can update it in place
        // later.
        if (m_sMessage != null)
        {
            
            //  create the label      
            m_jlabelMsg = new JLabel(m_sMessage, SwingConstants.CENTER);
            
            //  add the label
            pnlContents.add(m_jlabelMsg, BorderLayout.CENTER);
        }    
        else
        {
             //  create the label 
            m_jlabelMsg = new JLabel("", SwingConstants.CENTER);
            
            //  add the label
            pnlContents.add(m_jlabelMsg, BorderLayout.CENTER);
        }
            
        if (m_bAllowCancel)
        {
            //
            // Constract the Cancel button
            //
            m_jbuttonCancel = new JButton();

            //   Set action command for Cancel
            m_jbuttonCancel.setActionCommand("WaitDialog.Cancel");
            
            //  Let's Set the text of the button
            m_jbuttonCancel.setText(m_queryResource.getString("WaitDialog.Cancel"));
            
            //  Set up the Action Listener
            m_jbuttonCancel.addActionListener(this);

            //  create the panel for the button
            JPanel pnlButton = new JPanel();
            pnlButton.setLayout(new BoxLayout(pnlButton, BoxLayout.X_AXIS));
            // The button is centred between two glue areas and kept 8 pixels below the text.
            pnlButton.setBorder(BorderFactory.createEmptyBorder(TEXT_BUTTON_VGAP, 0, 0, 0));
            pnlButton.add(Box.createHorizontalGlue());
            pnlButton.add(m_jbuttonCancel);
            pnlButton.add(Box.createHorizontalGlue());
            pnlContents.add(pnlButton, BorderLayout.SOUTH);
        }            

        //  Setting the contentpane
        setContentPane(pnlContents);
        
        setResizable(false);
        
        // Closing the wait dialog hook
        addWindowListener(new WindowAdapter() 
        {
            // Closing the window only sets the cancelled flag; it does not stop the wait loop.
            public void windowClosing(WindowEvent e)
            {                       
                // If user closes the dialog box then cancel the dialog.
                doCancel();                
            }
        });

        // Set the size of the dialog
        pack();
    
        // Centring relies on pack() having set the final size first.
        DialogUtilities.centerComponent(this, m_compToCenter);
    }    
    
   
    protected void doCancel()
    {
        m_bCancelled = true;
    }    
       
    
    /**
    * Invoked when an action occurs.
    *
    * @param evt information about the event
    */
    public void actionPerformed(ActionEvent evt)
    {
        //
        // If a cancel is pressed kill the dialog
        //
        if ((m_jbuttonCancel != null) && (evt.getActionCommand().equals(m_jbuttonCancel.getActionCommand())))
        {
            // The cancelled flag is set before closing so callers that see the dialog go away
            // already observe isCancelled() as true.
            doCancel();
            closeDialog();
        }    
    }    
       
    /**
     * Lets us change the string in the dialog
     * @param sInMsg string to display in dialog
     */
    public void setMessage(String sInMsg)
    {
        m_sMessage = sInMsg;

        // Before the controls exist the label is created but not added to any panel;
        // createControls replaces it, using m_sMessage.
        if (m_jlabelMsg == null)
            m_jlabelMsg = new JLabel(sInMsg, SwingConstants.CENTER);
        else 
        {
            m_jlabelMsg.setText(sInMsg);

            // Resize the dialog as required to fit the new message text.
            invalidate();
            // The dialog is repacked so its size follows the length of the new text.
            validate();
            pack();
        }
    }
    
    /**
     * Gets the displayed message string
     * @return string displayed in the dialog
     */            
    public String getMessage()
    {
        if (m_sMessage != null)
            return m_sMessage;
        else
            return "";
    }    
    
    /**
     * Returns true if execution has been cancelled by the user
     * @return returns true if the dialog has been cancelled
     */
    public boolean isCancelled()
    {
        return m_bCancelled;
    }    
    
    /**
     *  Shows the dialog
     */
    public void waitUntilNotified()
    {
        //
        // Want to block till we are notified
        //

        //
        // If we are using wait dispatch loop the wait dialog on that as oppose to using modal dialog
        //
        if (sm_bUseWaitDispatchLoop == true)
        {
            // The dispatch loop is tried first; if it throws, the static flag is cleared and every
            // later dialog falls back to the modal display.
            try
            {
                // Run a modal message dispatch loop till the "done" function called
                startModal2();

                //
                // Dispose the dialog if it is set to dispose on close
                //
                if(getDefaultCloseOperation() == DISPOSE_ON_CLOSE)
                {
                    // The dialog is disposed only when it is configured to dispose on close;
                    // otherwise the caller must dispose it.
                    this.dispose();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();

                //
                // Creating modal loop failed so do show Wait as we would if the modal loop failed. 
                //
                sm_bUseWaitDispatchLoop = false;
                createControls();
                this.showDialog(true);
            }
        }
        
        else
        {
            // Run the non-modal message loop
            
            //
            // Get the screen setup incase anybody referances the state of the application
            //
            createControls();

            //
            // Sit and wait till the process is notified
            //
            this.showDialog(true);
        }
    }        
        
    /**
     * Disposes of the dialog
     */
    public void dispose()
    {
        // Drops references so a disposed dialog holds nothing; getMessage afterwards returns an
        // empty string.
        m_sIconId = null;
        m_sMessage = null;
        m_jbuttonCancel = null;
        m_jlabelMsg = null;
        m_compToCenter = null;
        m_queryResource = null;
        super.dispose();
    }    
    
    
    /**
     * Notify the reply dialog to hide.
     */
    public void notifyWait()
    {
        //
        // Tell the ui that it should stop running.
        //
        setKeepRunning(false);
        // startModal2's loop sees the flag only after its next event, so one is posted (a
        // worker thread's call would otherwise wait for some user input).
        EventQueue.invokeLater(new Runnable() { public void run() { } });

        //
        // Closing dialog here
        //
        if (isVisible() == true)
        {
            // The dialog is closed only when it is visible, as in the modal path.
            closeDialog();
        }
    }

    // ----------------------------------------------------------------------------
    protected int promptCancelDialog()
    {
        int iRet = 0;
        String message = m_queryResource.getString("WaitRequestDialog.CancelRequestConfirmMsg");
        String title = getTitle();

        // The number is passed unchanged as the message box style.
        MessageBox promptDlg = new MessageBox(getParent(), 
            MessageBox.MB_YESNO | MessageBox.MB_QUESTION, message, title);
        promptDlg.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

        try {
            //
            // Save the root pane so we can exclude this window when we go to reset the cursor.
            //
            sm_cancelDialogRootPane = promptDlg.getRootPane();
            promptDlg.show();
            int mbAns = promptDlg.getAnswer();
            iRet = promptDlg.convertMBAnsToJOptionPaneAns(mbAns);
        }
        finally {
            // Cleared in finally so a failing prompt does not leave the pane excluded from wait
            // cursors.
            sm_cancelDialogRootPane = null;
            promptDlg.dispose();
        }

        return iRet;
    }
    
    /**
     * Returns true if you should keep running the dispatch loop
     * @return true if the message pump should keep running
     */
    public synchronized boolean keepRunning()
    {
        // Synchronized because notifyWait may run on a different thread from the one spinning the
        // loop.
        return m_bKeepRunning;
    }
    
    /**
     * @param bInVal boolean value to set as running value
     */
    public synchronized void setKeepRunning(boolean bInVal)
    {
        m_bKeepRunning = bInVal;
    }        
    
            
    /*
     * 
     */
    public void startModal2()
    {
        EventQueue theQ;
        AWTEvent evt;
        Object evtSource;
        
        /**
         * "Message Dispatch Wait Loop" implementation of the wait dialog.
         * 
         * Rather then using the "modal" dialog to cause the program to hang for a wait,
         * we should use Message Dispatch Wait that dispatches messages until we are completed
         * and then we leave the wait loop and the program continues.
         */
                
        //  get current theQApplication's instance
        IStatusBar pSB;
        QueryApplication theQApplication;
        // The status bar and wait cursor are set before the thread check, and the finally block
        // still restores them when the method returns early off the event thread.
        theQApplication = QueryApplication.GetApp();

        //
        // Putting progress indicator text in the client application status bar
        //
        pSB = theQApplication.getStatusBar();

        // wrap the inner work in a try/finally block to ensure
        // that we put the app back into the original state.
        try
        {
            //
            // Set the status bar string
            //
            setStatusBarText();
            
            //
            // We listen for status bar changes
            //
            pSB.addPropertyChangeListener(this);
            
            //
            // Setting the WaitCursor for all components in application
            //
            theQApplication.setWaitCursor();
            
            //
            // Check which thread we are running on
            //
            String aClassName = Thread.currentThread().getClass().getName();
            
            // Is this a event dispatch thread?
            if(aClassName.endsWith("EventDispatchThread") == false)
            {
                // We are not going to run the Wait Message Loop if we aren't on the main thread
                return;
            }    
                
            // Loop forever until keepRunning says we shouldnt anymore
            
            theQ = Toolkit.getDefaultToolkit().getSystemEventQueue();
            // The loop pulls events directly from the system queue, so the caller stays blocked
            // while repaints and mouse events still run.
            while (keepRunning())
            {
                try
                {
                    // getNextEvent blocks, so the flag is only rechecked after some event arrives
                    // (notifyWait posts one).
                    evt = theQ.getNextEvent();
                    evtSource = evt.getSource();
                    // Invocation and sequenced events run themselves, as the event queue does.
                    if (evt instanceof java.awt.ActiveEvent)
                    {
                        ((java.awt.ActiveEvent) evt).dispatch();
                        continue;
                    }
                    
                    //
                    // Component events are dispatched to their component.
                    //
                    if (evtSource instanceof Component)
                    {                        
                        Component compEvtSource = (Component)evtSource;

                        //
                        // Key events are not dispatched; Escape may cancel the request.
                        //
                        if (evt instanceof KeyEvent)
                        {
                            // Key events are consumed, not dispatched, so keyboard input never
                            // reaches the application while waiting; only a pressed Escape, with
                            // cancel allowed and the prompt confirmed, sets the cancelled flag.
                            if (   ((KeyEvent)evt).getID() == KeyEvent.KEY_PRESSED
                                   && m_bAllowCancel 
                                   && ((KeyEvent)evt).getKeyCode() == KeyEvent.VK_ESCAPE
                                   && promptCancelDialog() == JOptionPane.YES_OPTION)
                            {
                                doCancel();
                            }
                            // Cancelling does not end the loop; it keeps running until notifyWait
                            // clears the flag.
                            continue;
                        }

                        //
                        // Is it a Mouse Event?
                        //
                        if (evt instanceof MouseEvent)
                        {
                            //
                            // Set the wait cursor on the root pane the mouse moved into
                            //
                            if (compEvtSource.getCursor().getType() != Cursor.WAIT_CURSOR)
                            {
                                //
                                // Find the parent root pane for this component.
                                //
                                rootPane = SwingUtilities.getRootPane( compEvtSource );
                                // The cancel prompt's own pane is skipped so it keeps its normal
                                // cursor.
                                if (rootPane != null && rootPane != sm_cancelDialogRootPane)
                                {
                                    theQApplication.setWaitCursor( rootPane );
                                }
                            }
                        }

                        compEvtSource.dispatchEvent(evt);
                    }    
                    else if (evtSource instanceof MenuComponent)
                    {
                        ((MenuComponent)evtSource).dispatchEvent(evt);
                    }    
                    else
                    {
                        Debug.TRACE("unable to dispatch event: "+ evt);
                    }    
                }    
                catch (Exception e) 
                {
                    // An exception from one event is printed and the loop continues, so a single
                    // failing handler cannot leave the wait hung.
                    e.printStackTrace();
                }    
             }
        }
        finally
        {
            //
            // Remove us as a status bar listener.
            //
            pSB.removePropertyChangeListener(this);

            // reset out status bar text
            pSB.showText(sm_sStatusBarReady);

            //
            // restore the normal cursor
            //
            theQApplication.setNormalCursor();
        }
    } 
    
   /*
    * Needed for the wait loop 
    */
    public void propertyChange(PropertyChangeEvent event)
    {
        //
        // Has the status bar text changed?
        //
        if (event.getPropertyName().equals("StatusText"))
        { 
            //
            // Set the status bar if the string is the "Ready" string..
            //
            String val = (String)event.getNewValue();
            // The wait message is put back whenever something sets the status bar to empty, null
            // or the "ready" text while the wait is running.
            if ( (val == null) || (val.length() == 0) || (val.equalsIgnoreCase(WaitDialog.sm_sStatusBarReady)))
                setStatusBarText();
        }
    }
     
       
    /**
     *  Sets the statusbar text to the current text.
     */
    protected void setStatusBarText()
    {

        QueryApplication theQApplication = QueryApplication.GetApp();
        IStatusBar pSB = theQApplication.getStatusBar();
        
        // Use format string,
        if (m_bAllowCancel == true)
        {
            Object [] params = { getMessage() };
            // The message is the single format argument, so the format string can include it as
            // {0}.
            String status = java.text.MessageFormat.format(WaitDialog.sm_sStatusBarMsgFormat,
                                                           params);
            pSB.showText(status);
        }
        // 
        // Show the plain message
        //
        else
        {
            pSB.showText(getMessage());
        }
    }  
}
