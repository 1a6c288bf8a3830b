/*
 * Runs the remote query client. The constructor registers this instance and shared static helpers,
 * then builds the main panel, error reporter and remote server wrapper. start() initializes them
 * and queues StartUp on the Swing event thread, which fetches the global setting, runs the logon
 * loop when it is required, and then opens a given file or shows the welcome dialog. Every server
 * call goes through request(), which uses a single wait dialog at a time on the event thread and
 * elsewhere blocks the calling thread on a listener. Logon state lives in the server wrapper as a
 * security context plus an UNKNOWN, VALID or INVALID state, and this class also serves as the
 * document factory.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.CGlobalSetting;
import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.IGlobalSetting;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocLoadingException;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentFactory;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.QueryUndoManager;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.command.DefaultCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.ui.DocumentFramePanel;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.IStatusBar;
import com.valvovel.img.query.client.ui.LogonDialog;
import com.valvovel.img.query.client.ui.MainFramePanel;
import com.valvovel.img.query.client.ui.MainMenuManager;
import com.valvovel.img.query.client.ui.command.FileCloseCommandAction;
import com.valvovel.img.query.client.ui.command.FileNewCommandAction;
import com.valvovel.img.query.client.ui.command.FileOpenCommandAction;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.client.ui.helpers.QueryGlobalObjectStore;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;

public class RemoteQueryApplication extends QueryApplication implements IRemoteServer, QueryDocumentFactory
{
    // initialized in constructor
    protected Applet                m_applet;
    protected QueryResource         m_queryResource;
    protected MainFramePanel        m_mainFramePanel;   // main frame or panel
    protected CommandUndoManager    m_undoManager;

    /**
     * Startup work queued by start(String) so that it runs on the event thread after the main
     * panel and server wrapper are initialized; it holds the file path to open, which may be null.
     */
    class StartUp implements Runnable
    {
        protected String            m_sFileToOpen;
        
        public StartUp(String sFileToOpen)
        {
            m_sFileToOpen = sFileToOpen;
        }
        
        public void run()
        {
            boolean bLogon=true;
            // Must come before getGlobalSetting(), which asserts that the setting already exists.
            createGlobalSetting();
            if (getGlobalSetting().needVerifyLogon()){
                logon();
                bLogon = hasLogon();
            } else {
                    // When no logon check is needed, the logon menu item is removed and bLogon
                    // stays true, so startup goes on without contacting the logon path.
                    m_mainFramePanel.removeLogonMenuItem();
            }

            try
            {
                // hasLogon() is false here when the user cancelled the logon dialog, so no
                // document is opened and no welcome dialog is shown.
                if( !bLogon )
                    return;

                // A null or empty path falls through to the welcome dialog; any other path is
                // loaded straight into a new document.
                if (!(m_sFileToOpen == null || m_sFileToOpen.length() <=0 )) 
                {
                        QueryDocument queryDocument = createDocument( m_sFileToOpen );
                        onCreatedDocument(queryDocument);
                        return;
                }
                onWelcomeDialog();
            }
            catch( QueryDocumentException ex )
            {
                // A document that fails to load is reported rather than thrown, because this runs
                // as an event-thread task with no caller to catch it.
                m_errorReporter.reportError( ex );
            }
        }
    };

    /**
     * Looks up the menu manager on each popup rather than holding it, because this object is built
     * by a field initializer before the constructor creates m_mainFramePanel.
     */
    class CShowPopupMenu implements IShowPopupMenu
    {
        public void showPopupMenu( Component invoker, Component source, Point point )
        {
            getMenuManager().popupMenu( invoker, source, point );
        }
    }

    protected IShowPopupMenu        m_showPopupMenu = new CShowPopupMenu();
    protected ErrorReporterImpl     m_errorReporter;    // dependent on m_queryResource
    protected IGlobalSetting        m_globalSetting;
    protected RemoteServerImpl      m_remoteServerImpl;
    /**
     * Set only while an event-thread request is in flight; while it is non-null, a second
     * event-thread request is refused.
     */
    protected WaitRequestDialog     m_currWaitDialog;

    public RemoteQueryApplication(JRootPane rootPane, QueryResource qr, ICommunicationAdapter adapter, Applet applet )
    {
        // Registers this object as the application before any other object is built.
        QueryApplication.SetApp( this );
        m_applet        = applet;
        GlobalObjectStore.SetGlobalObjectStore(new QueryGlobalObjectStore());

        m_queryResource = qr;
        // Static setters make the resource and undo manager shared by every command.
        AbstractCommand.setQueryResource(m_queryResource);

        initLookAndFeel();
        m_undoManager    = new QueryUndoManager();
        CommandUndoManager.setUndoManager( m_undoManager );
        // The error reporter is parented to the root pane at first and moved to the main panel
        // once that exists, so errors raised while the panel is being built still have a parent.
        m_errorReporter  = new ErrorReporterImpl( m_queryResource, rootPane );
        m_mainFramePanel = new MainFramePanel( rootPane, getQueryResource() );
        m_errorReporter.setParent( m_mainFramePanel );
        m_remoteServerImpl = new RemoteServerImpl(adapter);
    }
    
    /** start is the first time a component should be accessible to the users, this is the entry point to all of the user actions (via command actions) */
    public void start( String sFileToOpen )
    {
        // Both the panel and the server wrapper are started before StartUp is queued, because
        // StartUp issues server requests and opens UI.
        m_mainFramePanel.init();
        m_remoteServerImpl.start();

        SwingUtilities.invokeLater(new StartUp(sFileToOpen));
    }

    public void start()
    {
        start(null);
    }
    
    /** exit is the last time a component should be accessible to the users, so we uninit it here. */
    public void exit()
    {
        try
        {
            // Closes the open document first; the argument is true only when running outside a
            // browser. A CommandException here skips the rest of the teardown, including
            // System.exit, while the finally block still clears the static wait dialog.
            new FileCloseCommandAction().perform(!isRunningInBrowser());
            m_mainFramePanel.uninit();

            // Drops the panel and the static undo manager reference before the server wrapper is
            // shut down.
            m_mainFramePanel = null;
            DefaultCommand.sm_UndoManager = null;
            System.gc();

            m_remoteServerImpl.uninit();

            System.gc();
            System.runFinalization();

            // Only a standalone run ends the VM; inside a browser, the page that hosts the applet
            // keeps running.
            if( !isRunningInBrowser() )
                System.exit( 0 );
        }
        catch( CommandException ex )
        {
        }
        finally
        {
            WaitRequestDialog.sm_WaitDialog = null;
        }
    }

    /** @return true if the application is running in a browser */
    public boolean isRunningInBrowser()
    {
        // Browser mode is inferred only from whether an applet was passed to the constructor.
        if(m_applet==null) return false;
        return true;
    }

    public Applet getApplet()
    {
        return m_applet;
    }

    public QueryResource getQueryResource()
    {
        return m_queryResource;
    }

    public Container getMainFramePanel()
    {
        return m_mainFramePanel;
    }

    public MainMenuManager getMenuManager()
    {
        return m_mainFramePanel.getMenuManager();
    }

    public CommandUndoManager getUndoManager()
    {
        return m_undoManager;
    }

    public IStatusBar getStatusBar()
    {
        return m_mainFramePanel.getStatusBar();
    }

    public IShowPopupMenu getIShowPopupMenu()
    {
        return m_showPopupMenu;
    }

    public IGlobalSetting getGlobalSetting()
    {
        // Valid only after StartUp has called createGlobalSetting; createDocument depends on this.
        Debug.ASSERT( null != m_globalSetting );
        return m_globalSetting;
    }

    protected void createGlobalSetting()
    {
        // Called once per run; a second call trips the assertion.
        Debug.ASSERT( null == m_globalSetting );

        try
        {
            // request 54 fetches the global setting
            IResultInfo resultInfo = request( 54, 0, ";-1;", null );
            // On a failed request the code falls back to a default CGlobalSetting and reports the
            // error, so getGlobalSetting always has an object afterwards.
            m_globalSetting = (IGlobalSetting) resultInfo.getObject();
        }
        catch( RemoteRequestException ex )
        {
            m_globalSetting = new CGlobalSetting();
            m_errorReporter.reportError( ex );
        }
    }

    public void setGlobalSetting( IGlobalSetting gs )
    {
        Debug.ASSERT( null != gs );
        // The held instance is kept, and the values of gs are copied into it through copyTo.
        gs.copyTo( m_globalSetting );
    }

    public ConnectionDirectoryTreeModel createConnectionDirectoryTreeModel(int xmlType) 
    {
        return new RemoteConnectionDirectoryTreeModel(getMainFramePanel(), 
                getQueryResource(), this, m_errorReporter, xmlType ); 
    }

    public ErrorReporter getErrorReporter()
    {
        return m_errorReporter;
    }

    public QueryDocument getActiveDocument()
    {
        // Returns null when the main panel is gone after exit() or when no document frame is
        // active.
        DocumentFramePanel documentFramePanel = (DocumentFramePanel) getActiveDocumentFramePanel();
        if( null != documentFramePanel )
            return documentFramePanel.getQueryDocument();

        return null;
    }

    public Container getActiveDocumentFramePanel()
    {
        if( null != m_mainFramePanel )
            return m_mainFramePanel.getActiveDocumentFramePanel();

        return null;
    }

    public QueryDocumentFactory getQueryDocumentFactory()
    {
        return this;
    }
    
    public void onCreatedDocument( QueryDocument queryDocument )
    {
        m_mainFramePanel.onCreatedDocument(queryDocument);
    }

    public void onClosingDocument( QueryDocument queryDocument )
    {
        m_mainFramePanel.onClosingDocument( queryDocument );
    }

    public void onClosedDocument()
    {
        m_mainFramePanel.onClosedDocument();
    }

    public void setLogonInfo( String serverName, String userId, String password )
    {
         // If all three values are null, the current context is left alone. Otherwise a new
         // context is stored with state UNKNOWN, so the next logon() validates it with the server
         // without showing the dialog.
         if (serverName== null && userId==null && password==null)
            return;

         ISecurityContext securityContext = new CSecurityContext();
         securityContext.setServerName( serverName );
         securityContext.setUserId( userId );
         securityContext.setPassword( password );
         m_remoteServerImpl.setSecurityContext( securityContext) ;
         m_remoteServerImpl.setSecurityContextState( SecurityContextState.UNKNOWN );
    }

    public boolean hasLogon()
    {
        // Both a context and the VALID state are required; a context set by setLogonInfo stays
        // UNKNOWN until logon() succeeds.
        return (m_remoteServerImpl.getSecurityContext() != null && m_remoteServerImpl.getSecurityContextState() ==SecurityContextState.VALID);
    }

    public void logoff()
    {
        m_remoteServerImpl.setSecurityContext( null );
        m_remoteServerImpl.setSecurityContextState( SecurityContextState.INVALID );
    }

    public void logon()
    {
        // Loops until the server accepts a context or the user cancels. Example: from UNKNOWN,
        // request 53 is sent at once; if it fails, the state becomes INVALID, and the next pass
        // shows the dialog prefilled with the last context.
        while( m_remoteServerImpl.getSecurityContextState() !=  SecurityContextState.VALID )
        {
            // Do get Logon info
            boolean bGetLogonInfo = false;

            if (  m_remoteServerImpl.getSecurityContextState() == SecurityContextState.UNKNOWN )
            {
                bGetLogonInfo = true;
            }
            else
            {
                ISecurityContext securityContext = m_remoteServerImpl.getSecurityContext();

                LogonDialog dialog = new LogonDialog(getMainFramePanel(), m_queryResource);

                if (securityContext != null)
                {
                    dialog.setServerName( securityContext.getServerName() );
                    dialog.setUserId( securityContext.getUserId() );
                    dialog.setPassword( securityContext.getPassword() );
                }
                ((WindowsDialog) dialog).showDialog( true );
                // Cancelling returns with the state not VALID, which StartUp reads through
                // hasLogon() to stop startup.
                if (!dialog.isOK()) return;
                securityContext = new CSecurityContext();
                securityContext.setServerName( dialog.getServerName() );
                securityContext.setUserId( dialog.getUserId() );
                securityContext.setPassword( dialog.getPassword() );

                m_remoteServerImpl.setSecurityContext( securityContext );

                bGetLogonInfo = true;
            }

            // If want to get logon
            if( bGetLogonInfo)
            {
                try
                {
                    // request 53 validates the logon and returns the security context
                    IResultInfo resultInfo =
                        request( 53, 0, null, null );

                    // The context returned by the server replaces the one built from the dialog.
                    ISecurityContext securityContext = (ISecurityContext) resultInfo.getObject();
                    m_remoteServerImpl.setSecurityContext( securityContext );
                    m_remoteServerImpl.setSecurityContextState( SecurityContextState.VALID );
                }
                catch( RemoteRequestErrorException ex )
                {
                    // Both failure kinds are handled the same way: the state becomes INVALID, the
                    // error is reported, and the loop shows the dialog again.
                    m_remoteServerImpl.setSecurityContextState( SecurityContextState.INVALID );
                    m_errorReporter.reportError( ex );
                }
                catch( RemoteRequestException ex )
                {
                    m_remoteServerImpl.setSecurityContextState( SecurityContextState.INVALID );
                    m_errorReporter.reportError( ex );
                }
            } // if( bGetLogonInfo)
        }
    }
    
    /**
     * Intentionally empty; this application ignores the lightweight flag.
     */
    public void setLightWeight( boolean b )
    {
    }

    protected void onWelcomeDialog()
    {
        // Get Welcome Dialog
        WelcomeDialog dialog
            = new WelcomeDialog( getMainFramePanel(), m_queryResource );
        dialog.show();
        // Any selection other than CREATE or OPEN, such as closing the dialog, leaves the
        // application with no document.
        int selection = dialog.getSelection();
        CommandAction commandAction = null;
        if (selection == WelcomeDialog.CREATE)
            commandAction = new FileNewCommandAction();
        else if (selection == WelcomeDialog.OPEN)
            commandAction = new FileOpenCommandAction();
        else
            return;
        try
        {
            // A failing create or open command is swallowed, so startup ends quietly.
            commandAction.perform();
        }
        catch( CommandException ignored ) { }
    }

    public ICommunicationAdapter getCommunicationAdapter() throws RemoteRequestException
    {
        return this.m_remoteServerImpl.getCommunicationAdapter();
    }
    
    public ISecurityContext getSecurityContext() throws RemoteRequestException
    {
        return this.m_remoteServerImpl.getSecurityContext();
    }

    public void submitCancelRequest(int requestId, int options, String targetServerName, 
            Object detail)
    {
        // The argument order differs between the two methods: detail goes before the server name
        // in the RemoteServerImpl call.
        this.m_remoteServerImpl.submitCancelRequest(requestId, options, detail, targetServerName);
    }

    public IResultInfo request(IRequestBase requestBase, String targetServerName) throws RemoteRequestException
    {
        // Unpacks the request object into the ID, options and detail form used below.
        return request(requestBase.getID(), requestBase.getOptions(),
                targetServerName, requestBase.getDetail());
    }
    public IResultInfo request(IRequestBase requestBase, String targetServerName, int timeout) throws RemoteRequestException
    {
        return request(requestBase.getID(), requestBase.getOptions(),
                targetServerName, requestBase.getDetail(), timeout);
    }
    public IResultInfo request(int requestID, int options, String targetServerName,
            Object detail) throws RemoteRequestException
    {
        // Supplies a default timeout of 5, in the same unit the five-argument overload passes on.
        return request(requestID, options, targetServerName, detail, 5);
    }

    public IResultInfo request(int requestID, int options, String targetServerName,
            Object detail, int timeout) throws RemoteRequestException
    {
        IResultInfo resultInfo = null;
        // Event-thread calls go through a WaitRequestDialog, and only one may be in flight; a
        // second one throws WrongRequestSequenceException, which the catch below prints, leaving
        // resultInfo null.
        if (SwingUtilities.isEventDispatchThread()){
            WaitRequestDialog waitDialog = null;
            try
            {
                if (this.m_currWaitDialog != null)
                {
                    Debug.TRACE(" !!!! We cannot handle submitted 2 request at the same time!! **** " );
                    throw new WrongRequestSequenceException();
                }
                waitDialog =
                    WaitRequestDialog.create( m_mainFramePanel,
                        m_queryResource, m_remoteServerImpl );
                m_currWaitDialog = waitDialog;
                resultInfo = waitDialog.request(requestID, options, detail, targetServerName, timeout);
            } catch (Exception e)
            {
                // Any exception, including the sequence error, is only printed; resultInfo stays
                // null and is still passed to checkError.
                e.printStackTrace();
            } finally
            {
                // Cleared in finally, only by the request that set it, so a failed request does
                // not block every later request on the event thread.
                if (m_currWaitDialog == waitDialog)
                    m_currWaitDialog = null;
            }
            // checkError inspects the result and is the point where a server-side error can
            // surface to the caller as a RemoteRequestException.
            RemoteRequestException.checkError(resultInfo);
        } else {
            // Off the event thread, the request is submitted with a listener and the calling
            // thread blocks until the listener holds a result.
            BlockRemoteRequestListener listener = new BlockRemoteRequestListener();
            this.m_remoteServerImpl.submitRequest(requestID, options, detail, targetServerName, 
                    listener, timeout);
            //Block this thread
            listener.block();
            resultInfo = listener.getResultInfo();
            RemoteRequestException.checkError(resultInfo);
        }
        return resultInfo;
    }    
    
    // Interface QueryDocumentFactory ----------------------------------------------------------

    public QueryDocument createDocument() throws QueryDocumentException
    {
        // Builds an empty document; it needs the global setting, so it works only after StartUp
        // has created it.
        return new RemoteQueryDocument(this,
                m_errorReporter, getGlobalSetting(), getQueryResource(), m_mainFramePanel );
    }

    public QueryDocument createDocument(String sMessageFilePath)
            throws QueryDocumentException {
        try {
            return new RemoteQueryDocument(this, sMessageFilePath, 
                    m_errorReporter, getGlobalSetting(), getQueryResource(), m_mainFramePanel );

        } catch (RemoteRequestException e)
        {
            // A server failure while loading the file is rethrown wrapped as a
            // QueryDocLoadingException, so callers see the document-loading error type.
            throw new QueryDocLoadingException( e );
        }
    }
}
